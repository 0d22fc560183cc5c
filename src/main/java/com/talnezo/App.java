/*
 * Creates the SettingsManager singleton at process start, before any activity runs.
 */
package com.talnezo;

import android.app.Application;

import com.talnezo.manager.SettingsManager;

public class App extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    SettingsManager.init(this);
  }
}
