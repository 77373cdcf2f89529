/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): a log group kept in the local
 * database instead of being sent now.
 */
package com.aliyun.sls.android.sdk;

public class LogEntity {
    String jsonString;
    String endPoint;
    String project;
    String store;
    long timestamp;

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
