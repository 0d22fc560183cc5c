/*
 * Snackbar request for BaseActionBarActivity; the text comes from message when that is set, and
 * otherwise from messageRes.
 */
package com.talnezo.ui.base.events;

import android.view.View;

public class MessageEvent {

  public final String message;
  public final int messageRes;
  public int actionRes;
  public View.OnClickListener actionListener;

  public MessageEvent(int type, String message) {
    this.message = message;
    this.messageRes = 0;
  }

  public MessageEvent(int type, int messageRes) {
    this.message = null;
    this.messageRes = messageRes;
  }

  /**
   * Returns itself for chaining; the action only appears when the listener is non-null.
   */
  public MessageEvent setAction(int actionRes, View.OnClickListener actionListener) {
    this.actionRes = actionRes;
    this.actionListener = actionListener;
    return this;
  }
}
