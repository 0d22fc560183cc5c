/*
 * Data-free command that makes started AppointmentFragments reload.
 */
package com.talnezo.ui.menu.schedule.commands;

public class UpdateAppointmentCmd {
}
