/*
 * Uploads device logs to the backend's device/uploadLog form endpoint through a Retrofit service
 * that ApiClient creates. getInstans creates the single instance lazily under the class lock, and
 * uploadLog only returns the Flowable, so nothing is sent until a caller subscribes.
 */
package com.dalritro.blap.module.deviceinfor.api;

import com.dalritro.blap.HttpResult;
import com.dalritro.blap.server.ApiClient;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ConnectApi {
    private static ConnectApi instance;
    /**
     * Created together with the instance, so the first getInstans call needs the application's
     * onCreate to have run, because ApiClient reads its base URL through the application.
     */
    private final Service service = ApiClient.create(Service.class);

    public interface Service {
        @FormUrlEncoded
        @POST("device/uploadLog")
        Flowable<HttpResult<String>> uploadLog(@Field("deviceId") String deviceId, @Field("appKey") String appKey,
                                               @Field("type") String type, @Field("json") String json);
    }

    public static synchronized ConnectApi getInstans() {
        if (instance == null) {
            instance = new ConnectApi();
        }
        return instance;
    }

    /*上传日志，json为日志内容*/
    public Flowable<HttpResult<String>> uploadLog(String deviceId, String appKey, String type, String json) {
        return service.uploadLog(deviceId, appKey, type, json);
    }
}
