/*
 * Turns user actions on a single appointment into app-wide events and service calls, and tells the
 * attached view which action buttons to show. updateActions works out the pay, cancel and
 * reschedule flags from the appointment and settings. The three open methods share
 * postAppointmentCmd, which posts an AppointmentCmd on eventBus before a BusinessSelected event on
 * the app bus. cancelAppointment calls the service and either reports success or posts an error
 * message with a retry action.
 */
package com.talnezo.ui.menu.schedule;

import android.view.View;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.data.api.service.appointment.AppointmentService;
import com.talnezo.data.model.Appointment;
import com.talnezo.data.model.Business;
import com.talnezo.manager.AppEvents;
import com.talnezo.manager.BusinessEvents;
import com.talnezo.manager.NavigationEvents;
import com.talnezo.manager.ScreenEvents;
import com.talnezo.manager.SettingsManager;
import com.talnezo.ui.base.BasePresenter;
import com.talnezo.ui.base.events.MessageEvent;
import com.talnezo.ui.menu.schedule.commands.AppointmentCmd;

import rx.SingleSubscriber;

class AppointmentPresenter extends BasePresenter<AppointmentPresenter.AppointmentView> {

  AppointmentPresenter(AppointmentService appointmentService) {
    super(appointmentService);
  }

  /**
   * Example: an upcoming, payable appointment whose business has payment requests enabled shows
   * pay; reschedule needs a past appointment whose service is still bookable, so it can never show
   * together with pay.
   */
  void updateActions(Appointment appointment) {
    String businessId = appointment.getBusiness().getId();
    boolean isPaymentRequestEnabled = SettingsManager.getInstance().isPaymentRequestEnabled(businessId);
    boolean isPayEnabled = appointment.isUpcoming() && appointment.isPayable() && isPaymentRequestEnabled;
    boolean isRescheduleEnabled = !appointment.isUpcoming() &&
        appointment.getService().isBookable();
    // Nothing is shown while no view is attached, and the flags are not kept, so a view that
    // attaches later needs another call.
    if (getView() != null) getView().showActions(isPayEnabled, appointment.isCancelable(), isRescheduleEnabled);
  }

  void openBusiness(Appointment appointment) {
    postAppointmentCmd(appointment, false, false);
    String businessId = appointment.getBusiness().getId();
    analyticsTracker.trackEvent("Business from Appointment", businessId).trackScreen("Business View", businessId);
    AppEvents.bus.post(new BusinessEvents.BusinessSelected(businessId));
  }

  /**
   * The only open path that also posts OpenBusinessScreen on the navigation bus, and the only one
   * whose command carries the appointment id instead of its date.
   */
  void openBusinessForEdit(Appointment appointment) {
    postAppointmentCmd(appointment, true, true);
    String businessId = appointment.getBusiness().getId();
    analyticsTracker.trackEvent("Business from Edit", businessId).trackScreen("Business View", businessId);
    NavigationEvents.bus.post(new ScreenEvents.OpenBusinessScreen());
    AppEvents.bus.post(new BusinessEvents.BusinessSelected(businessId));
  }

  void openBusinessForReappointment(Appointment appointment) {
    postAppointmentCmd(appointment, true, false);
    String businessId = appointment.getBusiness().getId();
    analyticsTracker.trackEvent("Business from Reappointment", businessId).trackScreen("Business View", businessId);
    AppEvents.bus.post(new BusinessEvents.BusinessSelected(businessId));
  }

  /**
   * The edit flag picks the constructor: edit passes the appointment id and no date, while the
   * other two paths pass the reservation date instead. The reappointment flag is forwarded as
   * given.
   */
  private void postAppointmentCmd(Appointment appointment, boolean isReappointment, boolean isEditAppointment) {
    Business business = appointment.getBusiness();
    String professionalId = appointment.getProfessional().getId();
    String serviceId = appointment.getService().getId();
    String reservationDate = appointment.getSchedule().getDate();
    if (isEditAppointment) {
      eventBus.post(new AppointmentCmd(isReappointment, appointment.getId(), business, professionalId, serviceId));
    } else {
      eventBus.post(new AppointmentCmd(isReappointment, business, professionalId, serviceId, reservationDate));
    }
  }

  void cancelAppointment(final String appointmentId, final String businessId) {
    // Both callbacks capture the ids, so the tracking call and any retry use the same appointment
    // and business.
    appointmentService.cancelAppointment(appointmentId, new SingleSubscriber<Void>() {
      @Override
      public void onSuccess(Void response) {
        analyticsTracker.trackAction("Cancel Appointment", appointmentId, businessId);
        AppEvents.bus.post(new BusinessEvents.AppointmentCancelled());
      }

      @Override
      public void onError(Throwable throwable) {
        // The retry action runs the whole cancel again, so each later failure posts a new message
        // with its own retry.
        eventBus.post(new MessageEvent(2, throwable.getMessage())
            .setAction(R.string.action_general_try_again, (view) -> retryCancel(appointmentId, businessId, view)));
      }
    });
  }

  private void retryCancel(String appointmentId, String businessId, View view) {
    cancelAppointment(appointmentId, businessId);
  }

  interface AppointmentView extends BasePresenter.BaseView {

    void showActions(boolean showPay, boolean showCancel, boolean showReschedule);

  }
}
