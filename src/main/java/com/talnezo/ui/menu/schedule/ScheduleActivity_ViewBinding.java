/*
 * Finds the schedule screen's app bar and view pager and stores them in ScheduleActivity after the
 * base class has bound its own views. unbind clears both fields and then the base bindings, and it
 * may only be called once.
 */
package com.talnezo.ui.menu.schedule;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.ui.base.BaseActionBarActivity_ViewBinding;

public class ScheduleActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  private ScheduleActivity target;

  @UiThread
  public ScheduleActivity_ViewBinding(ScheduleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutTab, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ScheduleActivity target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
