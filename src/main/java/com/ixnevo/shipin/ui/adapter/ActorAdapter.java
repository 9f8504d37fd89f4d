/*
 * Renders actors as grid cells in the item_banner_bottom layout. Each cell shows the actor's
 * avatar, loaded through MyGlide, and the actor's name. The avatar size is computed once in the
 * constructor and applied to every cell's image.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.Actor;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;

import java.util.List;

public class ActorAdapter extends BaseListAdapter<Actor> {
    public ActorAdapter(Activity mContext, int imageSize, List<Actor> mList) {
        super(mContext, mList);
        // The avatar side is fixed at 60dp and converted once to pixels for the activity.
        this.imageSizePx = ImageUtil.dp2px(mContext, 60.0F);

    }

    int imageSizePx;

    @Override
    public View getOwnView(int mPosition, Actor mapApp, View mLayout, ViewGroup parent) {
        ViewHolder holder = new ViewHolder(mLayout);
        // Width and height are both set to the same pixel size, so the image view is square before
        // the avatar loads.
        ViewGroup.LayoutParams layoutParams = holder.mItemStoreBannerBottomImg.getLayoutParams();
        layoutParams.height = this.imageSizePx;
        layoutParams.width = this.imageSizePx;
        holder.mItemStoreBannerBottomImg.setLayoutParams(layoutParams);
        // Set visible on every bind, regardless of the layout's initial visibility.
        holder.mItemStoreBannerBottomImg.setVisibility(View.VISIBLE);
        MyGlide.GlideCicleHead(activity, mapApp.getAvatar(), holder.mItemStoreBannerBottomImg);
        holder.mItemStoreBannerBottomText.setText(mapApp.getActor_name());
        return mLayout;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_banner_bottom;
    }

    class ViewHolder {

        /**
         * 底部图片
         */
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        /**
         * 底部标题
         */
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;

        /**
         * 底部整个背景
         */
        @BindView(R.id.item_store_banner_bottom_layout)
        RelativeLayout item_store_banner_bottom_layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
