/*
 * Carries a device's IP and port, both as strings. The preferences tests store one per robot key
 * and expect empty strings for a key that was never stored.
 */
package com.dalritro.blap.module.common.bean;

public class DeviceInfo {
    private String deviceIp;
    private String devicePort;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }
}
