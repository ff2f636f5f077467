/*
 * Adapts a list of AppItem objects for a RecyclerView. Each row inflates row_app, shows the item's
 * title and loads its image URL with Glide. A click on a row's card is passed, with the row's
 * adapter position, to the listener given to setOnItemClickListener.
 */
package com.mirolor.carton_spider_man.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirolor.carton_spider_man.R;
import com.mirolor.carton_spider_man.models.AppItem;

import java.util.ArrayList;
import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    private List<AppItem> items;
    private OnItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private Context context;
    private AppItem currentItem;

    public AppListAdapter(ArrayList<AppItem> list, Context context) {
        // The caller's list is kept by reference, so any change to it needs a notify call on this
        // adapter before the view updates.
        this.items = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public AppViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(inflater.inflate(R.layout.row_app, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int position) {
        bindItem(viewHolder, position);
    }

    public void bindItem(AppViewHolder viewHolder, int position) {
        // currentItem is overwritten on every bind and only holds the row being bound.
        currentItem = items.get(position);
        viewHolder.titleText.setText(currentItem.getTitle());

        // Show thumbnail
        if (currentItem.getImageUrl() == null || currentItem.getImageUrl().equals("")) {
            Glide.with(context).clear(viewHolder.appIcon);
        } else {
            // The placeholder shows while the bitmap loads; centerCrop fills the view and cuts off
            // the overflow.
            Glide.with(context).asBitmap()
                    .load(currentItem.getImageUrl()).placeholder(R.drawable.no_image_thumbnail)
                    .centerCrop()
                    .into(viewHolder.appIcon);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same type, 2, which reaches AppViewHolder as its type argument; the
        // holder does not use it.
        return 2;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View rootView;
        private ImageView appIcon;
        private CardView container;
        private TextView titleText;

        public AppViewHolder(View itemView, int type) {
            super(itemView);

            rootView = itemView;
            appIcon = itemView.findViewById(R.id.ivApp);
            container = itemView.findViewById(R.id.containerApp);
            titleText = itemView.findViewById(R.id.tvTitle);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // itemClickListener is used without a null check, so setOnItemClickListener has to be
            // called before any row is clicked.
            itemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
