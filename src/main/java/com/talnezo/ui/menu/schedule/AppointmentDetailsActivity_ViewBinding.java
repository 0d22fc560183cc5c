/*
 * Wires the appointment details screen's views to AppointmentDetailsActivity and routes their taps
 * to the activity's handlers, on top of the bindings the BaseActionBarActivity binding sets up.
 * The constructor looks up each view in the source hierarchy and stores it in a field of the
 * activity. It attaches a debouncing click listener to the seven clickable views and keeps those
 * views in private fields. unbind must be called once, after construction, and undoes both steps
 * before the base class clears its own bindings.
 */
package com.talnezo.ui.menu.schedule;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.b2beauty.beautyapp.v8.R;
import com.talnezo.ui.base.BaseActionBarActivity_ViewBinding;
import com.talnezo.ui.business.widget.PicturesShowcase;
import com.talnezo.ui.widget.RippleWrapper;

public class AppointmentDetailsActivity_ViewBinding extends BaseActionBarActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AppointmentDetailsActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the edit button,
   * which the activity holds no field for.
   */
  private View businessView;
  private View addressView;
  private View callView;
  private View payView;
  private View deleteView;
  private View rescheduleView;
  private View editView;

  @UiThread
  public AppointmentDetailsActivity_ViewBinding(final AppointmentDetailsActivity target, View source) {
    // The base binding runs first, so its fields are already set when the lookups below begin.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so a layout change that drops or retypes one of these views fails here.
    target.container = Utils.findRequiredViewAsType(source, R.id.contentPanel, "field 'container'", ConstraintLayout.class);
    target.picturesShowcase = Utils.findRequiredViewAsType(source, R.id.appointment_business_cover, "field 'picturesShowcase'", PicturesShowcase.class);
    // One lookup serves two purposes: the view is stored as a field and also gets the click
    // handler, and the description string names both in any error.
    view = Utils.findRequiredView(source, R.id.appointment_tv_business, "field 'business' and method 'businessClick'");
    target.business = Utils.castView(view, R.id.appointment_tv_business, "field 'business'", TextView.class);
    businessView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one's handling
    // has reset, so a quick double tap calls businessClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.businessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_tv_address, "field 'address' and method 'addressClick'");
    target.address = Utils.castView(view, R.id.appointment_tv_address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressClick();
      }
    });
    target.mDate = Utils.findRequiredViewAsType(source, R.id.appointment_tv_date, "field 'mDate'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.appointment_tv_time, "field 'mTime'", TextView.class);
    target.paidContainer = Utils.findRequiredView(source, R.id.appointment_tv_paid, "field 'paidContainer'");
    target.service = Utils.findRequiredViewAsType(source, R.id.appointment_tv_service, "field 'service'", TextView.class);
    target.professionalPhoto = Utils.findRequiredViewAsType(source, R.id.appointment_iv_professional_photo, "field 'professionalPhoto'", ImageView.class);
    target.professional = Utils.findRequiredViewAsType(source, R.id.appointment_tv_professional, "field 'professional'", TextView.class);
    // Optional lookup: status stays null when the layout has no such id, so code in the activity
    // that reads it has to check for null.
    target.status = Utils.findOptionalViewAsType(source, R.id.appointment_tv_status, "field 'status'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.appointment_tv_price, "field 'price'", TextView.class);
    target.completedLayout = Utils.findRequiredViewAsType(source, R.id.appointment_past, "field 'completedLayout'", LinearLayout.class);
    target.appointmentButtonsLayout = Utils.findRequiredViewAsType(source, R.id.appointment_buttons, "field 'appointmentButtonsLayout'", LinearLayout.class);
    target.status_completed = Utils.findRequiredViewAsType(source, R.id.appointment_completed, "field 'status_completed'", TextView.class);
    target.status_cancelled = Utils.findRequiredViewAsType(source, R.id.appointment_cancelled, "field 'status_cancelled'", TextView.class);
    target.callCancelLayout = Utils.findRequiredViewAsType(source, R.id.appointment_call_cancel_buttons, "field 'callCancelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.appointment_bt_call, "field 'btnCall' and method 'btnCall'");
    target.btnCall = Utils.castView(view, R.id.appointment_bt_call, "field 'btnCall'", TextView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_bt_pay, "field 'btnPayOnline' and method 'payOnline'");
    // The pay, cancel and reschedule buttons are cast to RippleWrapper rather than TextView, so
    // those ids must point to that widget type.
    target.btnPayOnline = Utils.castView(view, R.id.appointment_bt_pay, "field 'btnPayOnline'", RippleWrapper.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the business, address and call handlers, payOnline and deleteAppointment receive
        // the tapped view.
        target.payOnline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_bt_cancel, "field 'btnDeleteAppointment' and method 'deleteAppointment'");
    target.btnDeleteAppointment = Utils.castView(view, R.id.appointment_bt_cancel, "field 'btnDeleteAppointment'", RippleWrapper.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAppointment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_bt_reschedule, "field 'btnRescheduleAppointment' and method 'rescheduleAppointment'");
    target.btnRescheduleAppointment = Utils.castView(view, R.id.appointment_bt_reschedule, "field 'btnRescheduleAppointment'", RippleWrapper.class);
    rescheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rescheduleAppointment();
      }
    });
    target.appointmentViewGradient = Utils.findRequiredView(source, R.id.appointment_view_gradient, "field 'appointmentViewGradient'");
    // These four views are optional as well and may be absent from a layout variant; each one is
    // left null when its id is not found.
    target.payExpirationContainer = Utils.findOptionalViewAsType(source, R.id.appointment_reserve_expiration, "field 'payExpirationContainer'", ViewGroup.class);
    target.paidLabel = Utils.findOptionalViewAsType(source, R.id.paypal_paid, "field 'paidLabel'", TextView.class);
    target.paidIcon = Utils.findOptionalViewAsType(source, R.id.paypal_done, "field 'paidIcon'", ImageView.class);
    target.reserveExpiration = Utils.findOptionalViewAsType(source, R.id.appointment_expiration_time, "field 'reserveExpiration'", TextView.class);
    // The edit button is only bound to a method, so the activity has no reference to it and only
    // editView here keeps hold of it.
    view = Utils.findRequiredView(source, R.id.appointment_bt_edit, "method 'editAppointment'");
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAppointment();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before any field is touched, so a second unbind call throws instead of
    // running against views that have already been released.
    AppointmentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled so the activity stops holding views from the
    // layout it is leaving.
    target.container = null;
    target.picturesShowcase = null;
    target.business = null;
    target.address = null;
    target.mDate = null;
    target.mTime = null;
    target.paidContainer = null;
    target.service = null;
    target.professionalPhoto = null;
    target.professional = null;
    target.status = null;
    target.price = null;
    target.completedLayout = null;
    target.appointmentButtonsLayout = null;
    target.status_completed = null;
    target.status_cancelled = null;
    target.callCancelLayout = null;
    target.btnCall = null;
    target.btnPayOnline = null;
    target.btnDeleteAppointment = null;
    target.btnRescheduleAppointment = null;
    target.appointmentViewGradient = null;
    target.payExpirationContainer = null;
    target.paidLabel = null;
    target.paidIcon = null;
    target.reserveExpiration = null;

    // Listeners are removed because each anonymous listener captures the activity; a view that
    // outlives the binding would otherwise still reach it and could invoke its handlers.
    businessView.setOnClickListener(null);
    businessView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    callView.setOnClickListener(null);
    callView = null;
    payView.setOnClickListener(null);
    payView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    rescheduleView.setOnClickListener(null);
    rescheduleView = null;
    editView.setOnClickListener(null);
    editView = null;

    // The base class is released last, which reverses the order in which the constructor bound
    // things.
    super.unbind();
  }
}
