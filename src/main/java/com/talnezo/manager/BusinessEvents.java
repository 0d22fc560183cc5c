/*
 * Event types with business context; AppointmentDetailsActivity finishes when AppointmentCancelled
 * arrives on AppEvents.bus.
 */
package com.talnezo.manager;

public class BusinessEvents {

  public static class BusinessSelected {

    public final String businessId;

    public BusinessSelected(String businessId) {
      this.businessId = businessId;
    }
  }

  public static class AppointmentCancelled {
  }
}
