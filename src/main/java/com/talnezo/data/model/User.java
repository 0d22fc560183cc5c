/*
 * Session user whose payment token stays null until an authorization result sets it;
 * SchedulePresenter treats null as not connected.
 */
package com.talnezo.data.model;

public class User {

  private final String id;
  private String paymentToken;

  public User(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
  }

  public String getPaymentToken() {
    return paymentToken;
  }

  public void setPaymentToken(String paymentToken) {
    this.paymentToken = paymentToken;
  }
}
