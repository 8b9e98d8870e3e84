package com.dalrotia.client.other;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide. Kotlin reaches the one instance as GlideEngine.instance and as
 * GlideEngine.getInstance().
 */
public class GlideEngine {

    public static final GlideEngine instance = new GlideEngine();

    public static GlideEngine getInstance() {
        return instance;
    }

    /** A null url clears the view. */
    public void loadPhoto(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadPhotoByRes(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
}
