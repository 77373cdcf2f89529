/*
 * Carries one error report. Its field names are the JSON keys the upload uses: UploadsTest checks
 * deveiceId, packageName, url, imUrl, throwable, inForeground and systemVersion. Renaming a field
 * therefore changes the uploaded JSON. PhoneMsg nests the phone's product, ROM name, foreground
 * flag and system version inside the report.
 */
package com.dalritro.blap.server.bean;

/**
 * An error report as YRLog sends it to the backend.
 */
public class LogErrorInfo {
    /**
     * UploadsTest expects this value to equal both the deviceId form field of the same upload and
     * the saved IMEI.
     */
    private String deveiceId;
    private String packageName;
    private String version_type;
    /**
     * UploadsTest expects the fixed text "域名" here.
     */
    private String url;
    /**
     * UploadsTest expects the value of the im_url resource here, the same value that
     * YouRenSdkUtil.getIMUrl reads.
     */
    private String imUrl;
    private String releaseTime;
    /**
     * Stored as a string, not as a Throwable. UploadsTest expects exactly the exception's
     * toString, its class name and message, with no stack trace.
     */
    private String throwable;
    private PhoneMsg phoneMsg;

    public String getDeveiceId() {
        return deveiceId;
    }

    public void setDeveiceId(String deveiceId) {
        this.deveiceId = deveiceId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion_type() {
        return version_type;
    }

    public void setVersion_type(String version_type) {
        this.version_type = version_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImUrl() {
        return imUrl;
    }

    public void setImUrl(String imUrl) {
        this.imUrl = imUrl;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getThrowable() {
        return throwable;
    }

    public void setThrowable(String throwable) {
        this.throwable = throwable;
    }

    public PhoneMsg getPhoneMsg() {
        return phoneMsg;
    }

    public void setPhoneMsg(PhoneMsg phoneMsg) {
        this.phoneMsg = phoneMsg;
    }

    public static class PhoneMsg {
        private String deviceProduct;
        private String romName;
        /**
         * UploadsTest expects false here when no activity has been started.
         */
        private boolean inForeground;
        private String systemVersion;

        public String getDeviceProduct() {
            return deviceProduct;
        }

        public void setDeviceProduct(String deviceProduct) {
            this.deviceProduct = deviceProduct;
        }

        public String getRomName() {
            return romName;
        }

        public void setRomName(String romName) {
            this.romName = romName;
        }

        public boolean isInForeground() {
            return inForeground;
        }

        public void setInForeground(boolean inForeground) {
            this.inForeground = inForeground;
        }

        public String getSystemVersion() {
            return systemVersion;
        }

        public void setSystemVersion(String systemVersion) {
            this.systemVersion = systemVersion;
        }
    }
}
