/*
 * Professional data inside an Appointment; only the name is shown on the details screen.
 */
package com.talnezo.data.model;

import java.io.Serializable;

public class Professional implements Serializable {

  private String id, name;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
