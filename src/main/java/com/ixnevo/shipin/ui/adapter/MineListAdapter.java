/*
 * Builds the rows of the mine list from MineModel items in three forms. A nonzero ad_type gives a
 * padded ad container. An online item is inflated from list_mine_list with its title, description
 * and remote icon. Other items fill the given convertView through ViewHolder with icon, title, top
 * line and either an unread badge or a subtitle. getViewByRes reports item_minelist to the base
 * class.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BWNApplication;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.MineModel;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.LoginUtils;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.SizeAnmotionTextview;

import java.util.List;

public class MineListAdapter extends BaseListAdapter<MineModel> {

    /**
     * Replaced by the holder of each local row as it is built; it is only read inside the same
     * getOwnView call.
     */
    private ViewHolder viewHolder;

    public MineListAdapter(Activity activity, List<MineModel> items) {
        super(activity, items);
    }

    @Override
    public View getOwnView(int position, MineModel item, View convertView, ViewGroup parent) {
        // Ad rows ignore convertView and build a new RelativeLayout each time, padded 10dp on
        // every side with the ad background color.
        if (item.ad_type != 0) {

            RelativeLayout relativeLayout = new RelativeLayout(activity);
            convertView = relativeLayout;
            // Inflating with a null parent means the ad layout's own root layout params are not
            // applied inside the RelativeLayout.
            FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.list_ad_view, null, false);
            frameLayout.setBackgroundColor(0);
            int dp10 = ImageUtil.dp2px(activity, 10.0F);
            relativeLayout.setPadding(dp10, dp10, dp10, dp10);
            relativeLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.pay_vip_background));
            relativeLayout.addView(frameLayout);
            LoginUtils.log(LoginUtils.LOG.LOGI, "advertising", "MineListAdapter advertising:" + item.getAd_type());
            BWNApplication mApplication = BWNApplication.applicationContext;
            // The ad is requested only when the app-wide ad flag and entry 8 of showAdvertise are
            // both true; otherwise the padded container is returned empty.
            if (mApplication.isShowAdvertising && mApplication.showAdvertise[8]) {
                frameLayout.setLabelFor(17);
                item.setAd(activity, frameLayout, 1, "YOUR_AD_SLOT_ID");

            }
        } else {

            if (!item.isonLine) {
                // Local rows bind straight onto the convertView passed in, so the caller must
                // supply the item_minelist view here.
                viewHolder = new ViewHolder(convertView);
                String message_noread_num = item.message_noread_num;
                // An unread count wins over the subtitle: when it is set, the round badge shows
                // the count and the subtitle is hidden. Otherwise the subtitle shows only if
                // non-null.
                if (message_noread_num != null) {
                    viewHolder.fragment_mine_user_info_paylayout_notice_text.setText(message_noread_num);
                    viewHolder.fragment_mine_user_info_paylayout_notice_text.setVisibility(View.VISIBLE);
                    viewHolder.fragment_mine_user_info_paylayout_notice_text.setBackground(MyShape.setMyshapeOVAL());
                    viewHolder.mine_list_subtitle.setVisibility(View.GONE);
                } else if (item.subTitle != null) {
                    viewHolder.mine_list_subtitle.setVisibility(View.VISIBLE);
                    viewHolder.mine_list_subtitle.setText(item.subTitle);
                } else {
                    viewHolder.mine_list_subtitle.setVisibility(View.GONE);
                }

                if (item.isTopLine) {
                    viewHolder.mine_top_line.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mine_top_line.setVisibility(View.GONE);
                }

                viewHolder.mine_list_icon.setImageResource(item.iconLocal);
                viewHolder.mine_list_title.setText(item.title);
                // Only the last row hides its bottom divider view_03.
                if (position == items.size() - 1) {
                    viewHolder.view_03.setVisibility(View.GONE);
                }
            } else {
                // Online rows also ignore convertView and inflate a fresh layout on every call.
                convertView = LayoutInflater.from(activity).inflate(R.layout.list_mine_list, null, false);
                ViewHolderOnLine viewHolderOnLine = new ViewHolderOnLine(convertView);
                viewHolderOnLine.list_mine_list_title.setMyText(item.title, 4, ContextCompat.getColor(activity, R.color.maincolor));
                viewHolderOnLine.list_mine_list_subtitle.setVisibility(View.VISIBLE);
                viewHolderOnLine.list_mine_list_subtitle.setText(item.desc);
                MyGlide.GlideImageNoSize(activity, item.icon, viewHolderOnLine.list_mine_list_icon);
            }
        }

        return convertView;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_minelist;
    }

    /**
     * Fields are filled by ButterKnife.bind through MineListAdapter$ViewHolder_ViewBinding, so a
     * view missing from the row fails at construction.
     */
    public class ViewHolder {
        @BindView(R.id.mine_list_icon)
        ImageView mine_list_icon;
        @BindView(R.id.mine_list_title)
        TextView mine_list_title;
        @BindView(R.id.mine_list_subtitle)
        TextView mine_list_subtitle;
        @BindView(R.id.mine_top_line)
        View mine_top_line;
        @BindView(R.id.view_03)
        View view_03;
        @BindView(R.id.fragment_mine_user_info_paylayout_notice_text)
        TextView fragment_mine_user_info_paylayout_notice_text;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the views of the online row layout the same way, through
     * MineListAdapter$ViewHolderOnLine_ViewBinding.
     */
    class ViewHolderOnLine {


        @BindView(R.id.list_mine_list_layout)
        public RelativeLayout list_mine_list_layout;
        @BindView(R.id.list_mine_list_icon)
        public ImageView list_mine_list_icon;
        @BindView(R.id.list_mine_list_title)
        public SizeAnmotionTextview list_mine_list_title;
        @BindView(R.id.list_mine_list_subtitle)
        public SizeAnmotionTextview list_mine_list_subtitle;

        public ViewHolderOnLine(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
