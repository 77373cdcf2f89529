/*
 * Holds one IP string that YouRenPreferences saves and returns for a firmware update.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class FirmUpdate {
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
