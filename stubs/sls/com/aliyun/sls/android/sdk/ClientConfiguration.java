/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): the client settings that
 * LOGClientManger sets and LOGClient follows.
 */
package com.aliyun.sls.android.sdk;

public class ClientConfiguration {
    /**
     * Only WWAN_OR_WIFI exists here, unlike the SDK, which also offers WIFI_ONLY; this stub's
     * LOGClient never reads connectType.
     */
    public enum NetworkPolicy {
        WWAN_OR_WIFI
    }

    int connectionTimeout = 15 * 1000;
    int socketTimeout = 15 * 1000;
    int maxConcurrentRequest = 5;
    int maxErrorRetry = 2;
    boolean cachable;
    NetworkPolicy connectType = NetworkPolicy.WWAN_OR_WIFI;

    public void setConnectionTimeout(int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public void setSocketTimeout(int socketTimeout) {
        this.socketTimeout = socketTimeout;
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
        this.maxConcurrentRequest = maxConcurrentRequest;
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
        this.maxErrorRetry = maxErrorRetry;
    }

    /*true: a group that can't be sent is kept in the local database*/
    public void setCachable(boolean cachable) {
        this.cachable = cachable;
    }

    /*WWAN_OR_WIFI, the only policy here, sends on any network*/
    public void setConnectType(NetworkPolicy connectType) {
        this.connectType = connectType;
    }
}
