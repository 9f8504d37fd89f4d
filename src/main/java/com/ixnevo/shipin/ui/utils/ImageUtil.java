package com.ixnevo.shipin.ui.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Sizes in dp, and pictures: a view drawn into a bitmap, a bitmap saved to the gallery, a QR code.
 */
public class ImageUtil {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    // Draws the view as it is laid out; a view not yet laid out gives null.
    public static Bitmap loadBitmapFromView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a PNG into the Pictures collection and tells the user how it went; may
     * run off the UI thread. landscape picks the toast kept readable in a landscape screen.
     */
    public static void saveImageToGallery(final boolean landscape, final Activity activity, Bitmap bitmap) {
        boolean saved = false;
        if (bitmap != null && !bitmap.isRecycled()) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try {
                    OutputStream out = resolver.openOutputStream(uri);
                    if (out != null) {
                        saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.close();
                    }
                } catch (Exception e) {
                    saved = false;
                }
                if (!saved) {
                    resolver.delete(uri, null, null);
                }
            }
        }
        final boolean ok = saved;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String text = ok ? "已保存到相册" : "保存失败";
                if (landscape) {
                    MyToash.Toash(activity, text);
                } else if (ok) {
                    MyToash.ToashSuccess(activity, text);
                } else {
                    MyToash.ToashError(activity, text);
                }
            }
        });
    }

    /**
     * A black-on-white QR code of the given size; deleteWhite drops the white border round it.
     * Returns null for empty content or no size.
     */
    public static Bitmap Create2DCode(Activity activity, boolean deleteWhite, String content, int width, int height) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, deleteWhite ? 0 : 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
