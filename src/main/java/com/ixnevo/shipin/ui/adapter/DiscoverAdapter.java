/*
 * Fills discover list rows from item_video_discovery, and each row is either a topic or an ad
 * depending on the model's ad_type. The constructor computes the image size once from the screen
 * width. A topic row then applies that size to its cover image and to the line beneath it before
 * loading the cover. An ad row hides the topic views and hands its ad container to the model.
 */
package com.ixnevo.shipin.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.Topic;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class DiscoverAdapter extends BaseRecAdapter<Topic, DiscoverAdapter.ViewHolder> {


    /**
     * These are set to the same activity and list passed to the base constructor.
     */
    public Activity activity;
    public List<Topic> list;

    public DiscoverAdapter(Activity activity, List<Topic> list, SCOnItemClickListener onItemClickListener) {
        super(list, activity, onItemClickListener);
        this.list = list;
        this.activity = activity;
        // Worked example: on a 1080px-wide screen where 20dp is 60px, a is 1020 and c is
        // 1020*316/702, which is 459 after integer division; multiplying before dividing keeps
        // that precision.
        a = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20);
        c = a * 316 / 702;

    }


    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_video_discovery));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onHolder(ViewHolder holder, Topic model, int position) {

        // ad_type 0 means a topic row; any other value takes the ad branch.
        if (model.ad_type == 0) {

            holder.item_video_discover_layout.setVisibility(View.VISIBLE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            holder.itemDiscoveryTitle.setText(model.getTopic_name());
            // The cover is sized a by c so that every topic image has the same width-to-height
            // ratio, whatever the screen.
            ViewGroup.LayoutParams layoutParams = holder.itemDiscoveryImg.getLayoutParams();
            layoutParams.width = a;
            layoutParams.height = c;
            ViewGroup.LayoutParams layoutParams1 = holder.fragment_discover_bottom_line.getLayoutParams();
            // The line under the image is 2dp narrower than the image itself.
            layoutParams1.width = a - ImageUtil.dp2px(activity, 2);
            holder.fragment_discover_bottom_line.setLayoutParams(layoutParams1);

            holder.itemDiscoveryImg.setLayoutParams(layoutParams);
            // The cover is loaded after its size is set; 5 is the corner argument passed to the
            // rounded-corner loader.
            MyGlide.GlideImageRoundedCornersNoSize(5, activity, model.getCover(), holder.itemDiscoveryImg);


        } else {
            // The ad branch hides both the topic layout and the ad container before passing the
            // container to the model's setAd.
            holder.item_video_discover_layout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setVisibility(View.GONE);
            holder.list_ad_view_layout.setLabelFor(13);

            model.setAd(activity, holder.list_ad_view_layout, 1, "YOUR_AD_SLOT_ID");


        }

    }

    /**
     * Fields are filled by DiscoverAdapter$ViewHolder_ViewBinding using the ids in the
     * annotations.
     */
    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_video_discover_layout)
        FrameLayout item_video_discover_layout;
        @BindView(R.id.item_discovery_title)
        TextView itemDiscoveryTitle;
        @BindView(R.id.item_discovery_img)
        ImageView itemDiscoveryImg;
        @BindView(R.id.fragment_discover_bottom_line)
        FrameLayout fragment_discover_bottom_line;

        @BindView(R.id.list_ad_view_layout)
        FrameLayout list_ad_view_layout;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
