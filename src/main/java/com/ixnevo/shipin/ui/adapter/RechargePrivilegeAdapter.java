package com.ixnevo.shipin.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.base.BaseRecAdapter;
import com.ixnevo.shipin.base.BaseRecViewHolder;
import com.ixnevo.shipin.model.VipPayBean;
import com.ixnevo.shipin.ui.utils.MyGlide;

import java.util.List;

/**
 * VIP privilege tiles: an icon over its title.
 */
public class RechargePrivilegeAdapter extends BaseRecAdapter<VipPayBean.VipPrivilege, RechargePrivilegeAdapter.ViewHolder> {

    public RechargePrivilegeAdapter(List<VipPayBean.VipPrivilege> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public ViewHolder onCreateHolder() {
        View view = getViewByRes(R.layout.item_recharge_privilege);
        // Inflated without a parent, so the row is given the full width here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onHolder(ViewHolder holder, VipPayBean.VipPrivilege bean, int position) {
        MyGlide.GlideImageNoSize(activity, bean.img, holder.itemRechargePrivilegeImg);
        holder.itemRechargePrivilegeTitle.setText(bean.title);
    }

    class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_recharge_privilege_img)
        ImageView itemRechargePrivilegeImg;
        @BindView(R.id.item_recharge_privilege_title)
        TextView itemRechargePrivilegeTitle;

        ViewHolder(View view) {
            super(view);
        }
    }
}
