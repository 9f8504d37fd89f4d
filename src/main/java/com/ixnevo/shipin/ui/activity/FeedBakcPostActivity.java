package com.ixnevo.shipin.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseActivity;
import com.ixnevo.shipin.net.HttpUtils;
import com.ixnevo.shipin.net.ReaderParams;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.ui.view.GridViewForScrollView;
import com.ixnevo.shipin.utils.LanguageUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Posts a feedback to "/feedback/post": the text, a contact and up to MAX_PHOTO pictures picked
 * with ACTION_GET_CONTENT. The pictures go as a JSON array of data URIs. Empty text sends nothing.
 */
public class FeedBakcPostActivity extends BaseActivity {

    /**
     * Read and cleared by FeedBackActivity, which shows the success toast on its return.
     */
    public static boolean isCommentSuccess;

    private static final int MAX_PHOTO = 4;
    private static final int MAX_TEXT = 200;
    private static final int PICK_PHOTO = 1001;

    @BindView(R.id.public_sns_topbar_right_tv)
    TextView publicSnsTopbarRightTv;
    @BindView(R.id.public_sns_topbar_right_img)
    ImageView publicSnsTopbarRightImg;
    @BindView(R.id.public_sns_topbar_right_other)
    RelativeLayout publicSnsTopbarRightOther;
    @BindView(R.id.public_sns_topbar_right)
    LinearLayout publicSnsTopbarRight;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView publicSnsTopbarBackImg;
    @BindView(R.id.public_sns_topbar_back)
    RelativeLayout publicSnsTopbarBack;
    @BindView(R.id.public_sns_topbar_title)
    TextView publicSnsTopbarTitle;
    @BindView(R.id.public_sns_topbar_layout)
    RelativeLayout publicSnsTopbarLayout;
    @BindView(R.id.activity_feedback_content)
    EditText activityFeedbackContent;
    @BindView(R.id.activity_feedback_photo)
    GridViewForScrollView activityFeedbackPhoto;
    @BindView(R.id.activity_edit_photoNumber)
    EditText activityEditPhotoNumber;
    @BindView(R.id.activitySubmit)
    TextView activitySubmit;
    @BindView(R.id.activity_feed_back_submit)
    RelativeLayout activityFeedBackSubmit;
    @BindView(R.id.activity_feedback_percentage)
    TextView activity_feedback_percentage;

    private List<Uri> photos;
    private PhotoAdapter photoAdapter;

    @Override
    public int initContentView() {
        usePublicTopBar = true;
        titleResId = R.string.activityFeedBack;
        return R.layout.activity_feed_back_post;
    }

    @Override
    public void initView() {
        activity_feedback_percentage.setText("0/" + MAX_TEXT);
        activityFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                activity_feedback_percentage.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        photos = new ArrayList<>();
        photoAdapter = new PhotoAdapter();
        activityFeedbackPhoto.setAdapter(photoAdapter);
        activityFeedbackPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell after the pictures adds one; a picture cell takes its picture out.
                if (position == photos.size()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, PICK_PHOTO);
                } else {
                    photos.remove(position);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (photos.size() < MAX_PHOTO) {
                photos.add(data.getData());
                photoAdapter.notifyDataSetChanged();
            }
        }
    }

    public void onClick(View view) {
        if (view.getId() != R.id.activity_feed_back_submit) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 800) {
            return;
        }
        lastClickTime = currentTime;
        String content = activityFeedbackContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.FeedBakcPostActivity_nocontent));
            return;
        }
        List<String> images = new ArrayList<>();
        for (Uri uri : photos) {
            String image = readImage(uri);
            if (image != null) {
                images.add(image);
            }
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("content", content);
        params.putExtraParams("contact", activityEditPhotoNumber.getText().toString().trim());
        params.putExtraParams("images", HttpUtils.getGson().toJson(images));
        HttpUtils.getInstance(activity).sendRequestRequestParams("/feedback/post", params.generateParamsJson(), true, new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                isCommentSuccess = true;
                finish();
            }

            @Override
            public void onErrorResponse(String error) {
            }
        });
    }

    /**
     * The picture as a data URI; null when it cannot be read.
     */
    private String readImage(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                return null;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            String type = getContentResolver().getType(uri);
            return "data:" + (type == null ? "image/jpeg" : type) + ";base64,"
                    + Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initInfo(String json) {

    }

    /**
     * The picked pictures, then one "+" cell while there is room for more.
     */
    class PhotoAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size() < MAX_PHOTO ? photos.size() + 1 : photos.size();
        }

        @Override
        public Object getItem(int position) {
            return position < photos.size() ? photos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = ImageUtil.dp2px(activity, 70);
            FrameLayout cell = new FrameLayout(activity);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            if (position < photos.size()) {
                ImageView imageView = new ImageView(activity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(imageView, new FrameLayout.LayoutParams(size, size));
                MyGlide.GlideImageNoSize(activity, photos.get(position).toString(), imageView);
                TextView remove = new TextView(activity);
                remove.setText("×");
                remove.setTextColor(0xffffffff);
                remove.setBackgroundColor(0x80000000);
                remove.setGravity(Gravity.CENTER);
                int removeSize = ImageUtil.dp2px(activity, 18);
                cell.addView(remove, new FrameLayout.LayoutParams(removeSize, removeSize, Gravity.RIGHT | Gravity.TOP));
            } else {
                TextView add = new TextView(activity);
                add.setText("+");
                add.setTextSize(30);
                add.setTextColor(0xff999999);
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(0xfff2f2f2);
                cell.addView(add, new FrameLayout.LayoutParams(size, size));
            }
            return cell;
        }
    }
}
