/*
 * Another standalone bus, isolated from both the default bus and AppEvents.bus.
 */
package com.talnezo.manager;

import org.greenrobot.eventbus.EventBus;

public class NavigationEvents {

  public static final EventBus bus = new EventBus();
}
