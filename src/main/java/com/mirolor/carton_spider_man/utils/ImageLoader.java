package com.mirolor.carton_spider_man.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows a placeholder, then the image downloaded from a URL
 */
public class ImageLoader {
    private String url;
    private int placeholderRes;
    private boolean centerCrop = false;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    // as bitmap
    public ImageLoader i() {
        return this;
    }

    // load
    public ImageLoader b(String url) {
        this.url = url;
        return this;
    }

    // placeholder
    public ImageLoader b(int placeholderRes) {
        this.placeholderRes = placeholderRes;
        return this;
    }

    // center crop
    public ImageLoader c() {
        centerCrop = true;
        return this;
    }

    // into
    public void a(final ImageView imageView) {
        if (centerCrop) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        imageView.setImageResource(placeholderRes);
        new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String[] urls) {
                try (InputStream in = new URL(urls[0]).openStream()) {
                    return BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }.execute(url);
    }
}
