/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): an access key pair. The
 * stand-in LOGClient sends no signature, since the stand-in server checks none.
 */
package com.aliyun.sls.android.sdk.core.auth;

public class PlainTextAKSKCredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
