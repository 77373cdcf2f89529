/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): why a post failed.
 */
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {
    public LogException(String message, Throwable cause) {
        super(message, cause);
    }
}
