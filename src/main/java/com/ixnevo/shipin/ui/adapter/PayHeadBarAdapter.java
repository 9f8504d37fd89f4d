/*
 * Shows recharge plans as cards in a RecyclerView, where each PayListBean gives a plan name, a
 * current price, a struck-through original price and an optional tag badge. onHolder sizes every
 * card to a third of the screen minus margins, styles it as selected or not from isChoose, and
 * forwards taps to an onRechargeClick listener with the item position. The adapter itself never
 * changes isChoose.
 */
package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.PayListBean;
import com.ixnevo.shipin.ui.utils.ImageUtil;
import com.ixnevo.shipin.ui.utils.MyShape;
import com.ixnevo.shipin.ui.utils.MyToash;
import com.ixnevo.shipin.utils.ScreenSizeUtils;

import java.util.List;

public class PayHeadBarAdapter extends BaseRecAdapter<PayListBean, PayHeadBarAdapter.ViewHolder> {

    public List<PayListBean> list;
    /**
     * Must be set through setOnRechargeClick before any card is tapped, because the click handler
     * calls it without a null check.
     */
    public onRechargeClick onRechargeClick;

    public PayHeadBarAdapter(List<PayListBean> list, Activity context) {
        super(list,context);
        this.list = list;
    }

    public void setOnRechargeClick(PayHeadBarAdapter.onRechargeClick onRechargeClick) {
        this.onRechargeClick = onRechargeClick;
    }

    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_recharge_vip));
    }

    @Override
    public void onHolder(ViewHolder holder, final PayListBean data, final int position) {
        holder.payItemDate.setText(data.title);
        holder.payItemTitle.setText(data.current_price);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(data.original_price);
        // The strikethrough covers the whole original price text.
        ssb.setSpan(new StrikethroughSpan(),0,ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.payItemDesc.setText(ssb);

        MyToash.Log("PayHeadBarAdapter",TextUtils.isEmpty(data.tag) +"");

        if (!TextUtils.isEmpty(data.tag)){
            holder.item_pay_head_layout.setVisibility(View.VISIBLE);
            holder.item_pay_head_tv.setText(data.tag);

            // A two-character tag gets the short badge image, and its width is 20dp scaled by
            // 170/85. The multiply comes before the divide so the integer math keeps precision: at
            // density 2 this is 40*170/85 = 80 px.
            if (data.tag.length()==2){
                ViewGroup.LayoutParams layoutParams = holder.item_pay_head_layout.getLayoutParams();
                layoutParams.width=ImageUtil.dp2px(activity,20)*170/85;
                holder.item_pay_head_layout.setLayoutParams(layoutParams);

                holder.item_pay_head_layout.setBackgroundResource(R.mipmap.img_head_discount_short);

            }
        }else {
            holder.item_pay_head_layout.setVisibility(View.GONE);
        }

        // The cast assumes the badge's parent is a FrameLayout, and its 10dp left margin is set
        // even when the badge is hidden.
        FrameLayout.LayoutParams light1=(FrameLayout.LayoutParams)holder.item_pay_head_layout.getLayoutParams();
        light1.leftMargin=ImageUtil.dp2px(activity,10);
        holder.item_pay_head_layout.setLayoutParams(light1);

        //每个item的宽度
        FrameLayout.LayoutParams light=(FrameLayout.LayoutParams)holder.itemRechargeLayout.getLayoutParams();
        // Three cards share the screen width, each 20dp narrower than a third; for example, a
        // screen 1080 px wide at density 3 gives 360 - 60 = 300 px.
        int width=ScreenSizeUtils.getInstance(activity).getScreenWidth()/3-ImageUtil.dp2px(activity,20);
        light.width=width;
        light.setMargins(ImageUtil.dp2px(activity,10),ImageUtil.dp2px(activity,10),0,0);
        // Only the last card gets a 10dp right margin, so the row ends with the same gap it starts
        // with.
        if (position==(list.size()-1))
            light.rightMargin=ImageUtil.dp2px(activity,10);
        holder.itemRechargeLayout.setLayoutParams(light);

        // Both branches set the background and text colours, so a recycled holder never keeps the
        // previous item's selection look.
        if (data.isChoose) {
            holder.itemRechargeLayout.setBackground(MyShape.setMyshapeStroke(activity, 4, 1, ContextCompat.getColor(activity, R.color.recharge_line), ContextCompat.getColor(activity,R.color.recharge_bg)));
            holder.payItemDate.setTextColor(ContextCompat.getColor(activity, R.color.recharge_movieticket_article));
            holder.payItemDesc.setTextColor(ContextCompat.getColor(activity, R.color.recharge_movieticket_date));

        }else{
            holder.itemRechargeLayout.setBackground(MyShape.setMyshapeStroke(activity,4,1,ContextCompat.getColor(activity,R.color.lightgray),0));
            holder.payItemDate.setTextColor(ContextCompat.getColor(activity,R.color.gray5));
            holder.payItemDesc.setTextColor(ContextCompat.getColor(activity,R.color.gray1));
        }

        // The listener captures position at bind time and passes only that index back, so the
        // listener decides what a tap changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRechargeClick.onRecharge(position);
            }
        });
    }

    /**
     * The fields are package-visible so the generated binding class can assign and clear them.
     */
    class ViewHolder extends BaseRecViewHolder{
        @BindView(R.id.pay_item_date)
        TextView payItemDate;
        @BindView(R.id.pay_item_title)
        TextView payItemTitle;
        @BindView(R.id.pay_item_desc)
        TextView payItemDesc;
        @BindView(R.id.item_recharge_layout)
        LinearLayout itemRechargeLayout;
        @BindView(R.id.item_pay_head_tv)
        TextView item_pay_head_tv;
        @BindView(R.id.item_pay_head_layout)
        LinearLayout item_pay_head_layout;

        ViewHolder(View v) {
            super(v);
        }
    }

    public interface onRechargeClick {
        void onRecharge(int position);
    }
}
