/*
 * TextView subclass with only the constructor XML inflation needs; AppointmentDetailsActivity uses
 * it for its action buttons.
 */
package com.talnezo.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A button whose background shows when it is pressed. */
public class RippleWrapper extends TextView {

  public RippleWrapper(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
