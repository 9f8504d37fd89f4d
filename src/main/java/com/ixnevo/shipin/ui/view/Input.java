package com.ixnevo.shipin.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helper.
 */
public class Input {
    private static Input input;

    public static Input getInstance() {
        if (input == null) {
            input = new Input();
        }
        return input;
    }

    /**
     * Hides the soft keyboard opened for the edit text.
     */
    public void hindInput(EditText editText, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
