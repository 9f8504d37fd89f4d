package com.ixnevo.shipin.ui.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevo.shipin.R;

/**
 * Binds AboutUsActivity's about rows and company line.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {
  private AboutUsActivity target;

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
    this.target = target;

    target.activityAboutList = Utils.findRequiredViewAsType(source, R.id.activity_about_list, "field 'activityAboutList'", ListView.class);
    target.activityAboutCompany = Utils.findRequiredViewAsType(source, R.id.activity_about_company, "field 'activityAboutCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityAboutList = null;
    target.activityAboutCompany = null;
  }
}
