/*
 * FrameLayout that has only the constructor used when inflating from XML.
 */
package com.talnezo.ui.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PicturesShowcase extends FrameLayout {

  public PicturesShowcase(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
