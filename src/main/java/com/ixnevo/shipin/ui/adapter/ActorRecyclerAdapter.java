/*
 * Shows actors as cards in a recycler list. For each card it sizes the avatar frame, loads the
 * avatar through MyGlide and sets the name. Two constructor flags shape every card. compact picks
 * a 50dp or 60dp avatar and turns on tighter padding, smaller text and an
 * item_store_banner_bottom_daoyan tag for type-2 actors. style decides whether the frame is square
 * or a quarter of the screen wide. Item clicks go to the listener handed to the base adapter.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.Actor;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class ActorRecyclerAdapter extends BaseRecAdapter<Actor, ActorRecyclerAdapter.ViewHolder> {
    /**
     * Fixed for the adapter's lifetime, so every recycled holder takes the same branch and
     * compact-only changes never need undoing.
     */
    private boolean compact;
    int imageSize;
    private int style;

    public ActorRecyclerAdapter(boolean compact, Activity mContext, List<Actor> mList, SCOnItemClickListener onItemClickListener, int style) {
        super(mList, mContext, onItemClickListener);
        this.style = style;
        this.compact = compact;
        // Either 50dp or 60dp, converted to pixels once here and reused as the frame height for
        // every card.
        this.imageSize = ImageUtil.dp2px(mContext, compact ? 50.0F : 60.0F);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_videoinfo_actor));
    }

    @Override
    public void onHolder(ViewHolder view, Actor mapApp, int mPosition) {
        ViewGroup.LayoutParams layoutParams = view.item_store_banner_bottom_FrameLayout.getLayoutParams();
        layoutParams.height = this.imageSize;
        // Style 2 makes the frame square. Any other style keeps imageSize as the height but spans
        // a quarter of the screen width, for example 270px on a 1080px-wide screen.
        if (this.style == 2) {
            layoutParams.width = this.imageSize;
        } else {
            layoutParams.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() / 4;
        }
        view.item_store_banner_bottom_FrameLayout.setLayoutParams(layoutParams);
        view.mItemStoreBannerBottomImg.setVisibility(View.VISIBLE);
        MyGlide.GlideCicleHead(activity, mapApp.getAvatar(), view.mItemStoreBannerBottomImg);
        view.mItemStoreBannerBottomText.setText(mapApp.getActor_name());
        if (this.compact) {
            view.item_store_banner_layout.setPadding(0, ImageUtil.dp2px(activity, 10.0F), ImageUtil.dp2px(activity, 20.0F), 0);
            // The cast requires item_store_banner_bottom's parent to be a LinearLayout; otherwise
            // it throws ClassCastException.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) view.item_store_banner_bottom.getLayoutParams();
            layoutParams1.bottomMargin = 0;
            view.item_store_banner_bottom.setLayoutParams(layoutParams1);
            view.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11.0F);
            // Only type 2 shows the tag, on a black background built by MyShape with a 30dp value.
            // Other types hide it, so a reused holder does not keep the tag. Outside compact mode,
            // this method never changes the tag's visibility.
            if (mapApp.getType() == 2) {
                view.item_store_banner_bottom_daoyan.setVisibility(View.VISIBLE);
                view.item_store_banner_bottom_daoyan.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30.0F), ContextCompat.getColor(activity, R.color.black)));
            } else {
                view.item_store_banner_bottom_daoyan.setVisibility(View.GONE);
            }
        }
    }

    class ViewHolder extends BaseRecViewHolder {


        @BindView(R.id.item_store_banner_bottom_FrameLayout)
        View item_store_banner_bottom_FrameLayout;
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;
        @BindView(R.id.item_store_banner_bottom_daoyan)
        TextView item_store_banner_bottom_daoyan;
        @BindView(R.id.item_store_banner_bottom)
        LinearLayout item_store_banner_bottom;
        @BindView(R.id.item_store_banner_layout)
        LinearLayout item_store_banner_layout;
        ViewHolder(View view) {
            super(view);
        }
    }
}
