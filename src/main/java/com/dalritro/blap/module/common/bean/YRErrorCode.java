/*
 * Built by LoginApi.errorCode for YRResultCallback.onError. When the request itself fails, msg
 * holds the Throwable's toString text, so it begins with the exception class name.
 */
package com.dalritro.blap.module.common.bean;

/**
 * Why a call failed: the backend's code and message, or -1 and the failure.
 */
public class YRErrorCode {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
