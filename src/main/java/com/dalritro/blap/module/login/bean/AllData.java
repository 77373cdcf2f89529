package com.dalritro.blap.module.login.bean;

/**
 * The data of the backend's reply to a log upload.
 */
public class AllData {
}
