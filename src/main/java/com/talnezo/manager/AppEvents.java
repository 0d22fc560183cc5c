/*
 * A bus separate from EventBus.getDefault(); events posted here reach only subscribers registered
 * here.
 */
package com.talnezo.manager;

import org.greenrobot.eventbus.EventBus;

public class AppEvents {

  public static final EventBus bus = new EventBus();
}
