/*
 * Glide transformation that crops an image's center to a circle and can stroke a border ring
 * inside its edge. circleCrop cuts a centered square and paints it through a clamped shader onto a
 * pooled ARGB_8888 bitmap, then draws the ring.
 */
package com.ixnevo.shipin.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

//圆
public class GlideCircleWithBorder extends BitmapTransformation{

    private Paint mBorderPaint;
    /**
     * In pixels: borderWidth times screen density, so 2 at density 2.0 gives 4.
     */
    private float mBorderWidth;
    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        // 屏幕密度
        float density = Resources.getSystem().getDisplayMetrics().density;
        // 边框宽度
        mBorderWidth = density * borderWidth;
        //边框画笔
        mBorderPaint = new Paint();
        //防抖动
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        //边框颜色
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        //边框宽度
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    /**
     * Leaves mBorderPaint null and mBorderWidth 0, so no border is drawn.
     */
    public GlideCircleWithBorder(Context context) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        //宽高中较小的值减去边框宽的一半为直径
        int diameter = (int) (Math.min(source.getWidth(), source.getHeight()) - mBorderWidth / 2);
        //source 的中心点的偏移量
        int x = (source.getWidth() - diameter) / 2;
        // For example, a 100x80 source with a 4 px border gives diameter (int)(80 − 2) = 78, x =
        // 11 and y = 1.
        int y = (source.getHeight() - diameter) / 2;

        //按直径截取中心点的正方形
        Bitmap squared = Bitmap.createBitmap(source, x, y, diameter, diameter);

        //pool 中复用或创建一个新的
        Bitmap result = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        // A fresh bitmap is made when the pool has none of that size.
        if (result == null) {
            result = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = diameter / 2f;
        canvas.drawCircle(r, r, r, paint);
        if (mBorderPaint != null) {
            //减去边框宽的一半 保证边框的平均宽度一致
            float borderRadius = r - mBorderWidth / 2;
            // The stroke is centered on its path, so with r = 39 and width 4 the ring at 37 spans
            // 35 to 39 and stays inside the bitmap.
            canvas.drawCircle(r, r, borderRadius, mBorderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
