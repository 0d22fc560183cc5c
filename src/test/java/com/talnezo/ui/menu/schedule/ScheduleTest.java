/*
 * Robolectric tests that drive the schedule and appointment details screens against the service
 * named by api_url. They read its JSON with get, both to seed appointments and to check state on
 * the server afterwards. Requests finish on real io threads and post back to the main looper,
 * which runs only when idled. The tests therefore alternate short real sleeps with idling that
 * looper through waitFor. Every activity made by launch is closed after the test, and onEvent
 * records every event on the three buses while the test is registered.
 */
package com.talnezo.ui.menu.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.b2beauty.beautyapp.v8.R;
import com.google.gson.Gson;
import com.talnezo.data.model.Appointment;
import com.talnezo.manager.AppEvents;
import com.talnezo.manager.NavigationEvents;
import com.talnezo.manager.session.AppSession;
import com.talnezo.ui.menu.schedule.commands.AppointmentCmd;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

  /**
   * Controllers created by launch, closed in closeActivities.
   */
  private final List<ActivityController<?>> controllers = new ArrayList<>();
  /**
   * Events recorded by onEvent, in the order they were posted.
   */
  private final List<String> posted = new ArrayList<>();
  /**
   * The default, AppEvents and NavigationEvents buses, so a test can hear an event whichever bus
   * it is posted on.
   */
  private final EventBus[] buses = {EventBus.getDefault(), AppEvents.bus, NavigationEvents.bus};

  /** The README's start: prints the schedule as it opens. */
  @Test
  public void start() {
    // Uses the appointmentId system property, when set, to build the schedule intent; otherwise it
    // starts from the launcher intent.
    String appointmentId = System.getProperty("appointmentId");
    ScheduleActivity schedule = openSchedule(appointmentId == null ? launcherIntent()
        : ScheduleActivity.newIntent(RuntimeEnvironment.getApplication(), appointmentId));
    TabLayout tabs = schedule.findViewById(R.id.tabs);
    // Prints the title, then each tab label in brackets followed by its rows, then the message of
    // any dialog.
    System.out.println(text(schedule, R.id.toolbar_title));
    for (int tab = 0; tab < tabs.getTabCount(); tab++) {
      System.out.println("[" + tabs.getTabAt(tab).getText() + "]");
      for (int row = 0; row < list(schedule, tab).getCount(); row++) System.out.println(list(schedule, tab).getItemAtPosition(row));
    }
    if (ShadowDialog.getLatestDialog() != null) System.out.println(text(ShadowDialog.getLatestDialog(), android.R.id.message));

    assertEquals("Schedule", text(schedule, R.id.toolbar_title));
    assertEquals("Upcoming Past", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
    // Rows are Appointment.toString output, with the price formatted by PriceFormatter in the
    // default locale.
    assertEquals("Studio Aurora - Haircut\n2026-12-20 10:00 - $25.00", list(schedule, 0).getItemAtPosition(0).toString());
    assertEquals("Blue Comb Barbers - Perm\n2026-10-15 09:30 - $70.00", list(schedule, 1).getItemAtPosition(1).toString());
  }

  @Test
  public void recreatedTabsReloadSecondUnbindThrowsAndBackWithoutWebviewFinishes() {
    launch(ScheduleActivity.class, launcherIntent());
    // Recreating the activity checks that the rebuilt screen still loads its tabs; the second tab
    // must reach two rows.
    ScheduleActivity schedule = (ScheduleActivity) controllers.get(0).recreate().get();
    schedule.viewPager.setCurrentItem(1);
    waitFor(() -> list(schedule, 1).getCount() == 2);
    Unbinder unbinder = ButterKnife.bind(schedule);
    unbinder.unbind();
    // The second unbind throws because the first one cleared the target.
    assertThrows(IllegalStateException.class, unbinder::unbind);
    schedule.onBackPressed();
    assertTrue(schedule.isFinishing());
  }

  @Test
  public void paymentPopupShowsOnceAndNotForTheGuestWithoutAppointment() {
    launch(ScheduleActivity.class, launcherIntent());
    // A plain launch shows no dialog, so a guest without an appointment id gets no popup.
    assertNull(ShadowDialog.getLatestDialog());
    Intent withAppointment = ScheduleActivity.newIntent(RuntimeEnvironment.getApplication(), "1");
    launch(ScheduleActivity.class, withAppointment);
    assertEquals("You can now pay your appointments online.", text(ShadowDialog.getLatestDialog(), android.R.id.message));
    // A repeat launch with the same appointment adds no dialog, so only one is ever shown.
    launch(ScheduleActivity.class, withAppointment);
    assertEquals(1, ShadowDialog.getShownDialogs().size());
  }

  @Test
  public void rowDetailsPayOnlineThroughPaypalCancelledThenConnectedAndPaid() throws IOException {
    // A null token forces startPayment down the authorization path.
    AppSession.getInstance().getUser().setPaymentToken(null);
    ScheduleActivity schedule = openSchedule(launcherIntent());
    // A cancelled authorization with no data posts PaypalCancelEvent, which ends up as a Snackbar.
    shadowOf(schedule).receiveResult(payOnline(schedule), Activity.RESULT_CANCELED, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("PayPal was not connected.", snackbar(schedule).getText().toString());

    Intent paypal = payOnline(schedule);
    // Moving to the second tab first makes it visible that a successful payment returns the pager
    // to the first tab.
    schedule.viewPager.setCurrentItem(1);
    // An OK result carrying token-1 stores the token and leads to a confirmation of the first
    // row's price.
    shadowOf(schedule).receiveResult(paypal, Activity.RESULT_OK, new Intent().putExtra("paymentToken", "token-1"));
    Dialog confirmation = ShadowDialog.getLatestDialog();
    assertEquals("Pay $25.00 now?", text(confirmation, android.support.v7.appcompat.R.id.alertTitle));
    click(confirmation.findViewById(android.R.id.button1));
    waitFor(() -> schedule.viewPager.getCurrentItem() == 0);
    // The server's payments record for appointment 1 must contain the token that was sent.
    assertTrue(get("payments?appointmentId=1").contains("\"paymentToken\": \"token-1\""));
  }

  @Test
  public void actionsAndMarksShowByTheirRules() throws IOException {
    // The order here sets the digit order of each expected string; 1 means isShown, which also
    // requires every ancestor to be visible.
    int[] views = {R.id.appointment_bt_pay, R.id.appointment_bt_cancel, R.id.appointment_bt_reschedule, R.id.appointment_tv_paid,
        R.id.appointment_completed, R.id.appointment_cancelled};
    // Reading the digits: appointment 1 offers pay and cancel, 2 offers only cancel, 4 shows
    // reschedule plus the paid and completed marks, and 5 shows only the cancelled mark.
    assertEquals("110000", shown(openDetails("1"), views));
    assertEquals("010000", shown(openDetails("2"), views));
    assertEquals("001110", shown(openDetails("4"), views));
    assertEquals("000001", shown(openDetails("5"), views));
  }

  @Test
  public void failedCancelShowsAMessageWhoseActionRetriesAndCancelDeletes() throws IOException {
    // Replaces the first quoted 1 in appointment 1's JSON with missing, so the server answers the
    // cancel with 404.
    Activity missing = launch(AppointmentDetailsActivity.class, AppointmentDetailsActivity.newIntent(RuntimeEnvironment.getApplication(),
        new Gson().fromJson(get("appointments/1").replaceFirst("\"1\"", "\"missing\""), Appointment.class)));
    click(missing.findViewById(R.id.appointment_bt_cancel));
    waitFor(() -> snackbar(missing) != null);
    TextView message = snackbar(missing);
    assertEquals("HTTP 404 Not Found", message.getText().toString());
    // The Snackbar action retries the cancel; a new Snackbar view shows that the second failure
    // was reported as well.
    click(missing.findViewById(android.support.design.R.id.snackbar_action));
    waitFor(() -> snackbar(missing) != null && snackbar(missing) != message);

    Activity details = openDetails("3");
    click(details.findViewById(R.id.appointment_bt_cancel));
    waitFor(details::isFinishing);
    // After a real cancel the resource is gone, and HttpURLConnection reports the 404 as
    // FileNotFoundException.
    assertThrows(FileNotFoundException.class, () -> get("appointments/3"));
  }

  @Test
  public void actionsAskForTheBusinessDialAndOpenTheMap() throws IOException {
    Activity details = openDetails("4");
    // Registers only after the details screen has opened, so events from the launch are not
    // recorded.
    for (EventBus bus : buses) bus.register(this);
    click(details.findViewById(R.id.appointment_tv_business));
    click(details.findViewById(R.id.appointment_bt_edit));
    click(details.findViewById(R.id.appointment_bt_reschedule));
    for (EventBus bus : buses) bus.unregister(this);
    // Each AppointmentCmd is recorded as isReappointment, appointmentId and reservationDate; every
    // other event is recorded by class name.
    assertEquals("[false null 2026-11-02, BusinessSelected, true 4 null, OpenBusinessScreen, BusinessSelected, true null 2026-11-02, "
        + "BusinessSelected]", posted.toString());

    click(details.findViewById(R.id.appointment_bt_call));
    Intent dial = shadowOf(details).getNextStartedActivity();
    assertEquals(Intent.ACTION_DIAL + " tel:+15550101", dial.getAction() + " " + dial.getDataString());
    click(details.findViewById(R.id.appointment_tv_address));
    // The space in the address is encoded as %20.
    assertEquals("geo:0,0?q=12%20Market%20Street", shadowOf(details).getNextStartedActivity().getDataString());
  }

  /**
   * An Object parameter receives every event type, because EventBus matches supertypes by default.
   */
  @Subscribe
  public void onEvent(Object event) {
    AppointmentCmd cmd = event instanceof AppointmentCmd ? (AppointmentCmd) event : null;
    posted.add(cmd == null ? event.getClass().getSimpleName() : cmd.isReappointment + " " + cmd.appointmentId + " " + cmd.reservationDate);
  }

  @After
  public void closeActivities() {
    controllers.forEach(ActivityController::close);
  }

  private <T extends Activity> T launch(Class<T> type, Intent intent) {
    // setup takes the activity through create, start, resume and making it visible.
    ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
    controllers.add(controller);
    return controller.get();
  }

  private ScheduleActivity openSchedule(Intent intent) {
    ScheduleActivity schedule = launch(ScheduleActivity.class, intent);
    // Advances the main looper's clock by 500 ms so delayed posts run before the test waits on the
    // lists.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // Both tabs must have adapters, which means both loads have returned.
    waitFor(() -> list(schedule, 0).getAdapter() != null && list(schedule, 1).getAdapter() != null);
    return schedule;
  }

  private Activity openDetails(String id) throws IOException {
    // Fetches the appointment's JSON from the service and parses it with Gson, as the app does.
    Appointment appointment = new Gson().fromJson(get("appointments/" + id), Appointment.class);
    return launch(AppointmentDetailsActivity.class, AppointmentDetailsActivity.newIntent(RuntimeEnvironment.getApplication(), appointment));
  }

  /** The first upcoming row's details: pay online asks the schedule to connect PayPal, and yes starts it. */
  private Intent payOnline(ScheduleActivity schedule) {
    // Clicks the first row, then builds the details activity itself from the intent the schedule
    // asked to start.
    list(schedule, 0).performItemClick(null, 0, 0);
    Intent request = shadowOf(schedule).getNextStartedActivityForResult().intent;
    ActivityController<AppointmentDetailsActivity> controller = Robolectric.buildActivity(AppointmentDetailsActivity.class, request).setup();
    Activity details = controller.get();
    assertEquals("Studio Aurora 2026-12-20 $25.00", text(details, R.id.appointment_tv_business) + " "
        + text(details, R.id.appointment_tv_date) + " " + text(details, R.id.appointment_tv_price));
    click(details.findViewById(R.id.appointment_bt_pay));
    // Closes the details screen before delivering its result, as a finished screen would.
    controller.close();
    // Passes the pay button's result code and intent on to the schedule.
    shadowOf(schedule).receiveResult(request, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals("Connect PayPal to pay online.", text(dialog, android.R.id.message));
    // Accepting the dialog starts the authorization activity; the intent of the next activity
    // started for a result is returned.
    click(dialog.findViewById(android.R.id.button1));
    return shadowOf(schedule).getNextStartedActivityForResult().intent;
  }

  private static Intent launcherIntent() {
    return RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.b2beauty.beautyapp.v8");
  }

  private static ListView list(ScheduleActivity schedule, int tab) {
    // Reaches the ListView of the tab's ListFragment through the pager's adapter.
    return ((ListFragment) ((FragmentStatePagerAdapter) schedule.viewPager.getAdapter()).getItem(tab)).getListView();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  private static String text(Dialog dialog, int id) {
    return ((TextView) dialog.findViewById(id)).getText().toString();
  }

  private static TextView snackbar(Activity activity) {
    return activity.findViewById(android.support.design.R.id.snackbar_text);
  }

  private static String shown(Activity activity, int... ids) {
    StringBuilder shown = new StringBuilder();
    // Appends 1 or 0 for each id in order; for example, only the last of six being shown gives
    // 000001.
    for (int id : ids) shown.append(activity.findViewById(id).isShown() ? 1 : 0);
    return shown.toString();
  }

  private static void click(View view) {
    // Idling afterwards runs whatever the click posted to the main looper.
    view.performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void waitFor(BooleanSupplier condition) {
    // Tries at most 500 rounds of 10 ms real sleep, about 5 s in total, idling the main looper
    // each round so results posted from io threads get to run.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      LockSupport.parkNanos(10_000_000);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // Fails the test if the condition never became true.
    assertTrue(condition.getAsBoolean());
  }

  private static String get(String path) throws IOException {
    // The URL is the api_url string followed by the path; try-with-resources closes the stream.
    try (Scanner scanner = new Scanner(new URL(RuntimeEnvironment.getApplication().getString(R.string.api_url) + path).openStream())) {
      // The \A delimiter matches only at the start of input, so next returns the whole body as one
      // token.
      return scanner.useDelimiter("\\A").next();
    }
  }
}
