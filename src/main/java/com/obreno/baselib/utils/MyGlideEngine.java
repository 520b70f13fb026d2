/*
 * Draws the media picker's images through Glide. Grid cells get a square, center-cropped bitmap,
 * and the preview gets a scaled, fitted image loaded ahead of other requests.
 */
package com.obreno.baselib.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * The picker's image engine, drawing with Glide.
 */
public class MyGlideEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // asBitmap keeps grid cells still even for GIFs, and centerCrop fills the resize-by-resize
        // square rather than letterboxing it.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // Priority.HIGH serves the preview before queued normal-priority thumbnail loads, and
        // fitCenter keeps the whole image within resizeX by resizeY.
        Glide.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter()
                .into(imageView);
    }
}
