/*
 * Thin wrapper over the default SharedPreferences. A key that was never set reads as false, and
 * putBoolean updates memory at once while apply writes to disk in the background.
 */
package com.talnezo.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences {

  private final SharedPreferences preferences;

  public Preferences(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  public boolean getBoolean(String key) {
    return preferences.getBoolean(key, false);
  }

  public void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }
}
