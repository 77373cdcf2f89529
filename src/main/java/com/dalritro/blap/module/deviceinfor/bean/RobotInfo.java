/*
 * Holds a robot's device ID. The tests expect that saving one through YouRenPreferences posts it
 * to RxBus subscribers of RobotInfo.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class RobotInfo {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
