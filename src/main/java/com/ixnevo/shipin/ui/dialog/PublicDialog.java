/*
 * Builds a centred Dialog from dialog_add_shelf whose title, tip and both button texts come from
 * the caller. The choice is reported through OnPublicListener: confirm and cancel pass true or
 * false and dismiss, while the close view and outside taps only dismiss.
 */
package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.model.FeedBackPhotoBean;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class PublicDialog {

    static String defaultText = "";
    public static List<FeedBackPhotoBean> list1;

    /**
     * isOk is true for the confirm view and false for the cancel view.
     */
    public interface OnPublicListener {
        void onClickConfirm(boolean isOk);
    }


    /**
     * entryCallBack may be null, and then both buttons only dismiss.
     */
    public static void askIsNeedToAddShelf(final Activity activity, String tips, String title, String OkText, String cancelString, final OnPublicListener entryCallBack) {
        final Dialog dialog = new Dialog(activity, R.style.NormalDialogStyle);
        View inflate = View.inflate(activity, R.layout.dialog_add_shelf, null);
        inflate.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), Color.WHITE));
        TextView cancelTV = (TextView) inflate.findViewById(R.id.cancel);
        TextView tipsTV = (TextView) inflate.findViewById(R.id.public_dialog_tips);
        TextView okTV = (TextView) inflate.findViewById(R.id.confirm);
        TextView titleTV = (TextView) inflate.findViewById(R.id.title);
        View close = inflate.findViewById(R.id.dialog_add_shelf_finish);

        tipsTV.setText(tips);
        titleTV.setText(title);
        okTV.setText(OkText);
        cancelTV.setText(cancelString);
        inflate.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), Color.WHITE));
        dialog.setContentView(inflate);
        // Touching outside cancels the dialog without any callback, the same as the close view.
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 82% of the screen width, truncated by the cast, so 1080px gives 885px. The
        // height wraps the content.
        lp.width = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.82f); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);


        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback runs, so the callback cannot rely on
                // it still being visible.
                dialog.dismiss();
                if (entryCallBack != null) {
                    entryCallBack.onClickConfirm(false);
                }

            }
        });
        okTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (entryCallBack != null) {
                    entryCallBack.onClickConfirm(true);
                }

            }
        });

        // Close only dismisses and makes no callback.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
