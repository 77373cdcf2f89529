package com.dalritro.blap.module.main.bean;

/**
 * A robot's fault notification, kept per robot key.
 */
public class FaultNotificationInfo {
}
