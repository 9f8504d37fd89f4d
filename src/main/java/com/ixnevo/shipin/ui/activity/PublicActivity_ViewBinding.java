package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

/**
 * Binds PublicActivity's top bar and bottom edit bar, and sends the back, right-button, select-all
 * and delete clicks to target.onClick.
 */
public class PublicActivity_ViewBinding implements Unbinder {
  private PublicActivity target;

  private View publicSnsTopbarBackView;
  private View publicSnsTopbarRightOtherView;
  private View activityPublicChooseView;
  private View activityPublicManageView;

  @UiThread
  public PublicActivity_ViewBinding(PublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicActivity_ViewBinding(final PublicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack' and method 'onClick'");
    target.publicSnsTopbarBack = Utils.castView(view, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    publicSnsTopbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.publicSnsTopbarTitle = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'publicSnsTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther' and method 'onClick'");
    target.publicSnsTopbarRightOther = Utils.castView(view, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    publicSnsTopbarRightOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    target.activityPublicEditLayout = Utils.findRequiredViewAsType(source, R.id.activity_public_edit_layout, "field 'activityPublicEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_public_choose, "field 'activityPublicChoose' and method 'onClick'");
    target.activityPublicChoose = Utils.castView(view, R.id.activity_public_choose, "field 'activityPublicChoose'", TextView.class);
    activityPublicChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_public_manage, "field 'activityPublicManage' and method 'onClick'");
    target.activityPublicManage = Utils.castView(view, R.id.activity_public_manage, "field 'activityPublicManage'", TextView.class);
    activityPublicManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicSnsTopbarBack = null;
    target.publicSnsTopbarTitle = null;
    target.publicSnsTopbarRightOther = null;
    target.publicSnsTopbarRightTv = null;
    target.activityPublicEditLayout = null;
    target.activityPublicChoose = null;
    target.activityPublicManage = null;

    publicSnsTopbarBackView.setOnClickListener(null);
    publicSnsTopbarBackView = null;
    publicSnsTopbarRightOtherView.setOnClickListener(null);
    publicSnsTopbarRightOtherView = null;
    activityPublicChooseView.setOnClickListener(null);
    activityPublicChooseView = null;
    activityPublicManageView.setOnClickListener(null);
    activityPublicManageView = null;
  }
}
