/*
 * Date and time of an Appointment, kept as the strings the service sends.
 */
package com.talnezo.data.model;

import java.io.Serializable;

public class Schedule implements Serializable {

  private String date, time;

  public String getDate() {
    return date;
  }

  public String getTime() {
    return time;
  }
}
