/*
 * Builds the app's prompts on top of an Activity: a confirm AlertDialog, a date picker bounded by
 * a start time and the current moment, and four PopupWindows for an announcement, a terms text
 * with tappable titles, a movie-ticket notice and a short message. Each popup method first dims
 * the activity through ScreenSizeUtils.setBackgroundAlpha. It then sizes the window, and often
 * parts of its layout, from the screen size, and shows it centred on the decor view with focus and
 * outside-touch dismissal turned off. Most close handlers set the alpha back to 1 before
 * dismissing. Two inner holders receive their views from ButterKnife through the generated binding
 * classes, and small callback interfaces pass the user's choice back to the caller.
 */
package com.ixnevo.shipin.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.PublicCallBackSpan;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;
import com.ixnevo.shipin.utils.ShareUitls;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class GetDialog {
    private static final String TAG = GetDialog.class.getSimpleName();

    /**
     * Static: the positive button calls listener.isOperation(), while the negative button only
     * closes the dialog, since AlertDialog dismisses itself after either button. A null activity
     * returns without showing anything.
     */
    public static void IsOperation(Activity activity, String title, String msg, final GetDialog.IsOperationInterface listener) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton(LanguageUtil.getString(activity, R.string.public_sure), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.isOperation();
            }
        }).setNegativeButton(LanguageUtil.getString(activity, R.string.splashactivity_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        }).create().show();
    }


    /**
     * PraviteDialog calls success only after the user taps the ok button.
     */
    public interface OkCommit {
        void success();
    }

    /**
     * Expects json to hold string keys content and title, and returns the shown popup so the
     * caller can dismiss it. Malformed json or a missing content key is caught and yields null,
     * and an empty content also yields null, before anything is dimmed.
     */
    public PopupWindow ServiceAnnouncementDialog(final Activity activity, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String content = jsonObject.getString("content");
            if (!TextUtils.isEmpty(content)) {
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(0.7f, activity);
                View view = LayoutInflater.from(activity).inflate(R.layout.dialog_service_announcement, null);
                PopupWindow popupWindow = new PopupWindow(view);
                ViewHolderAnnouncement holderSign = new ViewHolderAnnouncement(view);
                holderSign.dialogServiceAnnouncementKonw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Besides closing, the know button writes null under the
                        // service_announcement key through ShareUitls.
                        ShareUitls.putString(activity, "service_announcement", null);
                        ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1f, activity);
                    }
                });
                holderSign.dialogServiceAnnouncementTilte.setText(jsonObject.getString("title"));
                // Each literal backslash followed by n (two characters, not a newline) becomes two
                // real newlines, so paragraphs are separated by a blank line.
                content = content.replace("\\n", "\n\n");
                holderSign.dialogServiceAnnouncementContent.setText(content);
                // ScrollingMovementMethod lets the fixed-height content box scroll when the text
                // is longer than the box.
                holderSign.dialogServiceAnnouncementContent.setMovementMethod(ScrollingMovementMethod.getInstance());

                // Both sizes come from the screen width, and 19947/22550 equals 305/451 times
                // 327/250, so height is width scaled by 327/250. For a 1080px-wide screen, width =
                // 1080*305/451 = 730 and height = 1080*19947/22550 = 955, with integer division
                // truncating.
                int dialogServiceAnnouncementWidth = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 305 / 451;
                int dialogServiceAnnouncementHeight = ScreenSizeUtils.getInstance(activity).getScreenWidth() * 19947 / 22550;
                popupWindow.setWidth(dialogServiceAnnouncementWidth);
                popupWindow.setHeight(dialogServiceAnnouncementHeight);
                //改变标题的边距
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) holderSign.dialogServiceAnnouncementTilte.getLayoutParams();
                // With height 955 the title's top margin is 955*26.5/327 = 77px.
                layout.topMargin = (int) (dialogServiceAnnouncementHeight * 26.5 / 327.0);
                holderSign.dialogServiceAnnouncementTilte.setLayoutParams(layout);
                //内容边距和高度值
                RelativeLayout.LayoutParams contentLayout = (RelativeLayout.LayoutParams) holderSign.dialogServiceAnnouncementContent.getLayoutParams();
                // For height 955 the content starts 955*137/401 = 326px down and is 955*201/401 =
                // 478px tall, and the button below gets 955*100/654 = 146px.
                contentLayout.topMargin = dialogServiceAnnouncementHeight * 137 / 401;
                contentLayout.height = dialogServiceAnnouncementHeight * 201 / 401;
                holderSign.dialogServiceAnnouncementContent.setLayoutParams(contentLayout);
                //按钮的高度
                RelativeLayout.LayoutParams relativeLayout_know = (RelativeLayout.LayoutParams) holderSign.dialogServiceAnnouncementKonw.getLayoutParams();
                relativeLayout_know.height = dialogServiceAnnouncementHeight * 100 / 654;
                holderSign.dialogServiceAnnouncementKonw.setLayoutParams(relativeLayout_know);

                // Taps outside do not dismiss the popup, so here it closes through the know
                // button's handler.
                popupWindow.setFocusable(false);
                popupWindow.setOutsideTouchable(false);
                popupWindow.setAnimationStyle(R.style.sign_pop_anim);
                // The decor view supplies the window token that showAtLocation needs, and
                // Gravity.CENTER centres the popup, with the -1 offsets applied.
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, -1, -1);
                return popupWindow;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Non-static inner holder whose fields are filled by
     * GetDialog$ViewHolderAnnouncement_ViewBinding.
     */
    class ViewHolderAnnouncement {
        @BindView(R.id.dialog_service_announcement_tilte)
        TextView dialogServiceAnnouncementTilte;
        @BindView(R.id.dialog_service_announcement_content)
        TextView dialogServiceAnnouncementContent;
        @BindView(R.id.dialog_service_announcement_konw)
        TextView dialogServiceAnnouncementKonw;

        public ViewHolderAnnouncement(View view) {
            // ButterKnife.bind locates the generated _ViewBinding class for this holder and
            // resolves the three views, and the Unbinder it returns is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ok restores the alpha, calls oclick.success() and then dismisses. Cancel dismisses and
     * finishes the activity.
     */
    public void PraviteDialog(Activity activity, OkCommit oclick) {
        ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(0.4f, activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.diaolog_privte, null);
        PopupWindow popupWindow = new PopupWindow(view);
        HolderSign holderSign = new HolderSign(view);

        // Backgrounds come from MyShape.setMyshape, given a size converted from dp and a fill
        // color: 5dp for both buttons and 10dp for the card.
        holderSign.dialog_privte_cancle.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), ContextCompat.getColor(activity, R.color.gray2)));
        holderSign.dialogPrivteOk.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 5), ContextCompat.getColor(activity, R.color.maincolor)));
        holderSign.dialog_privte_layout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), Color.WHITE));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String appName = LanguageUtil.getString(activity, R.string.app_name);
        // The app name fills both placeholders of the content string.
        String info = String.format(LanguageUtil.getString(activity, R.string.user_privte_content),appName,appName);
        builder.append(info);
        // The span built with 2 goes on the first bracketed title and the one built with 1 goes on
        // the last, and isSplashYinsi is set on both before they are attached.
        PublicCallBackSpan privateSpan = new PublicCallBackSpan(activity, 1);
        privateSpan.isSplashYinsi = true;
        PublicCallBackSpan userSpan = new PublicCallBackSpan(activity, 2);
        userSpan.isSplashYinsi = true;
        holderSign.dialogPrivteTitle.setText(LanguageUtil.getString(activity, R.string.user_privte_title));
        holderSign.dialogPrivteOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1f, activity);
                oclick.success();
                popupWindow.dismiss();
            }
        });

        holderSign.dialog_privte_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                activity.finish();
            }
        });
        //查到隐私和用户协议的内容的位置
        int startYinPosition = info.indexOf("《");
        // Ranges run from the first 《 to just past the first 》, and from the last 《 to just past
        // the last 》. For "Read 《A》 and 《B》" they are 5..8 and 13..16, and with a single pair both
        // ranges are the same.
        int endYinPosition = info.indexOf("》") + 1;
        int startYongPosition = info.lastIndexOf("《");
        int endYongPosition = info.lastIndexOf("》") + 1;
        LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "startYinPosition:" + startYinPosition + ",endYinPosition:" + endYinPosition + ",startYongPosition:" + startYongPosition + ",endYongPosition:" + endYongPosition);
        // A missing 《 falls back to start 0, so the span then begins at the start of the text.
        builder.setSpan(userSpan, startYinPosition == -1 ? 0 : startYinPosition, endYinPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(privateSpan, startYongPosition == -1 ? 0 : startYongPosition, endYongPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.maincolor)), startYinPosition == -1 ? 0 : startYinPosition, endYinPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.maincolor)), startYongPosition == -1 ? 0 : startYongPosition, endYongPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod must be set for taps on the attached spans to reach them.
        holderSign.dialogPrivteContent.setMovementMethod(LinkMovementMethod.getInstance());
        holderSign.dialogPrivteContent.setText(builder);

        // The width is the screen less 50dp, and the height wraps the content.
        popupWindow.setWidth(ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 50));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.sign_pop_anim);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, -1, -1);


    }

    public class HolderSign {
        @BindView(R.id.dialog_privte_title)
        TextView dialogPrivteTitle;
        @BindView(R.id.dialog_privte_content)
        TextView dialogPrivteContent;
        @BindView(R.id.dialog_privte_ok)
        TextView dialogPrivteOk;
        @BindView(R.id.dialog_privte_layout)
        View dialog_privte_layout;
        @BindView(R.id.dialog_privte_cancle)
        View dialog_privte_cancle;

        public HolderSign(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Shows leftTime as the title and advText in an EditText inside the movieticket layout.
     * Tapping the outer layout or the close view restores the alpha and dismisses.
     */
    public void MovieTicketDialog(Activity activity, String leftTime, String advText) {
        ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(0.7f, activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.diaolog_movieticket, null);
        PopupWindow popupWindow = new PopupWindow(view);
        View close = view.findViewById(R.id.dialog_close);
        View layout = view.findViewById(R.id.dialog_movieTicket_layout);
        View privteLayout = view.findViewById(R.id.dialog_privte_layout);
        TextView titleTV = (TextView) view.findViewById(R.id.dialog_privte_title);
        EditText contentTV = (EditText) view.findViewById(R.id.dialog_privte_content);
        ViewGroup.LayoutParams params = privteLayout.getLayoutParams();
        // The card is the screen width less 100dp, and its height keeps a 328:265 ratio to that
        // width. If 100dp is 300px on a 1080px screen, the width is 780 and the height is
        // 780*328/265 = 965, and the popup is given the same size.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 100);
        //328  265的比例
        params.height = params.width * 328 / 265;
        privteLayout.setLayoutParams(params);
        titleTV.setText(leftTime);
        contentTV.setText(advText + "\n");
        privteLayout.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 10), Color.WHITE));
        popupWindow.setWidth(ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 100));
        popupWindow.setHeight(params.width * 328 / 265);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.sign_pop_anim);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, -1, -1);

        // The outer layout and close run the same reset-and-dismiss steps.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1.0f, activity);
                popupWindow.dismiss();
            }
        });


        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭dialog
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1.0f, activity);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * monthOfYear arrives as DatePicker reports it, counting from 0 for January.
     */
    public interface GetTimeDialogInterface {
        public void getTimeDialogInterface(int year, int monthOfYear, int dayOfMonth);
    }

    public interface IsOperationInterface {
        void isOperation();
    }

    public interface GetEditTextDialogInterface {
        public void getText(String text);
    }

    /**
     * Static: opens a holo-light date picker on calendar's date and passes the picked date to
     * listener unchanged.
     */
    public static void getTimeDialog(final Activity activity, String time, Calendar calendar, final GetDialog.GetTimeDialogInterface listener) {
        DatePickerDialog dialog = new DatePickerDialog(activity, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                listener.getTimeDialogInterface(year, monthOfYear, dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        dialog.setTitle("选择查询日期");
        //设置选择时间，小于此时间的时间段不可选择
        try {
            // time must match yyyy-MM-dd HH:mm:ss and is read in the default time zone. If it does
            // not parse, the error is printed and no minimum is set, while the maximum is still
            // set to now.
            long timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
            datePicker.setMinDate(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //大于此时间的时间段不可选择
        datePicker.setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Shows content in the dialog_sing_integer popup over a background dimmed to 0.5.
     */
    public void SingPopwindow(final Activity activity, String content) {
        //使背景变暗
        ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(0.5f, activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sing_integer, null);
        PopupWindow popupWindow = new PopupWindow(view);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.dialog_sing_layout);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_sing_integer_tv);
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        // The frame is the screen width less 110dp by a third of the screen height, so a
        // 1920px-tall screen gives 640px. The popup takes the same width but wraps its height.
        params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 110);
        params.height = ScreenSizeUtils.getInstance(activity).getScreenHeight() / 3;
        frameLayout.setLayoutParams(params);
        titleTv.setText(content);
        ImageView closeImg = (ImageView) view.findViewById(R.id.close_dialog_layout);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ScreenSizeUtils.getInstance(activity).setBackgroundAlpha(1.0f, activity);
                popupWindow.dismiss();
            }
        });
        popupWindow.setWidth(ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 110));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setAnimationStyle(R.style.sign_pop_anim);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, -1, -1);


    }
}
