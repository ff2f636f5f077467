/*
 * Lays items out in a grid where a header at position 0 and a footer just after the last item span
 * the whole row and every other cell spans one column. hasHeader and hasFooter start false and
 * nothing in the class sets them, so every position gets span 1.
 */
package com.mirolor.carton_spider_man.adapters;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import java.util.List;

/**
 * A class to handle header and footer
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private List<Object> items;
    private int spanCount;
    private boolean hasHeader = false;
    private boolean hasFooter = false;

    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // With a header, the footer sits one slot later: for example, 10 items with hasHeader
            // give fakeSize 11, so position 11 spans spanCount.
            int fakeSize = hasHeader ? items.size() + 1 : items.size();

            // Currently hasHeader and hasFooter are false
            return (position == 0 && hasHeader
                    || position == fakeSize && hasFooter) ? spanCount : 1;
        }
    };

    public MyGridLayoutManager(Context context, int spanCount, List<Object> items) {
        super(context, spanCount);
        this.spanCount = spanCount;
        this.items = items;
        this.setSpanSizeLookup(spanSizeLookup);
    }

    @Override
    protected boolean isLayoutRTL() {
        // Always lays out left to right, even in right-to-left locales.
        return false;
    }

}
