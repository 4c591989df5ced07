/*
 * Two helpers that load an image url into an ImageView through Glide. One crops the image to a
 * circle and the other center-crops it with rounded corners, and both show the given drawable
 * while loading and again if the load fails.
 */
package com.evlenor.framework.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads with a placeholder that also stands for a failed load.
 */
public class GlideUtil {

    /** Corner radius of loadRoundCircleImage, in px. */
    private static final int ROUND_RADIUS = 12;

    private GlideUtil() {
    }

    /**
     * Loads url cropped to a circle.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .placeholder(placeholder)
                .error(placeholder);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads url at width x height px with rounded corners.
     */
    public static void loadRoundCircleImage(Context context, String url, ImageView imageView, int width, int height, int placeholder) {
        // Order matters here: CenterCrop fills the box first and RoundedCorners then rounds that
        // cropped bitmap, so the corners fall on the visible edges.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ROUND_RADIUS))
                .placeholder(placeholder)
                .error(placeholder);
        // Only positive sizes force a decode size. Width 0 with height 200 skips the override, and
        // Glide then sizes the image from the view.
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
