/*
 * Drives online payment for an appointment from the schedule screen. startPayment records the
 * appointment. If the session user has no token, it asks the view to offer PayPal authorization;
 * otherwise it goes straight to the confirmation. The authorization result is stored on the
 * session user and announced on the default bus. confirmPayment then sends the token, returns the
 * view to the first page and asks the lists to reload.
 */
package com.talnezo.ui.menu.schedule;

import android.app.Activity;
import android.content.Intent;

import com.talnezo.data.api.service.appointment.AppointmentService;
import com.talnezo.data.model.Appointment;
import com.talnezo.manager.session.AppSession;
import com.talnezo.ui.base.BasePresenter;
import com.talnezo.ui.base.events.MessageEvent;
import com.talnezo.ui.events.PaypalCancelEvent;
import com.talnezo.ui.events.PaypalConnectedEvent;
import com.talnezo.ui.menu.schedule.commands.UpdateAppointmentCmd;

import java.util.Locale;

import rx.SingleSubscriber;
import stubs.paypal.PaypalAuthorizationActivity;

class SchedulePresenter extends BasePresenter<SchedulePresenter.ScheduleView> {

  /**
   * Request code matched in onActivityResult; results with any other code are ignored.
   */
  static final int PAYPAL_AUTHORIZATION_REQUEST = 1;
  static final String PAYMENT_TOKEN_EXTRA = "paymentToken";

  private Appointment appointment;

  SchedulePresenter(AppointmentService appointmentService) {
    super(appointmentService);
  }

  /**
   * Must run first, because onPaypalConnected and confirmPayment read the appointment stored here;
   * it also needs an attached view.
   */
  void startPayment(Appointment appointment) {
    this.appointment = appointment;
    if (AppSession.getInstance().getUser().getPaymentToken() == null) getView().showPaypalAuthorizationDialog();
    else onPaypalConnected();
  }

  void requestPaypalAuthorization(Activity activity) {
    activity.startActivityForResult(new Intent(activity, PaypalAuthorizationActivity.class), PAYPAL_AUTHORIZATION_REQUEST);
  }

  void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    if (requestCode != PAYPAL_AUTHORIZATION_REQUEST) return;
    // A missing result intent or a missing extra counts as failure, the same as RESULT_CANCELED.
    String paymentToken = data == null ? null : data.getStringExtra(PAYMENT_TOKEN_EXTRA);
    if (resultCode == Activity.RESULT_OK && paymentToken != null) {
      AppSession.getInstance().getUser().setPaymentToken(paymentToken);
      eventBus.post(new PaypalConnectedEvent());
    } else {
      eventBus.post(new PaypalCancelEvent());
    }
  }

  /**
   * Shows the price in the default locale; for example, 25 in Locale.US is shown as $25.00.
   */
  void onPaypalConnected() {
    getView().showPaymentConfirmation(Locale.getDefault(), appointment.getPrice());
  }

  void confirmPayment(String paymentToken) {
    appointmentService.payAppointment(appointment.getId(), paymentToken, new SingleSubscriber<Void>() {
      @Override
      public void onSuccess(Void response) {
        // The view may have been detached while the request was running.
        if (getView() != null) getView().selectFirstPage();
        // AppointmentFragment instances registered on the default bus reload when this arrives.
        eventBus.post(new UpdateAppointmentCmd());
      }

      @Override
      public void onError(Throwable throwable) {
        // Runs on the main thread, so BaseActionBarActivity can show the Snackbar directly.
        eventBus.post(new MessageEvent(2, throwable.getMessage()));
      }
    });
  }

  interface ScheduleView extends BasePresenter.BaseView {

    void selectFirstPage();

    void showPaypalAuthorizationDialog();

    void showPaymentConfirmation(Locale locale, float amount);
  }
}
