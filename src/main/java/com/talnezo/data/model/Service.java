/*
 * Service data inside an Appointment; its name appears in list rows and on the details screen.
 */
package com.talnezo.data.model;

import java.io.Serializable;

public class Service implements Serializable {

  private String id, name;
  private boolean bookable;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public boolean isBookable() {
    return bookable;
  }
}
