// Stand-in for an image library's entry point: only clears an image view.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

public class e_2 {
    public static e_2 b(Context context) {
        return new e_2();
    }

    public void a(ImageView imageView) {
        imageView.setImageDrawable(null);
    }
}
