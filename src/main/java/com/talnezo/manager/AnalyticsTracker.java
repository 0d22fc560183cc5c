/*
 * Logs analytics events at info level under the tag Analytics; any null argument appears as the
 * text null.
 */
package com.talnezo.manager;

import android.util.Log;

/** Writes each event to the log: the analytics service is not part of this app. */
public class AnalyticsTracker {

  /**
   * Returns itself so several events can be chained.
   */
  public AnalyticsTracker trackEvent(String event, String businessId) {
    Log.i("Analytics", event + " " + businessId);
    return this;
  }

  public void trackScreen(String screen, String businessId) {
    Log.i("Analytics", screen + " " + businessId);
  }

  public void trackAction(String action, String appointmentId, String businessId) {
    Log.i("Analytics", action + " " + appointmentId + " " + businessId);
  }
}
