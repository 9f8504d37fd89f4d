/*
 * Builds the rows of the user profile list from MineUserInfoBean items. Each row shows a title and
 * either an avatar image or a text value, plus an optional corner badge, a top line and a bottom
 * view. getOwnView binds the row view through a new ViewHolder on every call and first hands the
 * avatar ImageView to the registered avatarCallBack. It then sets each part of the row from the
 * bean's flags. Avatars given inline as base64 text are decoded and loaded by Glide with a circle
 * crop, and other avatar values go through MyGlide.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.MineUserInfoBean;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;

import java.util.List;

public class UserInfoAdapter extends BaseListAdapter<MineUserInfoBean> {

    /**
     * Tag for this adapter's log output through LoginUtils.
     */
    private static final String TAG = UserInfoAdapter.class.getSimpleName();

    public UserInfoAdapter(Activity activity, List<MineUserInfoBean> items) {
        super(activity, items);
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_mine_user_info;
    }

    @Override
    public View getOwnView(int position, MineUserInfoBean bean, View view, ViewGroup parent) {
        // A new holder binds the passed view on every call, so the view lookups run for each row
        // shown. The same view is returned at the end.
        ViewHolder viewHolder = new ViewHolder(view);
        // This runs for every row, avatar or not, before any flag is checked. avatarCallBack
        // therefore has to be set through setAvatarCallBack before rows are drawn.
        avatarCallBack.setAvatar(viewHolder.mUserInfoAvatar);
        if (bean.isAvatar) {
            viewHolder.mUserInfoAvatar.setVisibility(View.VISIBLE);
            LoginUtils.log(LoginUtils.LOG.LOGI, TAG, "avatar:" + bean.getAvatar());
            // An avatar that is empty or blank after trimming starts no image load.
            if (!TextUtils.isEmpty(bean.getAvatar().trim())) {
                // A value containing the text base64 is read as comma-separated parts, and only
                // the second part is decoded to bytes and given to Glide. The default head icon
                // shows while the image loads.
                if (bean.getAvatar().trim().contains("base64")) {
                    byte[] bytes = Base64.decode(bean.getAvatar().trim().split(",")[1], Base64.DEFAULT);
                    Glide.with(activity)
                            .load(bytes)
                            .placeholder(R.mipmap.icon_def_head)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))//圆形
                            .into(viewHolder.mUserInfoAvatar);

                } else {
                    MyGlide.GlideImageHeadNoSize(activity, bean.getAvatar(), viewHolder.mUserInfoAvatar);
                }
            }
        } else {
            // Rows without an avatar show the item name in the display text instead.
            viewHolder.mUserInfoDisplay.setText(bean.getItemName());
        }
        if (bean.isSubscript()) {
            viewHolder.jiaobiao.setVisibility(View.VISIBLE);
        }
        // Without a badge, the display text gets a 10 dp right margin and the badge is hidden.
        if (!bean.isSubscript()) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mUserInfoDisplay.getLayoutParams();
            layoutParams.rightMargin = ImageUtil.dp2px(activity, 10.0f);
            viewHolder.mUserInfoDisplay.setLayoutParams(layoutParams);
            viewHolder.mUserInfoDisplay.getLayoutParams();
            viewHolder.jiaobiao.setVisibility(View.GONE);
        }
        // The top line is set in both branches, so it follows the bean's flag on every bind.
        if (bean.isTopLine) {
            viewHolder.mine_top_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mine_top_line.setVisibility(View.GONE);
        }
        viewHolder.user_info_title.setText(bean.getTitle());

        // Only the final position hides bottom_view; with five items, that is position 4.
        if (position == items.size() - 1) {
            viewHolder.bottom_view.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.user_info_avatar)
        ImageView mUserInfoAvatar;
        @BindView(R.id.user_info_display)
        TextView mUserInfoDisplay;
        @BindView(R.id.user_info_avatar_container)
        RelativeLayout mUserInfoAvatarContainer;
        @BindView(R.id.user_info_title)
        TextView user_info_title;
        @BindView(R.id.jiaobiao)
        ImageView jiaobiao;
        @BindView(R.id.mine_top_line)
        View mine_top_line;
        @BindView(R.id.bottom_view)
        View bottom_view;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives each row's avatar ImageView. It has no default value and is set from outside
     * through setAvatarCallBack.
     */
    public avatarCallBack avatarCallBack;

    public void setAvatarCallBack(UserInfoAdapter.avatarCallBack avatarCallBack) {
        this.avatarCallBack = avatarCallBack;
    }

    /**
     * Hook that gives the caller each row's avatar view before the adapter fills it.
     */
    public interface avatarCallBack {
        void setAvatar(ImageView imageView);
    }

}
