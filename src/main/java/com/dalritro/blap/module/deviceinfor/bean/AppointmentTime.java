package com.dalritro.blap.module.deviceinfor.bean;

/**
 * A robot's appointment time, kept per robot key.
 */
public class AppointmentTime {
}
