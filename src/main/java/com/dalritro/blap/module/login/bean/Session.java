/*
 * Models a login session: a timesTamp, a Soft block of string settings and a SystemInfo block that
 * holds the cookie. The preferences tests expect storeSession to set timesTamp to the time it is
 * stored. They expect getSessionId to return the cookie, and getLg, getSl and getSysTimes to
 * return the Soft values. With no stored session, getLg is expected to return "0".
 */
package com.dalritro.blap.module.login.bean;

public class Session {
    private long timesTamp;
    private Soft soft;
    private SystemInfo system;

    public long getTimesTamp() {
        return timesTamp;
    }

    public void setTimesTamp(long timesTamp) {
        this.timesTamp = timesTamp;
    }

    public Soft getSoft() {
        return soft;
    }

    public void setSoft(Soft soft) {
        this.soft = soft;
    }

    public SystemInfo getSystem() {
        return system;
    }

    public void setSystem(SystemInfo system) {
        this.system = system;
    }

    public static class Soft {
        private String lg;
        private String sl;
        private String sysTime;

        public String getLg() {
            return lg;
        }

        public void setLg(String lg) {
            this.lg = lg;
        }

        public String getSl() {
            return sl;
        }

        public void setSl(String sl) {
            this.sl = sl;
        }

        public String getSysTime() {
            return sysTime;
        }

        public void setSysTime(String sysTime) {
            this.sysTime = sysTime;
        }
    }

    public static class SystemInfo {
        private String cookie;

        public String getCookie() {
            return cookie;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }
    }
}
