/*
 * Shows a list of Channels in a RecyclerView, each row holding a circular icon and the channel
 * name. BaseRecAdapter creates holders through onCreateHolder and calls onHolder for each item.
 * onHolder resizes the icon to a fixed square computed once in the constructor.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.Channels;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;

import java.util.List;

public class ChannelRecyclerAdapter extends BaseRecAdapter<Channels, ChannelRecyclerAdapter.ViewHolder> {

    /**
     * Icon edge in pixels, set to 50 dp at construction.
     */
    int imageSize = 0;

    public ChannelRecyclerAdapter(Activity activity, List<Channels> listData, SCOnItemClickListener scOnItemClickListener) {
        super(listData, activity, scOnItemClickListener);
        imageSize = ImageUtil.dp2px(activity, 50);
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_banner_bottom));
    }

    @Override
    public void onHolder(ViewHolder holder, Channels channels, int i) {
        // The cast requires the image view's parent in item_banner_bottom to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mItemStoreBannerBottomImg.getLayoutParams();
        params.height = imageSize;
        params.width = imageSize;
        // The top margin is half the icon edge; at a density of 2, the edge is 100 px and the
        // margin is 50 px.
        params.topMargin = imageSize/2;
        holder.mItemStoreBannerBottomImg.setLayoutParams(params);
        holder.mItemStoreBannerBottomImg.setVisibility(View.VISIBLE);
        MyGlide.GlideCicleHead2(activity, channels.getIcon(), holder.mItemStoreBannerBottomImg);
        holder.mItemStoreBannerBottomText.setText(channels.getChannel_name());
    }

}
