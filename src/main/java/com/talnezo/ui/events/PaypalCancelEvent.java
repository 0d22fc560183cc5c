/*
 * Data-free event that SchedulePresenter posts when PayPal authorization yields no token.
 */
package com.talnezo.ui.events;

public class PaypalCancelEvent {
}
