/*
 * A TextView that draws a custom border over its background. Each setBorder sets the text color
 * and installs a BitmapDrawable whose draw runs the default drawing and then drawBorder with the
 * captured color, per-side widths and per-corner radii. drawBorder caps each width at half the
 * view's width or height. Unequal widths give straight edge lines only. Four equal nonzero widths
 * give either a rectangle or an outline of quarter arcs joined by edge lines.
 */
package com.ixnevo.shipin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BorderTextView extends AppCompatTextView {

    public BorderTextView (Context context) {
        this(context, null);
    }

    public BorderTextView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderTextView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 给TextView设置边框
     *
     * @param color        边框及文字颜色
     * @param widthDefault 默认边框宽度
     */
    public void setBorder (final int color, final int[] widthDefault, final int[] cornerRadii) {
        // Text and border share one color here; the other overload takes them separately.
        setTextColor(color);
        // The arrays are held by reference, so changing them later changes what the next draw
        // shows.
        setBackground(new BitmapDrawable() {
            @Override
            public void draw (Canvas canvas) {
                super.draw(canvas);
                drawBorder(canvas, color, widthDefault, cornerRadii);
            }
        });
    }

    /**
     * 给TextView设置边框
     *
     * @param color          边框颜色
     * @param textColorColor 文字颜色
     * @param widthDefault   默认边框宽度
     */
    public void setBorder (final int color, final int textColorColor, final int[] widthDefault, final int[] cornerRadii) {
        setTextColor(textColorColor);
        setBackground(new BitmapDrawable() {
            @Override
            public void draw (Canvas canvas) {
                super.draw(canvas);
                drawBorder(canvas, color, widthDefault, cornerRadii);
            }
        });
    }

    /**
     * 绘制边框
     *
     * @param canvas
     * @param color  边框颜色
     * @param dwith  边框宽度 左、上、右、下
     * @param duiw   圆角  左上角、右上、右下、左下角 顺时针
     */
    public void drawBorder (Canvas canvas, int color, int[] dwith, int[] duiw) {
        Rect rect = canvas.getClipBounds();
        int w = rect.width();
        int h = rect.height();
        // A null or wrongly sized width array draws no border at all.
        if (dwith == null || dwith.length != 4)
            return;

        int halfX = w / 2;
        int halfY = h / 2;
        // Widths are capped at half the size. With w 100, h 40 and widths {4, 4, 4, 30}, the
        // bottom width becomes 20 and the others stay 4.
        int border_l_with = Math.min(halfX, dwith[0]);
        int border_u_with = Math.min(halfY, dwith[1]);
        int border_r_with = Math.min(halfX, dwith[2]);
        int border_d_with = Math.min(halfY, dwith[3]);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Set to the left width because the equal-width path below uses it as the common stroke.
        paint.setStrokeWidth(border_l_with);

        //判断边的合理性
        if (border_l_with == border_u_with && border_l_with == border_r_with && border_l_with == border_d_with) {//四边宽度相同

        } else {
            //左
            if (border_l_with > 0) {
                // Unequal widths: every side with a positive width becomes a straight line and the
                // radii are ignored. The return at the end skips the rounded path.
                paint.setStrokeWidth(border_l_with);
                // Each line sits half a stroke in from its edge so the stroke falls inside; a
                // width of 4 draws at x 2 and covers 0 to 4.
                canvas.drawLine(border_l_with / 2, rect.top, border_l_with / 2, rect.bottom, paint);
            }
            //上
            if (border_u_with > 0) {
                paint.setStrokeWidth(border_u_with);
                canvas.drawLine(rect.left, border_u_with / 2, rect.right, border_u_with / 2, paint);
            }

            //右
            if (border_r_with > 0) {
                paint.setStrokeWidth(border_r_with);
                canvas.drawLine(rect.right - border_r_with / 2, rect.top, rect.right - border_r_with / 2, rect.bottom, paint);
            }
            //下
            if (border_d_with > 0) {
                paint.setStrokeWidth(border_d_with);
                canvas.drawLine(rect.left, rect.bottom - border_d_with / 2, w, rect.bottom - border_d_with / 2, paint);
            }
            return;
        }

        // Here all four widths are equal; if they are 0, nothing is drawn.
        if (border_l_with == 0) return;//没边框


        // Without a valid four-radius array the border is a plain rectangle.
        if (duiw == null || duiw.length != 4)//圆角
        {
            canvas.drawRect(rect, paint);
            return;
        } else {
            int duiwTotal = 0;
            for (int i = 0; i < duiw.length; i++) {
                // Any negative radius cancels the whole border.
                if (duiw[i] < 0)
                    return;

                duiwTotal += duiw[i];
            }

            // All-zero radii draw a plain rectangle.
            if (duiwTotal == 0)
                canvas.drawRect(rect, paint);
        }

        // sub is half the stroke. Each radius is capped at half the size minus sub on each axis,
        // so with w 100, h 40, width 4 and radius 30 the corner becomes an ellipse 30 wide and 18
        // high.
        int sub = border_l_with / 2;
        int r_left_top_x = Math.min(halfX - sub, duiw[0]);
        int r_left_top_y = Math.min(halfY - sub, duiw[0]);
        int r_right_top_x = Math.min(halfX - sub, duiw[1]);
        int r_right_top_y = Math.min(halfY - sub, duiw[1]);
        int r_right_down_x = Math.min(halfX - sub, duiw[2]);
        int r_right_down_y = Math.min(halfY - sub, duiw[2]);
        int r_left_down_x = Math.min(halfX - sub, duiw[3]);
        int r_left_down_y = Math.min(halfY - sub, duiw[3]);

        //左上
        if (r_left_top_x >= border_l_with
                && r_left_top_y >= border_l_with) {
            // A radius at least as large as the stroke gets a stroked quarter arc, with its oval
            // inset by sub so the stroke stays inside. A smaller radius gets a filled wedge over
            // the full corner oval. Angles run clockwise from three o'clock, so 180 to 270 is the
            // top-left quarter.
            RectF ovalLT = new RectF(sub, sub, r_left_top_x * 2 - sub, r_left_top_y * 2 - sub);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(ovalLT, 180, 90, false, paint);
        } else {
            RectF ovalLT = new RectF(0, 0, r_left_top_x * 2, r_left_top_y * 2);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(ovalLT, 180, 90, true, paint);
        }
        // Canvas.drawLine ignores the paint style, so this edge is stroked even after a FILL
        // corner. It spans between the two top corner radii at y sub.
        canvas.drawLine(r_left_top_x, sub, w - r_right_top_x, sub, paint);

        //右上
        if (r_right_top_x >= border_l_with
                && r_right_top_y >= border_l_with) {
            // The same rule applies to the top-right corner, which sweeps 270 to 360.
            RectF ovalRT = new RectF(w - r_right_top_x * 2 + sub, sub, w - sub, r_right_top_y * 2 - sub);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(ovalRT, 270, 90, false, paint);
        } else {
            RectF ovalRT = new RectF(w - r_right_top_x * 2, 0, w, r_right_top_y * 2);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(ovalRT, 270, 90, true, paint);
        }
        canvas.drawLine(w - sub, r_right_top_y, w - sub, h - r_right_down_y, paint);

        //右下
        if (r_right_down_x >= border_l_with
                && r_right_down_y >= border_l_with) {
            RectF ovalRD = new RectF(w - r_right_down_x * 2 + sub, h - r_right_down_y * 2 + sub, w - sub, h - sub);
            paint.setStyle(Paint.Style.STROKE);
            // Bottom-right sweeps 0 to 90 and bottom-left sweeps 90 to 180.
            canvas.drawArc(ovalRD, 0, 90, false, paint);
        } else {
            RectF ovalRD = new RectF(w - r_right_down_x * 2, h - r_right_down_y * 2, w, h);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(ovalRD, 0, 90, true, paint);
        }
        canvas.drawLine(r_left_down_x, h - sub, w - r_right_down_x, h - sub, paint);

        //左下
        if (r_left_down_x >= border_l_with
                && r_left_down_y >= border_l_with) {
            RectF ovalLD = new RectF(sub, h - r_left_down_y * 2 + sub, r_left_down_x * 2 - sub, h - sub);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(ovalLD, 90, 90, false, paint);
        } else {
            RectF ovalLD = new RectF(0, h - r_left_down_y * 2, r_left_down_x * 2, h);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(ovalLD, 90, 90, true, paint);
        }
        // The left edge closes the outline between the top-left and bottom-left vertical radii.
        canvas.drawLine(sub, r_left_top_y, sub, h - r_left_down_y, paint);
    }
}
