/*
 * Base activity that shows any MessageEvent posted on EventBus.getDefault() as a long Snackbar
 * while the activity is started.
 */
package com.talnezo.ui.base;

import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.ui.base.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActionBarActivity extends AppCompatActivity {

  protected TextView toolbarTitle;

  protected void setupTabs(ViewPager viewPager) {
    ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Registration lasts only from onStart to onStop, so messages posted while the activity is
    // stopped are not shown by it.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Subscribe
  public void onMessageEvent(MessageEvent event) {
    // A string message wins; otherwise messageRes is resolved, so each event needs one or the
    // other.
    String message = event.message != null ? event.message : getString(event.messageRes);
    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    // The action button is added only when a listener is set, and actionRes then supplies its
    // label.
    if (event.actionListener != null) snackbar.setAction(event.actionRes, event.actionListener);
    snackbar.show();
  }
}
