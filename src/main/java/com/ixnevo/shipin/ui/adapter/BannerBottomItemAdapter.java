/*
 * Draws rows of a MainTags list in one of two styles, chosen by flag. With flag 0, each row shows
 * a circular icon and a small title. With any other value, the text view becomes a screen-wide,
 * gray, rounded label in red showing the item's name. BaseListAdapter inflates the row from
 * getViewByRes and hands it to getOwnView for each position. The constructor computes sizes from
 * the screen width once. setFlag changes the style only for rows drawn after the call.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.model.MainTags;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class BannerBottomItemAdapter extends BaseListAdapter<MainTags> {

    /**
     * Zero selects the icon-and-title style; every other value selects the text-label style.
     */
    private int flag = 0;
    private int itemWidth;
    private int itemHeight;
    private int cornerRadius;

    public BannerBottomItemAdapter(Activity activity, int flag, List<MainTags> datas) {
        super(activity, datas);
        this.flag = flag;
        // Integer math: with a 1080 px screen and 50 dp equal to 150 px, itemWidth is (1080 - 150)
        // / 4 = 232, and itemHeight is 232 * 48 / 96 = 116. itemWidth is used only to derive
        // itemHeight.
        itemWidth = (ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity,50)) / 4;
        itemHeight = itemWidth * 48 / 96;
        cornerRadius = ImageUtil.dp2px(activity,4);
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public View getOwnView(final int position, MainTags data, View view, final ViewGroup viewGroup) {

        // The passed row view is bound afresh on every call; no holder is stored on the view for
        // reuse.
        ViewHolder holder = new ViewHolder(view);
        if (flag == 0) {
            holder.mItemStoreBannerBottomImg.setVisibility(View.VISIBLE);
            MyGlide.GlideCicleHead2(activity, data.icon, holder.mItemStoreBannerBottomImg);
            holder.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,11);
            holder.mItemStoreBannerBottomText.setText(items.get(position).title);
        } else {
            // The label spans the full screen width and uses the precomputed itemHeight. The
            // visibility of the image view is not touched in this branch.
            ViewGroup.LayoutParams params = holder.mItemStoreBannerBottomText.getLayoutParams();
            params.width = ScreenSizeUtils.getInstance(activity).getScreenWidth();
            params.height = itemHeight;
            holder.mItemStoreBannerBottomText.setLayoutParams(params);
            holder.mItemStoreBannerBottomText.setBackground(MyShape.setMyshape(cornerRadius, ContextCompat.getColor(activity,R.color.graybg)));
            holder.mItemStoreBannerBottomText.setText(items.get(position).name);
            holder.mItemStoreBannerBottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            holder.mItemStoreBannerBottomText.setTextColor(ContextCompat.getColor(activity,R.color.red));
        }
        return view;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_banner_bottom;
    }

    class ViewHolder {
        @BindView(R.id.item_store_banner_bottom_img)
        ImageView mItemStoreBannerBottomImg;
        @BindView(R.id.item_store_banner_bottom_text)
        TextView mItemStoreBannerBottomText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
