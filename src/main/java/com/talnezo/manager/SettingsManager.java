/*
 * Gives process-wide access to feature flags held in app resources. init must run first, as
 * App.onCreate does; until then getInstance returns null.
 */
package com.talnezo.manager;

import android.content.Context;
import android.content.res.Resources;

import com.b2beauty.beautyapp.v8.R;

import java.util.Arrays;

public class SettingsManager {

  private static SettingsManager instance;

  private final Resources resources;

  private SettingsManager(Resources resources) {
    this.resources = resources;
  }

  public static void init(Context context) {
    instance = new SettingsManager(context.getResources());
  }

  public static SettingsManager getInstance() {
    return instance;
  }

  public boolean arePaymentsEnabled() {
    return resources.getBoolean(R.bool.payments_enabled);
  }

  /**
   * Matches the id exactly and case-sensitively against the payment_request_business_ids array,
   * which is read and scanned on every call.
   */
  public boolean isPaymentRequestEnabled(String businessId) {
    return Arrays.asList(resources.getStringArray(R.array.payment_request_business_ids)).contains(businessId);
  }
}
