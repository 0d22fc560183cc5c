/*
 * Holds one appointment as Gson fills it from the service's JSON, so fields absent from the JSON
 * stay null, 0 or false. It is Serializable, and so is every nested model, which lets it travel in
 * an Intent extra.
 */
package com.talnezo.data.model;

import com.talnezo.PriceFormatter;

import java.io.Serializable;
import java.util.Locale;

public class Appointment implements Serializable {

  private String id;
  private Business business;
  private Professional professional;
  private Service service;
  private Schedule schedule;
  private float price;
  private boolean paid, upcoming, payable, cancelable, cancelled;

  public String getId() {
    return id;
  }

  public Business getBusiness() {
    return business;
  }

  public Professional getProfessional() {
    return professional;
  }

  public Service getService() {
    return service;
  }

  public Schedule getSchedule() {
    return schedule;
  }

  public float getPrice() {
    return price;
  }

  public boolean isPaid() {
    return paid;
  }

  public boolean isUpcoming() {
    return upcoming;
  }

  public boolean isPayable() {
    return payable;
  }

  public boolean isCancelable() {
    return cancelable;
  }

  public boolean isCancelled() {
    return cancelled;
  }

  /**
   * Builds the list-row text and needs business, service and schedule to be set. For example,
   * names A and B, date D, time T and price 25 in Locale.US give "A - B", a line break, then "D T
   * - $25.00".
   */
  @Override
  public String toString() {
    return business.getName() + " - " + service.getName() + "\n" + schedule.getDate() + " " + schedule.getTime() + " - "
        + PriceFormatter.format(price, Locale.getDefault());
  }
}
