/*
 * Turns a title string into styled text by splitting it on "###" markers and applying color, size
 * or bold spans chosen by a numeric style code. It also makes text sizes given without a unit
 * count as dp. The no-argument setMyText works on the text already shown, so it has an effect only
 * after some text has been set.
 */
package com.ixnevo.shipin.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

public class SizeAnmotionTextview extends AppCompatTextView {
    int styleMode;

    public SizeAnmotionTextview(Context context) {
        super(context);
    }

    public SizeAnmotionTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTextSize(float size) {
        // A size given without a unit is taken as dp rather than the default sp, so the user's
        // font scale setting does not enlarge it.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    /**
     * Bolds the first four characters of the current text; shorter text is bolded in full.
     */
    public void setMyText() {
        CharSequence chars = getText();
        String s1 = chars.toString();
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s1);
        spannableStringBuilder.setSpan(styleSpan, 0, Math.min(4, s1.length()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableStringBuilder);
    }

    /**
     * Style 8 strips the markers and colors the whole text. Every other style needs at least two
     * pieces after splitting. When a style and piece count match no branch, the raw title is shown
     * with its markers.
     */
    public void setMyText(String title, int textStyle, int textColor) {
        if (title == null) {
            return;
        }

        this.styleMode = textStyle;
        if (styleMode != 8) {

            // Java's split drops trailing empty pieces, so "abc###" yields one piece and is shown
            // unchanged.
            String[] colr = title.split("###");
            if (colr.length < 2) {
                setText(title);
                return;
            }
            SpannableStringBuilder spannableStringBuilder = null;
            String s1;
            if (textStyle == 1) {
                if (colr.length == 2) {
                    s1 = colr[0] + colr[1];
                    spannableStringBuilder = new SpannableStringBuilder(s1);
                    // Example: "Price:###5" becomes "Price:5", and the color covers index 6 to 7,
                    // which is the "5".
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), colr[0].length(), s1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // With three or more pieces, only the first three are joined and only the
                    // middle one is colored. Any fourth piece and beyond is dropped.
                    s1 = colr[0] + colr[1] + colr[2];
                    spannableStringBuilder = new SpannableStringBuilder(s1);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), (colr[0].length()), colr[0].length() + colr[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            } else if ((textStyle == 2 || textStyle == 3) && colr.length >= 3) {
                // The first piece is discarded. Example: "x###12###min" becomes "12min", with "12"
                // bold and twice the size over range 0 to 2.
                s1 = colr[1] + colr[2];
                spannableStringBuilder = new SpannableStringBuilder(s1);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(2.0f), 0, colr[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(styleSpan, 0, colr[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (textStyle == 4 && colr.length == 3) {
                // Style 4 accepts exactly three pieces; four or more fall through to the raw
                // title.
                s1 = colr[0] + colr[1] + colr[2];
                spannableStringBuilder = new SpannableStringBuilder(s1);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(textColor), (colr[0].length()), colr[0].length() + colr[1].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (spannableStringBuilder != null) {
                setText(spannableStringBuilder);
            } else {
                setText(title);
            }
        } else {
            if (title.contains("###")) {
                // If the title has markers it is shown red with the markers removed; otherwise it
                // is shown gray. Example: "new###" becomes a red "new".
                title = title.replace("###", "");
                setTextColor(Color.RED);

            } else {
                setTextColor(Color.GRAY);
            }
            setText(title);
        }
    }
}
