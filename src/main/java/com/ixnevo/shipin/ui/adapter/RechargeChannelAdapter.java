package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.PayListBean;
import com.ixnevo.shipin.ui.utils.MyGlide;

import java.util.List;

/**
 * Pay channel rows (icon, name, a tick on the chosen one); a tap goes to onRechargeClick with the
 * row position, and the caller moves the choice.
 */
public class RechargeChannelAdapter extends BaseRecAdapter<PayListBean.PalChannelBean, RechargeChannelAdapter.ViewHolder> {

    onRechargeClick rechargeClickListener;

    public RechargeChannelAdapter(List<PayListBean.PalChannelBean> list, Activity activity) {
        super(list, activity);
    }

    public void setOnRechargeClick(onRechargeClick rechargeClickListener) {
        this.rechargeClickListener = rechargeClickListener;
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_recharge_channel);
        // Inflated without a parent, so the row is given the full width here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, PayListBean.PalChannelBean bean, final int position) {
        MyGlide.GlideImageNoSize(activity, bean.getIcon(), holder.itemRechargeChannelImg);
        holder.itemRechargeChannelTitle.setText(bean.getTitle());
        holder.itemRechargeChannelCheck.setChecked(bean.choose);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rechargeClickListener != null) {
                    rechargeClickListener.onRecharge(position);
                }
            }
        });
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_recharge_channel_img)
        ImageView itemRechargeChannelImg;
        @BindView(R.id.item_recharge_channel_title)
        TextView itemRechargeChannelTitle;
        @BindView(R.id.item_recharge_channel_check)
        CheckBox itemRechargeChannelCheck;

        ViewHolder(View view) {
            super(view);
        }
    }

    public interface onRechargeClick {
        void onRecharge(int position);
    }
}
