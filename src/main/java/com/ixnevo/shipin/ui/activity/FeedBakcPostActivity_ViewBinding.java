/*
 * Binds FeedBakcPostActivity's top bar views, feedback text field, photo grid, photo count field,
 * submit label, percentage text and submit button through ButterKnife. The submit button is the
 * only view that gets a listener, and its clicks are forwarded to the activity's onClick. The
 * constructor looks up each view by id from source, which is the window's decor view unless one is
 * passed in, and any required view that is missing or of the wrong type fails here. unbind nulls
 * every field, then detaches the click listener, and refuses a second call.
 */
package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;
import com.ixnevo.shipin.ui.view.GridViewForScrollView;

public class FeedBakcPostActivity_ViewBinding implements Unbinder {
  private FeedBakcPostActivity target;

  /**
   * Holds the submit button separately from the target's field so unbind can still remove its
   * listener after the activity's reference is nulled.
   */
  private View activityFeedBackSubmitView;

  @UiThread
  public FeedBakcPostActivity_ViewBinding(FeedBakcPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBakcPostActivity_ViewBinding(final FeedBakcPostActivity target, View source) {
    this.target = target;

    View view;
    target.publicSnsTopbarRightTv = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_tv, "field 'publicSnsTopbarRightTv'", TextView.class);
    target.publicSnsTopbarRightImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_img, "field 'publicSnsTopbarRightImg'", ImageView.class);
    target.publicSnsTopbarRightOther = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right_other, "field 'publicSnsTopbarRightOther'", RelativeLayout.class);
    target.publicSnsTopbarRight = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_right, "field 'publicSnsTopbarRight'", LinearLayout.class);
    target.publicSnsTopbarBackImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'publicSnsTopbarBackImg'", ImageView.class);
    target.publicSnsTopbarBack = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back, "field 'publicSnsTopbarBack'", RelativeLayout.class);
    target.publicSnsTopbarTitle = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_title, "field 'publicSnsTopbarTitle'", TextView.class);
    target.publicSnsTopbarLayout = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_layout, "field 'publicSnsTopbarLayout'", RelativeLayout.class);
    target.activityFeedbackContent = Utils.findRequiredViewAsType(source, R.id.activity_feedback_content, "field 'activityFeedbackContent'", EditText.class);
    target.activityFeedbackPhoto = Utils.findRequiredViewAsType(source, R.id.activity_feedback_photo, "field 'activityFeedbackPhoto'", GridViewForScrollView.class);
    target.activityEditPhotoNumber = Utils.findRequiredViewAsType(source, R.id.activity_edit_photoNumber, "field 'activityEditPhotoNumber'", EditText.class);
    target.activitySubmit = Utils.findRequiredViewAsType(source, R.id.activitySubmit, "field 'activitySubmit'", TextView.class);
    // findRequiredView and castView are used in two steps because the raw view is needed both as
    // the typed field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.activity_feed_back_submit, "field 'activityFeedBackSubmit' and method 'onClick'");
    target.activityFeedBackSubmit = Utils.castView(view, R.id.activity_feed_back_submit, "field 'activityFeedBackSubmit'", RelativeLayout.class);
    activityFeedBackSubmitView = view;
    // DebouncingOnClickListener absorbs rapid repeat taps before doClick forwards the tapped view
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.activity_feedback_percentage = Utils.findRequiredViewAsType(source, R.id.activity_feedback_percentage, "field 'activity_feedback_percentage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBakcPostActivity target = this.target;
    // Clearing this.target before the fields means a second unbind call meets the null check and
    // throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.publicSnsTopbarRightTv = null;
    target.publicSnsTopbarRightImg = null;
    target.publicSnsTopbarRightOther = null;
    target.publicSnsTopbarRight = null;
    target.publicSnsTopbarBackImg = null;
    target.publicSnsTopbarBack = null;
    target.publicSnsTopbarTitle = null;
    target.publicSnsTopbarLayout = null;
    target.activityFeedbackContent = null;
    target.activityFeedbackPhoto = null;
    target.activityEditPhotoNumber = null;
    target.activitySubmit = null;
    target.activityFeedBackSubmit = null;
    target.activity_feedback_percentage = null;

    // Removing the listener drops the anonymous listener's hold on the activity, which it captured
    // as the final target parameter.
    activityFeedBackSubmitView.setOnClickListener(null);
    activityFeedBackSubmitView = null;
  }
}
