/*
 * LoginApi calls these methods on an RxJava io thread because it applies no observeOn, so a caller
 * must switch threads before doing UI work.
 */
package com.dalritro.blap.module.common.callback;

import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;

public interface YRResultCallback<T> {
    void onSuccess(ResultCall<T> resultCall);

    void onError(YRErrorCode errorCode);
}
