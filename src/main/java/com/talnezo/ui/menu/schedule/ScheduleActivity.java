/*
 * Hosts the appointments schedule: a tabbed pager of upcoming and past appointments plus the
 * PayPal payment flow. onCreate binds views and creates the presenter, onPostCreate builds the
 * pager and may show a one-time payments notice, and onStart and onStop attach and detach the
 * view. Event bus handlers forward PayPal commands to the presenter, and the presenter calls back
 * into the ScheduleView methods to show dialogs or select a tab. Each confirmation dialog passes
 * its result back to the presenter.
 */
package com.talnezo.ui.menu.schedule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.PriceFormatter;
import com.talnezo.data.api.service.appointment.AppointmentService;
import com.talnezo.manager.SettingsManager;
import com.talnezo.manager.session.AppSession;
import com.talnezo.prefs.Preferences;
import com.talnezo.ui.base.BaseActionBarActivity;
import com.talnezo.ui.base.events.MessageEvent;
import com.talnezo.ui.events.PaypalCancelEvent;
import com.talnezo.ui.events.PaypalConnectedEvent;
import com.talnezo.ui.menu.schedule.commands.ShowPaypalCmd;
import com.talnezo.ui.menu.schedule.commands.UpdateAppointmentCmd;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleActivity extends BaseActionBarActivity implements SchedulePresenter.ScheduleView {

  @BindView(R.id.appBarLayoutTab)
  AppBarLayout appBarLayout;
  @BindView(R.id.viewpager)
  ViewPager viewPager;

  private SchedulePresenter presenter;

  /**
   * The id is stored under the same extra key that getAppointmentId reads back.
   */
  public static Intent newIntent(Context context, String appointmentId) {
    Intent intent = new Intent(context, ScheduleActivity.class);
    intent.putExtra("appointmentIdExtra", appointmentId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_schedule);
    ButterKnife.bind(this);
    if (toolbarTitle != null) toolbarTitle.setText(R.string.action_app_schedules);
    presenter = new SchedulePresenter(new AppointmentService(this));
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // The adapter is also added as the page change listener so a tab reloads when it is selected.
    AppointmentsPagerAdapter pagerAdapter = new AppointmentsPagerAdapter(this, getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPager.addOnPageChangeListener(pagerAdapter);
    setupTabs(viewPager);

    String userId = AppSession.getInstance().getUser().getId();
    Preferences prefs = new Preferences(this);
    boolean isPaymentPopupAllowed = true;
    // A user whose id is "0" who opens the screen without an appointment id never gets the notice.
    if ("0".equals(userId) && (getAppointmentId() == null)) isPaymentPopupAllowed = false;
    if (SettingsManager.getInstance().arePaymentsEnabled()) {
      // The flag is stored before the dialog shows, so the notice appears at most once. Example:
      // with payments enabled and the flag unset it shows and the flag is saved; on the next visit
      // the flag is true and it is skipped.
      if (!prefs.getBoolean("paymentPopupShowedPref") && isPaymentPopupAllowed) {
        prefs.putBoolean("paymentPopupShowedPref", true);
        showPaymentPopup();
      }
    }
  }

  private void showPaymentPopup() {
    new AlertDialog.Builder(this)
        .setMessage(R.string.payments_popup)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  @Override
  protected void onStart() {
    super.onStart();
    presenter.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Uses a static method reference, so the delayed task holds no reference to this activity; the
    // command is posted on the default bus 500 ms after each resume.
    new Handler().postDelayed(ScheduleActivity::postUpdateAppointmentCmd, 500);
  }

  private static void postUpdateAppointmentCmd() {
    EventBus.getDefault().post(new UpdateAppointmentCmd());
  }

  @Override
  public void onBackPressed() {
    if (handleWebBack()) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.detachView();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Attaches the view again before forwarding the result, so the presenter has a view to call
    // back while it handles the result.
    presenter.attachView(this);
    presenter.onActivityResult(this, requestCode, resultCode, data);
  }

  private boolean handleWebBack() {
    // Looks up a web view by id in the current hierarchy, which may contain none. Back first steps
    // through that view's history and only leaves the screen when there is no history left.
    WebView webView = ButterKnife.findById(this, R.id.webview);
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  public String getAppointmentId() {
    // Returns null when the activity was started without an appointment id extra.
    if (getIntent().hasExtra("appointmentIdExtra")) return getIntent().getStringExtra("appointmentIdExtra");
    return null;
  }

  @Override
  public void onLoadingFinished() {

  }

  @Override
  public void onError(String errorMessage) {

  }

  @Override
  public void selectFirstPage() {
    viewPager.setCurrentItem(0, true);
  }

  @Override
  public void showPaypalAuthorizationDialog() {
    new AlertDialog.Builder(this)
        .setMessage(R.string.payments_method_paypal_authorization_needed)
        .setPositiveButton(android.R.string.yes, this::onPaypalAuthorizationConfirmed)
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  private void onPaypalAuthorizationConfirmed(DialogInterface dialog, int which) {
    presenter.requestPaypalAuthorization(this);
  }

  @Override
  public void showPaymentConfirmation(Locale locale, float amount) {
    // The amount is formatted with the given locale inside the title; confirming passes the
    // session user's payment token to the presenter.
    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.prompt_confirmation_payment, PriceFormatter.format(amount, locale)))
        .setPositiveButton(android.R.string.yes, this::onPaymentConfirmed)
        .setNegativeButton(android.R.string.cancel, null)
        .show();
  }

  private void onPaymentConfirmed(DialogInterface dialog, int which) {
    presenter.confirmPayment(AppSession.getInstance().getUser().getPaymentToken());
  }

  @Subscribe
  public void onShowPaypalCmd(ShowPaypalCmd cmd) {
    presenter.startPayment(cmd.getAppointment());
  }

  @Subscribe
  public void onPaypalConnected(PaypalConnectedEvent event) {
    presenter.onPaypalConnected();
  }

  @Subscribe
  public void onPaypalCancel(PaypalCancelEvent event) {
    EventBus.getDefault().post(new MessageEvent(2, R.string.payments_method_paypal_authorization_fail));
  }

  @Subscribe
  public void onUpdateAppointmentCmd(UpdateAppointmentCmd cmd) {
    // Expanding the app bar makes the toolbar and tabs visible again each time an update command
    // arrives, including the one posted after resume.
    appBarLayout.setExpanded(true, true);
  }
}
