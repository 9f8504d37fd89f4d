/*
 * Binds PayListBean recharge options to rows. Each row gets an optional tag badge, a price whose
 * first character is enlarged and bold, a title, a description and colors chosen by the bean's
 * isChoose flag. Tapping a row passes its bind-time position to the onRechargeClick listener. The
 * adapter itself never changes isChoose, so selected styling follows whatever the beans hold when
 * rows are bound.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.PayListBean;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;

import java.util.List;

public class RechargeMovieAdapter extends BaseRecAdapter<PayListBean, RechargeMovieAdapter.ViewHolder> {

    /**
     * The click handler calls this directly, so it must be set through setOnRechargeClick before
     * any row can be tapped.
     */
    onRechargeClick rechargeClickListener;
    /**
     * Same list object handed to the base class, so changes through either reference are seen by
     * both.
     */
    public List<PayListBean> list;

    public RechargeMovieAdapter(List<PayListBean> list, Activity activity) {
        super(list, activity);
        this.list = list;
    }

    public void setOnRechargeClick(onRechargeClick rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
    }

    @Override
    public RechargeMovieAdapter.ViewHolder onCreateHolder() {
        // With a null parent, the layout_* attributes on the row's root are not resolved against a
        // parent during inflation.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pay_gold_detail, null, false);
        return new RechargeMovieAdapter.ViewHolder(view);
    }

    @Override
    public void onHolder(final RechargeMovieAdapter.ViewHolder holder, PayListBean bean, final int position) {
        if (!TextUtils.isEmpty(bean.tag)) {
            holder.itemPayGoldHeadLayout.setVisibility(View.VISIBLE);
            // Only two-character tags get the narrower width and short background; other lengths
            // leave the head layout's params and background as they already are.
            if (bean.tag.length() == 2) {
                ViewGroup.LayoutParams layoutParams = holder.itemPayGoldHeadLayout.getLayoutParams();
                // Multiplying before dividing keeps integer precision, and the width comes out as
                // twice dp2px(20); for example, if that returns 40 px, then 170 * 40 / 85 = 80 px.
                layoutParams.width = 170 * ImageUtil.dp2px(activity, 20) / 85;
                holder.itemPayGoldHeadLayout.setLayoutParams(layoutParams);
                holder.itemPayGoldHeadLayout.setBackgroundResource(R.mipmap.img_head_discount_short);
            }
            holder.itemPayGoldTv.setText(bean.tag);
        } else {
            // The head layout is hidden here; the tag branch makes it visible again when a
            // recycled holder is bound to a later bean that has a tag.
            holder.itemPayGoldHeadLayout.setVisibility(View.GONE);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The spans cover only index 0, so current_price needs at least one character. For "30",
        // only "3" is drawn bold at 13 dp, because the true flag makes the size dip-based.
        builder.append(bean.current_price);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(styleSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.itemPayGoldDetailDetail.setText(builder);
        holder.itemPayGoldDetailArticle.setText(bean.title);
        holder.itemPayGoldDetailDate.setText(bean.desc);
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the previous bean's styling. Unselected rows pass 0 where selected rows pass the fill
        // color.
        if (bean.isChoose) {
            holder.item_recharge_layout.setBackground(MyShape.setMyshapeStroke(activity, 2, 1, ContextCompat.getColor(activity, R.color.recharge_line), ContextCompat.getColor(activity, R.color.recharge_bg)));
            holder.itemPayGoldDetailArticle.setTextColor(ContextCompat.getColor(activity, R.color.recharge_movieticket_article));
            holder.itemPayGoldDetailDate.setTextColor(ContextCompat.getColor(activity, R.color.recharge_movieticket_date));
        } else {
            holder.item_recharge_layout.setBackground(MyShape.setMyshapeStroke(activity, 2, 1, ContextCompat.getColor(activity, R.color.lightgray2), 0));
            holder.itemPayGoldDetailArticle.setTextColor(ContextCompat.getColor(activity, R.color.gray5));
            holder.itemPayGoldDetailDate.setTextColor(ContextCompat.getColor(activity, R.color.gray1));
        }
        // A new listener is attached on each bind and captures the position of that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rechargeClickListener.onRecharge(position);
            }
        });
    }

    /**
     * Fields are null until ButterKnife.bind in the constructor fills them through the matching
     * binding class.
     */
    class ViewHolder extends BaseRecViewHolder {

        @BindView(R.id.item_pay_gold_detail_article)
        TextView itemPayGoldDetailArticle;
        @BindView(R.id.item_pay_gold_detail_date)
        TextView itemPayGoldDetailDate;
        @BindView(R.id.item_pay_gold_detail_detail)
        TextView itemPayGoldDetailDetail;
        @BindView(R.id.item_pay_gold_tv)
        TextView itemPayGoldTv;
        @BindView(R.id.item_pay_gold_head_layout)
        LinearLayout itemPayGoldHeadLayout;
        @BindView(R.id.item_recharge_layout)
        RelativeLayout item_recharge_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface onRechargeClick {
        void onRecharge(int position);
    }
}
