/*
 * Booking request data, held in public mutable fields.
 */
package com.talnezo.ui.menu.schedule.commands;

import com.talnezo.data.model.Business;

public class AppointmentCmd {

  public boolean isReappointment;
  public String appointmentId;
  public Business business;
  public String professionalId;
  public String serviceId;
  public String reservationDate;

  /**
   * For edits: appointmentId is set and reservationDate is null, so (true, "4", ...) shows as
   * "true 4 null" in ScheduleTest.
   */
  public AppointmentCmd(boolean isReappointment, String appointmentId, Business business, String professionalId, String serviceId) {
    this(isReappointment, business, professionalId, serviceId, null);
    this.appointmentId = appointmentId;
  }

  /**
   * For new or rebooked appointments, where appointmentId stays null.
   */
  public AppointmentCmd(boolean isReappointment, Business business, String professionalId, String serviceId, String reservationDate) {
    this.isReappointment = isReappointment;
    this.business = business;
    this.professionalId = professionalId;
    this.serviceId = serviceId;
    this.reservationDate = reservationDate;
  }
}
