/*
 * Posts an error log to the backend's user/uploadLog form endpoint and reports the outcome through
 * a YRResultCallback. Each call makes a fresh service from ApiClient's shared Retrofit client. The
 * request runs on an RxJava io thread, and the callback is invoked on that thread too. A reply
 * with code 0 becomes a ResultCall that holds its data; any other code, or a failed request,
 * becomes a YRErrorCode.
 */
package com.dalritro.blap.module.login.api;

import com.dalritro.blap.HttpResult;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.bean.AllData;
import com.dalritro.blap.server.ApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LoginApi {
    public interface Service {
        @FormUrlEncoded
        @POST("user/uploadLog")
        Flowable<HttpResult<AllData>> uploadLog(@Field("log") String log);
    }

    /*上传错误日志：成功回调onSuccess，后台返回错误或请求失败回调onError*/
    public static void uploadLog(String log, final YRResultCallback<AllData> callback) {
        ApiClient.create(Service.class).uploadLog(log)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HttpResult<AllData>>() {
                    @Override
                    public void accept(HttpResult<AllData> result) throws Exception {
                        if (result.isResultOk()) {
                            ResultCall<AllData> resultCall = new ResultCall<>();
                            resultCall.setData(result.getData());
                            callback.onSuccess(resultCall);
                        } else {
                            // Passes the backend's own code and msg through. For example,
                            // UploadsTest expects a reply of code 1 with msg "missing log" for an
                            // empty log to arrive here as exactly those values.
                            callback.onError(errorCode(result.getCode(), result.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any thrown failure, such as a refused connection or a body that cannot
                        // be parsed, maps to code -1 with the Throwable's toString as msg.
                        callback.onError(errorCode(-1, throwable.toString()));
                    }
                });
    }

    /**
     * Shared by both failure branches, so every onError receives a code and a msg that are set
     * together.
     */
    private static YRErrorCode errorCode(int code, String msg) {
        YRErrorCode errorCode = new YRErrorCode();
        errorCode.setCode(code);
        errorCode.setMsg(msg);
        return errorCode;
    }
}
