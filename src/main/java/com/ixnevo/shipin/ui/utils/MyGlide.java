package com.ixnevo.shipin.ui.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading through Glide. A closed screen loads nothing, since Glide refuses a destroyed
 * activity.
 */
public class MyGlide {

    private static boolean gone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    // The splash picture, filling its view.
    public static void GlideImageSplash(Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).centerCrop().into(imageView);
    }

    public static void GlideImage(Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).centerCrop().into(imageView);
    }

    // Loaded at the picture's own size.
    public static void GlideImageNoSize(Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    // A round avatar at the picture's own size.
    public static void GlideImageHeadNoSize(Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).override(Target.SIZE_ORIGINAL).transform(new GlideCircleWithBorder(activity)).into(imageView);
    }

    // A round avatar.
    public static void GlideCicleHead(Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).transform(new GlideCircleWithBorder(activity)).into(imageView);
    }

    // A round icon.
    public static void GlideCicleHead2(Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).transform(new GlideCircleWithBorder(activity)).into(imageView);
    }

    // Corner radius in dp.
    public static void GlideImageRoundedCornersNoSize(int radius, Activity activity, String url, ImageView imageView) {
        if (gone(activity)) return;
        Glide.with(activity).load(url).transform(new CenterCrop(), new RoundedCorners(ImageUtil.dp2px(activity, radius))).into(imageView);
    }
}
