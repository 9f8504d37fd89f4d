package com.ixnevo.shipin.ui.view.jzvideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Window;

/**
 * Player helpers used by the menu dialogs.
 */
public class JZUtils {

    /**
     * The window of the activity behind the context; a dialog's context leads to its activity.
     */
    public static Window getWindow(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).getWindow();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
