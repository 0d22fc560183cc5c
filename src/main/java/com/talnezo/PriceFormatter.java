/*
 * Formats an amount as currency for a locale; for example, 25f in Locale.US gives "$25.00".
 */
package com.talnezo;

import java.text.NumberFormat;
import java.util.Locale;

public class PriceFormatter {

  public static String format(float amount, Locale locale) {
    return NumberFormat.getCurrencyInstance(locale).format(amount);
  }
}
