package com.ixnevo.shipin.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * Filter button that remembers the field it sets and the row it sits in.
 */
public class MyRadioButton extends AppCompatRadioButton {
    private String field;
    private int raw;

    public MyRadioButton(Context context) {
        super(context);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setfield(String field) {
        this.field = field;
    }

    public String getField() {
        return field;
    }

    public void setRaw(int raw) {
        this.raw = raw;
    }
}
