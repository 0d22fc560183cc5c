/*
 * Business data carried inside an Appointment; AppointmentDetailsActivity shows its name and
 * address and dials its phone.
 */
package com.talnezo.data.model;

import java.io.Serializable;

public class Business implements Serializable {

  private String id, name, address, phone;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public String getPhone() {
    return phone;
  }
}
