/*
 * Shows withdrawal amount options as list rows, each row giving the money and currency from its
 * bean. A chosen row gets a maincolor outline and text, and every other row is grey. Every row is
 * sized to half the screen width minus 15dp, whatever layout width it was given.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseListAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.WithDrawListBean;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class WithDrawAdapter extends BaseListAdapter<WithDrawListBean> {
    public WithDrawAdapter(Activity activity, List<WithDrawListBean> lists) {
        super(activity, lists);
    }

    @Override
    public View getOwnView(int position, WithDrawListBean bean, View view, ViewGroup parent) {
        // A new holder is made on each call, so its views are looked up again every time a row is
        // bound, recycled or not.
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemWithDrawTitle.setText(bean.money);
        viewHolder.itemWithDrawNeedPrice.setText(bean.currency);
        // Both branches build the same rounded shape and differ only in colour, so the chosen row
        // is marked by colour alone.
        if (bean.isChose) {
            viewHolder.item_with_draw_layout.setBackground(MyShape.setMyshape(activity, ImageUtil.dp2px(activity, 2), ImageUtil.dp2px(activity, 2),
                    ImageUtil.dp2px(activity, 2),
                    ImageUtil.dp2px(activity, 2), 1, ContextCompat.getColor(activity, R.color.maincolor), 0
            ));
            viewHolder.itemWithDrawTitle.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
            viewHolder.itemWithDrawNeedPrice.setTextColor(ContextCompat.getColor(activity, R.color.maincolor));
        } else {
            viewHolder.item_with_draw_layout.setBackground(MyShape.setMyshape(activity, ImageUtil.dp2px(activity, 2), ImageUtil.dp2px(activity,
                    2),
                    ImageUtil.dp2px(activity, 2),
                    ImageUtil.dp2px(activity, 2), 1, ContextCompat.getColor(activity, R.color.gray_9), 0));
            viewHolder.itemWithDrawTitle.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
            viewHolder.itemWithDrawNeedPrice.setTextColor(ContextCompat.getColor(activity, R.color.gray_9));
        }
        //修改布局大小
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.item_with_draw_layout.getLayoutParams();
        // About two rows per screen width, e.g. a 1080 px screen at density 3 gives 540 - 45 = 495
        // px.
        lp.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() / 2 - ImageUtil.dp2px(activity, 15);
        viewHolder.item_with_draw_layout.setLayoutParams(lp);
        return view;
    }

    @Override
    public int getViewByRes() {
        return R.layout.item_with_draw;
    }

    /**
     * Unlike the holder in VideoInfoOptionIAdapter, this one binds its own fields by calling
     * ButterKnife.bind in its constructor.
     */
    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_with_draw_title)
        TextView itemWithDrawTitle;
        @BindView(R.id.item_with_draw_need_price)
        TextView itemWithDrawNeedPrice;
        @BindView(R.id.item_with_draw_layout)
        LinearLayout item_with_draw_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
