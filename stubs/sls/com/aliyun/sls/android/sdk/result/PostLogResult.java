/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): the service's answer to a post.
 */
package com.aliyun.sls.android.sdk.result;

public class PostLogResult {
    private final int statusCode;
    private final String requestId;

    public PostLogResult(int statusCode, String requestId) {
        this.statusCode = statusCode;
        this.requestId = requestId;
    }

    @Override
    public String toString() {
        return "PostLogResult{statusCode=" + statusCode + ", requestId=" + requestId + "}";
    }
}
