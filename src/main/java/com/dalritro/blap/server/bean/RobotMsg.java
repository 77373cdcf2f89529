/*
 * Identifies the current robot by its app key and device ID. The tests expect that storing one
 * through YouRenPreferences refreshes YRPushManager and posts it on RxBus.
 */
package com.dalritro.blap.server.bean;

public class RobotMsg {
    private String appKey;
    private String deviceId;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
