/*
 * Lists either upcoming or past appointments, chosen by an argument, and each row shows
 * Appointment.toString. reload fetches through a new AppointmentService and swaps in a fresh
 * adapter. It runs whenever UpdateAppointmentCmd arrives on the default bus while the fragment is
 * started. Tapping a row opens AppointmentDetailsActivity for a result, and an OK result becomes a
 * ShowPaypalCmd carrying the returned appointment.
 */
package com.talnezo.ui.menu.schedule.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talnezo.data.api.service.appointment.AppointmentService;
import com.talnezo.data.model.Appointment;
import com.talnezo.ui.base.events.MessageEvent;
import com.talnezo.ui.menu.schedule.AppointmentDetailsActivity;
import com.talnezo.ui.menu.schedule.commands.ShowPaypalCmd;
import com.talnezo.ui.menu.schedule.commands.UpdateAppointmentCmd;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.SingleSubscriber;

public class AppointmentFragment extends ListFragment {

  private static final String UPCOMING_ARG = "upcomingArg";
  private static final int DETAILS_REQUEST = 1;

  public static AppointmentFragment newUpcomingInstance() {
    return newInstance(true);
  }

  public static AppointmentFragment newPastInstance() {
    return newInstance(false);
  }

  /**
   * The flag lives in the arguments, so it survives the fragment being recreated.
   */
  private static AppointmentFragment newInstance(boolean upcoming) {
    Bundle args = new Bundle();
    args.putBoolean(UPCOMING_ARG, upcoming);
    AppointmentFragment fragment = new AppointmentFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The fragment is subscribed only while started, so reload commands posted while it is stopped
    // are missed.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }

  @Subscribe
  public void onUpdateAppointmentCmd(UpdateAppointmentCmd cmd) {
    reload();
  }

  public void reload() {
    Context context = getContext();
    // Needs the arguments that newInstance sets.
    new AppointmentService(context).getAppointments(getArguments().getBoolean(UPCOMING_ARG), new SingleSubscriber<List<Appointment>>() {
      @Override
      public void onSuccess(List<Appointment> response) {
        // Each load replaces the old rows with a new adapter rather than merging them; an empty
        // response gives an empty list.
        setListAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, response));
      }

      @Override
      public void onError(Throwable throwable) {
        EventBus.getDefault().post(new MessageEvent(2, throwable.getMessage()));
      }
    });
  }

  @Override
  public void onListItemClick(ListView listView, View view, int position, long id) {
    Appointment appointment = (Appointment) listView.getItemAtPosition(position);
    startActivityForResult(AppointmentDetailsActivity.newIntent(getContext(), appointment), DETAILS_REQUEST);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The details screen sets RESULT_OK only from its pay button, returning the launching intent
    // with its appointment extra.
    if (resultCode == Activity.RESULT_OK) {
      EventBus.getDefault().post(new ShowPaypalCmd((Appointment) data.getSerializableExtra(AppointmentDetailsActivity.APPOINTMENT_EXTRA)));
    }
  }
}
