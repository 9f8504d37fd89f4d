/*
 * Builds a dialog at the bottom of the screen, with one tappable row for each string in items and
 * a separate cancel view. Tapping a row reports its position and text to the listener, then
 * dismisses the dialog. Each call makes a new dialog and stores it in bottomDialog, which the
 * click handlers read at the moment of the click.
 */
package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

public class BottomMenuDialog {

    /**
     * Replaced on every call. A row or cancel tap on an earlier dialog dismisses whichever dialog
     * this field points to at that moment.
     */
    public Dialog bottomDialog;

    public void showBottomMenuDialog(Activity activity, String[] items, SCOnItemClickListener listener) {
        bottomDialog = new Dialog(activity, R.style.BottomDialog);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_bottommenu, null);
        LinearLayout menuLayout = contentView.findViewById(R.id.dialog_bottommenu_layout);
        LayoutInflater inflater;
        inflater = LayoutInflater.from(activity);
        // An empty items array adds no rows, so only the cancel view appears.
        for (int i = 0; i < items.length; i++) {
            // Each row is given a fixed height of 45 dp, converted to pixels, and a width that
            // wraps its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ImageUtil.dp2px(activity, 45));
            View textView = inflater.inflate(R.layout.dialog_bottommenu_text, null);
            TextView text = textView.findViewById(R.id.dialog_bottommenu_text);
            View view = textView.findViewById(R.id.dialog_bottommenu_view);
            // Only the last row hides this inner view. For example, with 3 items, rows 0 and 1
            // show it and row 2 does not.
            if (i == items.length - 1) {
                view.setVisibility(View.GONE);
            }
            text.setText(items[i]);
            menuLayout.addView(textView, params);
            // A final copy of i is made so the click listener captures the index of this row, not
            // the loop variable.
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first argument is always 0. The row's position and its text come from
                    // the index captured for that row.
                    listener.OnItemClickListener(0, index, items[index]);
                    bottomDialog.dismiss();
                }
            });
        }
        TextView cancle = contentView.findViewById(R.id.dialog_bottommenu_cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        menuLayout.setBackground(MyShape.setMyshape(30, Color.WHITE));
        cancle.setBackground(MyShape.setMyshape(30, Color.WHITE));
        bottomDialog.setContentView(contentView);
        // This must come after setContentView, because the view only gets layout params once it is
        // attached to the window. The cast assumes the params set by that parent are
        // MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // The content is stretched to the full screen width, which overrides whatever width the
        // layout asked for.
        layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
        contentView.setLayoutParams(layoutParams);
        Window window = bottomDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        bottomDialog.show();
        bottomDialog.onWindowFocusChanged(false);
        // Set after show, this lets a tap outside the sheet cancel it, in the same way as the
        // cancel view.
        bottomDialog.setCanceledOnTouchOutside(true);
    }
}
