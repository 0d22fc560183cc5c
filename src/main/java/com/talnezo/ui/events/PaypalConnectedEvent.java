/*
 * Data-free event that SchedulePresenter posts after it stores a new payment token.
 */
package com.talnezo.ui.events;

public class PaypalConnectedEvent {
}
