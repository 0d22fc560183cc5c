/*
 * Shows one appointment, passed in as a Serializable Intent extra, and offers its actions.
 * onCreate fills the text fields and marks once. onStart attaches an AppointmentPresenter and asks
 * it to updateActions; showActions is the view callback that sets which buttons appear. The
 * activity also listens on AppEvents.bus so that a cancel closes the screen. Pay online does not
 * pay here: it returns RESULT_OK with the launching intent, so AppointmentFragment starts the
 * payment from the returned appointment.
 */
package com.talnezo.ui.menu.schedule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.PriceFormatter;
import com.talnezo.data.api.service.appointment.AppointmentService;
import com.talnezo.data.model.Appointment;
import com.talnezo.manager.AppEvents;
import com.talnezo.manager.BusinessEvents;
import com.talnezo.ui.base.BaseActionBarActivity;
import com.talnezo.ui.business.widget.PicturesShowcase;
import com.talnezo.ui.widget.RippleWrapper;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class AppointmentDetailsActivity extends BaseActionBarActivity implements AppointmentPresenter.AppointmentView {

  /**
   * Key for the Appointment extra; AppointmentFragment reads the same key back from the result
   * intent.
   */
  public static final String APPOINTMENT_EXTRA = "appointmentExtra";

  ConstraintLayout container;
  PicturesShowcase picturesShowcase;
  TextView business, address, mDate, mTime, service, professional, status, price, status_completed, status_cancelled, btnCall,
      paidLabel, reserveExpiration;
  View paidContainer, appointmentViewGradient;
  ImageView professionalPhoto, paidIcon;
  LinearLayout completedLayout, appointmentButtonsLayout, callCancelLayout;
  RippleWrapper btnPayOnline, btnDeleteAppointment, btnRescheduleAppointment;
  ViewGroup payExpirationContainer;

  private AppointmentPresenter presenter;
  private Appointment appointment;

  /**
   * Puts the whole Appointment into the intent, so it and its nested models must be Serializable.
   */
  public static Intent newIntent(Context context, Appointment appointment) {
    return new Intent(context, AppointmentDetailsActivity.class).putExtra(APPOINTMENT_EXTRA, appointment);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_appointment_details);
    ButterKnife.bind(this);
    presenter = new AppointmentPresenter(new AppointmentService(this));
    // The extra must be present, because every line below reads it without a null check.
    appointment = (Appointment) getIntent().getSerializableExtra(APPOINTMENT_EXTRA);
    business.setText(appointment.getBusiness().getName());
    address.setText(appointment.getBusiness().getAddress());
    mDate.setText(appointment.getSchedule().getDate());
    mTime.setText(appointment.getSchedule().getTime());
    service.setText(appointment.getService().getName());
    professional.setText(appointment.getProfessional().getName());
    price.setText(PriceFormatter.format(appointment.getPrice(), Locale.getDefault()));
    // The paid mark shows when the appointment is paid. The completed block shows only for past
    // appointments, and inside it exactly one of completed or cancelled is visible.
    paidContainer.setVisibility(appointment.isPaid() ? View.VISIBLE : View.GONE);
    completedLayout.setVisibility(appointment.isUpcoming() ? View.GONE : View.VISIBLE);
    status_completed.setVisibility(appointment.isCancelled() ? View.GONE : View.VISIBLE);
    status_cancelled.setVisibility(appointment.isCancelled() ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // AppEvents.bus is separate from the default bus that super.onStart registers on, so the two
    // registrations coexist.
    AppEvents.bus.register(this);
    presenter.attachView(this);
    // Actions are recomputed on every start, after the view has been attached.
    presenter.updateActions(appointment);
  }

  @Override
  protected void onStop() {
    // Unregisters and detaches before super.onStop, undoing onStart in reverse order.
    AppEvents.bus.unregister(this);
    presenter.detachView();
    super.onStop();
  }

  @Subscribe
  public void onAppointmentCancelled(BusinessEvents.AppointmentCancelled event) {
    finish();
  }

  /**
   * Each flag controls one button, and false uses GONE, so a hidden button takes no layout space.
   */
  @Override
  public void showActions(boolean showPay, boolean showCancel, boolean showReschedule) {
    btnPayOnline.setVisibility(showPay ? View.VISIBLE : View.GONE);
    btnDeleteAppointment.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    btnRescheduleAppointment.setVisibility(showReschedule ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onLoadingFinished() {

  }

  @Override
  public void onError(String errorMessage) {

  }

  void businessClick() {
    presenter.openBusiness(appointment);
  }

  void addressClick() {
    // Uri.encode percent-encodes the address, turning a space into %20, so the whole address forms
    // one geo query parameter.
    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(appointment.getBusiness().getAddress()))));
  }

  void btnCall() {
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + appointment.getBusiness().getPhone())));
  }

  void payOnline(View view) {
    // Hands back the launching intent, which still holds the appointment extra, so the caller
    // knows which appointment to pay.
    setResult(RESULT_OK, getIntent());
    finish();
  }

  void deleteAppointment(View view) {
    // Passes the business id along with the appointment id; closing the screen is left to
    // onAppointmentCancelled.
    presenter.cancelAppointment(appointment.getId(), appointment.getBusiness().getId());
  }

  void rescheduleAppointment() {
    presenter.openBusinessForReappointment(appointment);
  }

  void editAppointment() {
    presenter.openBusinessForEdit(appointment);
  }
}
