/*
 * Carries the appointment that AppointmentFragment wants paid to listeners on the default bus.
 */
package com.talnezo.ui.menu.schedule.commands;

import com.talnezo.data.model.Appointment;

public class ShowPaypalCmd {

  private final Appointment appointment;

  public ShowPaypalCmd(Appointment appointment) {
    this.appointment = appointment;
  }

  public Appointment getAppointment() {
    return appointment;
  }
}
