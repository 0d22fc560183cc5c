/*
 * Data-free event asking for the business screen to be opened.
 */
package com.talnezo.manager;

public class ScreenEvents {

  public static class OpenBusinessScreen {
  }
}
