/*
 * Lists coupon video entries, one row per BaseVideo, showing its cover, name, expiry time and
 * cost. Row sizes follow the screen width: the constructor fixes the cover size once, and onHolder
 * applies that size plus a row size to every bound row, then loads the cover through MyGlide. Rows
 * are inflated from the item_movieticket layout in onCreateHolder.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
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
import com.ixnevo.shipin.model.BaseVideo;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyGlide;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.view.screcyclerview.SCOnItemClickListener;
import com.ixnevo.shipin.utils.LanguageUtil;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class UseCouponAdapter extends BaseRecAdapter<BaseVideo,UseCouponAdapter.ViewHolder> {
    /**
     * Cover size in pixels, computed once from the screen width and reused for every row.
     */
    private int imageWidth,imageHeight;

    public UseCouponAdapter(List<BaseVideo> items, Activity activity, SCOnItemClickListener onItemClickListener) {
        super(items, activity, onItemClickListener);
        // Cover width is 28% of the screen and height is 0.5714 of that width, each cut to an int.
        // On a 1080 px wide screen, 1080 × 0.28 = 302.4 gives 302, and 302 × 0.5714 ≈ 172.6 gives
        // 172.
        imageWidth = (int) (ScreenSizeUtils.getInstance(activity).getScreenWidth() * 0.28f);
        imageHeight = (int) (imageWidth * 0.5714f);
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_movieticket));
    }

    @Override
    public void onHolder(ViewHolder holder, BaseVideo bean, int position) {
        holder.itemMovieTicketTime.setText(bean.expire_at);
        // Cost is inserted into the localized item_pay_movietacket format string, so that string
        // must hold one placeholder that accepts the type of cost.
        holder.itemMovieTicketNum.setText(String.format(LanguageUtil.getString(activity, R.string.item_pay_movietacket), bean.cost));
        holder.itemMovieTicketTitle.setText(bean.video_name);

        // The holder's existing params are changed and set back, so the cover gets the fixed size
        // every time a row is bound.
        ViewGroup.LayoutParams layoutParams = holder.itemMovieTicketImg.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        holder.itemMovieTicketImg.setLayoutParams(layoutParams);
        MyGlide.GlideImageNoSize(activity,  bean.cover,holder.itemMovieTicketImg);

        // This cast holds only while the row container's parent in item_movieticket is a
        // LinearLayout; any other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.item_movieTicket_layout.getLayoutParams();
        // The row is the screen width less 20 dp and 30 dp taller than the cover, with both dp
        // values converted by ImageUtil.dp2px. With the 172 px cover above, the height is 172 plus
        // the pixel value of 30 dp.
        layoutParams1.width = ScreenSizeUtils.getInstance(activity).getScreenWidth() - ImageUtil.dp2px(activity, 20.0f);
        layoutParams1.height = imageHeight + ImageUtil.dp2px(activity, 30.0f);
        holder.item_movieTicket_layout.setLayoutParams(layoutParams1);
        // A new white background drawable is built by MyShape on each bind rather than shared
        // between rows.
        holder.item_movieTicket_layout.setBackground(
                MyShape.setMyshape(26, 26, 26, 26, ContextCompat.getColor(activity, R.color.white)));
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_movieTicket_time)
        TextView itemMovieTicketTime;
        @BindView(R.id.item_movieTicket_img)
        ImageView itemMovieTicketImg;
        @BindView(R.id.item_movieTicket_title)
        TextView itemMovieTicketTitle;
        @BindView(R.id.item_movieTicket_num)
        TextView itemMovieTicketNum;
        @BindView(R.id.item_movieTicket_layout)
        View item_movieTicket_layout;

        ViewHolder(View view) {

            super(view);
        }

    }
}
