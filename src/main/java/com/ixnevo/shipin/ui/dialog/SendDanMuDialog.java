/*
 * Shows a bottom popup with a text field and a send button for entering a danmu. The constructor
 * inflates the layout, sizes it to the given width, styles it, and adds a watcher that enables
 * send only while the field has text. It then raises the keyboard and shows the popup, and
 * dismissing the popup hides the keyboard. Pressing send first requires a login through
 * LoginUtils. It then hides the keyboard, dismisses the popup, hands the text to the listener from
 * setOnDanmuClick and clears the field, so that listener must be set before the user can press
 * send.
 */
package com.ixnevo.shipin.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;

/**
 * @ClassName: SendDanMuDialog
 * @Description: (发送弹幕)
 */

public class SendDanMuDialog {
    public Activity activity;
    private PopupWindow popupWindow;
    private ViewHolder viewHolder;
    /**
     * Width in pixels as passed by the caller, applied to both the popup and the inner container.
     */
    public int width;

   /**
    * Receives the entered text when send is pressed; assigned only through setOnDanmuClick.
    */
   onDanmuClick danmuListener;

    @SuppressLint("WrongConstant")
    public SendDanMuDialog(Context mContext, int width) {
        try
        {
            // The cast requires mContext to be a FragmentActivity; otherwise the exception is
            // caught below and no popup is shown.
            this.activity = (FragmentActivity) mContext;
            this.width=width;
            View mView = LayoutInflater.from(activity).inflate(R.layout.dialog_send_danmu, null);
            // The popup is 50 dp tall while the container gets 45 dp with a -5 dp bottom margin
            // below.
            popupWindow = new PopupWindow(mView, width, ImageUtil.dp2px(activity, 50));
            viewHolder = new ViewHolder(mView);
            // The cast assumes the container's parent in the layout is a FrameLayout.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.dialogDanmuLayout.getLayoutParams();
            layoutParams.width=width;
            layoutParams.height = ImageUtil.dp2px(activity, 45);
            layoutParams.bottomMargin = ImageUtil.dp2px(activity, -5);
            viewHolder.dialogDanmuLayout.setLayoutParams(layoutParams);
            viewHolder.dialogDanmuLayout.setBackground(MyShape.setMyshape(0, ContextCompat.getColor(activity,R.color.white)));
            viewHolder.dialogEditDanmu.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 12), ContextCompat.getColor(activity,R.color.grayf2)));
            viewHolder.dialogEditDanmu.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Null or empty text disables send, so clearing the field after typing turns
                    // the button off again.
                    if (!TextUtils.isEmpty(charSequence)) {
                        viewHolder.dialogSendDanmu.setEnabled(true);
                    } else {
                        viewHolder.dialogSendDanmu.setEnabled(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            showSoftInputFromWindow(viewHolder.dialogEditDanmu);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.BottomAnimation);
            // The y offset of minus 10 dp, measured from the bottom edge with Gravity.BOTTOM,
            // pushes the popup 10 dp further down.
            popupWindow.showAtLocation(new View(activity), Gravity.BOTTOM, 0, -ImageUtil.dp2px(activity, 10));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    // Runs on every dismissal, including outside touches, so the keyboard does not
                    // stay open after the popup closes.
                    hintPopInput(activity, viewHolder.dialogEditDanmu);
                }
            });
        }catch (Exception e){
            // A failure anywhere in setup is only logged, so the object exists but the popup may
            // never appear.
            MyToash.Log("SendDanMuDialog",e.getMessage());
        }
    }

    /**
     * 隐藏输入法
     *
     * @param context
     * @param editText
     */
    public void hintPopInput(Activity context, View editText) {
        InputMethodManager mInputMethodManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // The activity window is also set so the keyboard stays hidden when that window next takes
        // input focus.
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public void sendDanmu(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

    }

    @SuppressLint("NonConstantResourceId")
    class ViewHolder {
        @BindView(R.id.dialog_edit_danmu)
        EditText dialogEditDanmu;
        @BindView(R.id.dialog_send_danmu)
        TextView dialogSendDanmu;
        @BindView(R.id.dialog_danmu_layout)
        LinearLayout dialogDanmuLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.dialog_send_danmu)
        public void editDanmu(View view) {
            // Only the send button's id is handled; any other id falls through to the default case
            // and does nothing.
            switch (view.getId()) {
                case R.id.dialog_send_danmu:
                    LoginUtils.setRequestCode(700);
                    // The request code is stored before the login check. If goToLogin returns
                    // false, nothing more happens and the text stays in the field.
                    if(!LoginUtils.goToLogin(activity)){
                       return;
                    }
                    hintPopInput(activity, dialogEditDanmu);
                    if (popupWindow != null)
                    {
                        popupWindow.dismiss();
                    }
                    // The text is read before the field is cleared on the next line. danmuListener
                    // must already be set, because it is called without a null check.
                    danmuListener.danmuClick(dialogEditDanmu.getText().toString());
                    dialogEditDanmu.setText("");
                    break;
                default:
                    break;
            }
        }
    }

    public void setOnDanmuClick(onDanmuClick danmuClick)
    {
        this.danmuListener=danmuClick;
    }

    public interface onDanmuClick
    {
        void danmuClick(String content);
    }
    /**
     * Makes the field focusable and focused, then asks the input method manager to toggle the
     * keyboard for it.
     */
    public void showSoftInputFromWindow(EditText editText)
    {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
