/*
 * Connects RechargeMovieTicketFragment to its inflated layout: the constructor finds each required
 * view by id, casts it and stores it in the matching fragment field. The header layout also gets a
 * debouncing click listener that forwards to the fragment's onClick. unbind reverses all of this
 * and may run only once.
 */
package com.ixnevo.shipin.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.screcyclerview.SCRecyclerView;

public class RechargeMovieTicketFragment_ViewBinding implements Unbinder {
    private RechargeMovieTicketFragment target;

    private View activityRechargeHeadLayoutView;

    @UiThread
    public RechargeMovieTicketFragment_ViewBinding(final RechargeMovieTicketFragment target, View source) {
        this.target = target;

        target.publicRecycleview = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'publicRecycleview'", SCRecyclerView.class);
        target.payMovieticketTv = Utils.findRequiredViewAsType(source, R.id.pay_movieticket_tv, "field 'payMovieticketTv'", TextView.class);
        target.fragmentMovieticketRcy = Utils.findRequiredViewAsType(source, R.id.fragment_movieticket_rcy, "field 'fragmentMovieticketRcy'", RecyclerView.class);
        target.activityUserImg = Utils.findRequiredViewAsType(source, R.id.activity_user_img, "field 'activityUserImg'", ImageView.class);
        target.activityUserName = Utils.findRequiredViewAsType(source, R.id.activity_user_name, "field 'activityUserName'", TextView.class);
        target.acitivityVipImg = Utils.findRequiredViewAsType(source, R.id.acitivity_vip_img, "field 'acitivityVipImg'", ImageView.class);
        target.activityVipTime = Utils.findRequiredViewAsType(source, R.id.activity_vip_time, "field 'activityVipTime'", TextView.class);
        // The header view is looked up once and used both for the field and for the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout' and method 'onClick'");
        target.activityRechargeHeadLayout = Utils.castView(view, R.id.activity_recharge_head_layout, "field 'activityRechargeHeadLayout'", LinearLayout.class);
        // Kept so that unbind can detach the listener after the fragment's field has been cleared.
        activityRechargeHeadLayoutView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before the fragment's own 800 ms
        // check is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeMovieTicketFragment target = this.target;
        // A second unbind finds target already null and fails here, not silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publicRecycleview = null;
        target.payMovieticketTv = null;
        target.fragmentMovieticketRcy = null;
        target.activityUserImg = null;
        target.activityUserName = null;
        target.acitivityVipImg = null;
        target.activityVipTime = null;
        target.activityRechargeHeadLayout = null;

        // Removing the listener drops the view's reference to the fragment through the anonymous
        // listener.
        activityRechargeHeadLayoutView.setOnClickListener(null);
        activityRechargeHeadLayoutView = null;
    }
}
