package com.ixnevo.shipin.ui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

/**
 * Background shapes built in code: rounded rectangles, outlines and ovals. Radii and stroke widths
 * are in px unless a method says dp.
 */
public class MyShape {

    private static GradientDrawable corners(int topLeft, int topRight, int bottomRight, int bottomLeft, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        drawable.setColor(fillColor);
        return drawable;
    }

    public static Drawable setMyshape(int radius, int fillColor) {
        return corners(radius, radius, radius, radius, fillColor);
    }

    // The colour as "#RRGGBB" or "#AARRGGBB".
    public static Drawable setMyshape(int radius, String fillColor) {
        return corners(radius, radius, radius, radius, Color.parseColor(fillColor));
    }

    public static Drawable setMyshape(int topLeft, int topRight, int bottomRight, int bottomLeft, int fillColor) {
        return corners(topLeft, topRight, bottomRight, bottomLeft, fillColor);
    }

    // The fill is a colour resource.
    public static Drawable setMyshape(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft, int fillColorRes) {
        return corners(topLeft, topRight, bottomRight, bottomLeft, ContextCompat.getColor(context, fillColorRes));
    }

    public static Drawable setMyshape(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = corners(topLeft, topRight, bottomRight, bottomLeft, fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    // Radius and stroke width in dp.
    public static Drawable setMyshapeStroke(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        int r = ImageUtil.dp2px(context, radius);
        GradientDrawable drawable = corners(r, r, r, r, fillColor);
        drawable.setStroke(ImageUtil.dp2px(context, strokeWidth), strokeColor);
        return drawable;
    }

    public static Drawable setMyshapeStroke(Context context, int topLeft, int topRight, int bottomRight, int bottomLeft, int strokeWidth, int strokeColor, int fillColor) {
        return setMyshape(context, topLeft, topRight, bottomRight, bottomLeft, strokeWidth, strokeColor, fillColor);
    }

    // Like setMyshapeStroke, with radius and stroke width in px.
    public static Drawable setMyshapeStroke2(Context context, int radius, int strokeWidth, int strokeColor, int fillColor) {
        GradientDrawable drawable = corners(radius, radius, radius, radius, fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    // Radius in dp; the fill is a colour resource.
    public static Drawable setMyCustomizeShape(Context context, int radius, int fillColorRes) {
        int r = ImageUtil.dp2px(context, radius);
        return corners(r, r, r, r, ContextCompat.getColor(context, fillColorRes));
    }

    // A red dot, as for an unread count.
    public static Drawable setMyshapeOVAL() {
        return setMyshapeOVAL(Color.RED);
    }

    public static Drawable setMyshapeOVAL(int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(fillColor);
        return drawable;
    }
}
