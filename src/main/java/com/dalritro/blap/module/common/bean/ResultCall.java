/*
 * Wraps the data of a reply with code 0 for YRResultCallback.onSuccess, as LoginApi builds it.
 */
package com.dalritro.blap.module.common.bean;

/**
 * A successful call's result.
 */
public class ResultCall<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
