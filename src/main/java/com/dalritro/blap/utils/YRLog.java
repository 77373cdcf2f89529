/*
 * Routes app log calls to nothing, to the Android log or to the XLog library, and reports errors
 * to the app's server. i, d, v and w have empty bodies, so only e, iOpen and the bugly_ methods
 * produce output. e writes only on devices whose stored IMEI matches one of two fixed values,
 * while the two-argument bugly_ methods always write through XLog under a tag prefixed with
 * "Dalritro===". The three-argument bugly_e builds an error report and uploads it on a background
 * scheduler.
 */
package com.dalritro.blap.utils;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.api.ConnectApi;
import com.dalritro.blap.server.bean.LogErrorInfo;
import com.elvishew.xlog.XLog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class YRLog {
    private static boolean isLog = true;

    public static void i(String tag, String msg) {
    }

    public static void iOpen(String msg) {
        // Writes straight to the Android log under a fixed tag, with no device check.
        Log.i("--Robot--", msg);
    }

    public static void e(String tag, String msg) {
        try {
            // Any exception from reading or comparing the stored IMEI is caught and printed, so a
            // call to e never throws to its caller.
            String imei = YouRenPreferences.getImei(DalriTroApplication.getInstance());
            if (imei.equals("f60c7b118f793b06") || imei.equals("b03501d2d4dfd922")) {
                XLog.tag("Dalritro===" + tag).e(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //上报错误信息到后台服务器
    public static void bugly_e(String tag, String msg, Throwable throwable) {
        // As in BoLoUtils.submitErrorMsg, the report is sent only when the stored login flag
        // equals "1". tag and msg are not part of the report.
        String state = YouRenPreferences.getLg();
        if (state.equals("1")) {
            // throwable.toString() runs on the calling thread when the chain is assembled, so a
            // null throwable throws here. Building the report and uploading it run on the
            // computation scheduler.
            Flowable.just(throwable.toString()).flatMap(new Function<String, Publisher<HttpResult<String>>>() {
                @Override
                public Publisher<HttpResult<String>> apply(String s) throws Exception {
                    LogErrorInfo errorInfo = new LogErrorInfo();
                    errorInfo.setDeveiceId(DalriTroApplication.getImei());
                    String AppId = "com.dibea.dibea";
                    errorInfo.setPackageName(AppId);
                    String variantName = "2";
                    errorInfo.setVersion_type(variantName);
                    errorInfo.setUrl(YouRenSdkUtil.getUrl("域名", "域名"));
                    errorInfo.setImUrl(YouRenSdkUtil.getIMUrl());
                    String buildTime = "2020/04/21 15:25:18";
                    errorInfo.setReleaseTime(buildTime);
                    errorInfo.setThrowable(s);
                    LogErrorInfo.PhoneMsg phoneMsg = new LogErrorInfo.PhoneMsg();
                    phoneMsg.setDeviceProduct(CommonUtils.getDeviceProduct());
                    phoneMsg.setRomName(CommonUtils.getSystemModel());
                    // Foreground is the negation of the application's background check at the
                    // moment the report is built.
                    phoneMsg.setInForeground(!DalriTroApplication.getInstance().isRunInBackground());
                    phoneMsg.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
                    errorInfo.setPhoneMsg(phoneMsg);
                    // fastjson serializes the whole report into one string, which is passed to the
                    // upload call. flatMap then subscribes to the publisher that call returns.
                    String json = JSON.toJSONString(errorInfo);
                    return ConnectApi.getInstans().uploadLog(DalriTroApplication.getImei(), "YOUR_APP_KEY", "3", json);
                }
            }).subscribeOn(Schedulers.computation())
                    .subscribe(new Consumer<HttpResult<String>>() {
                        @Override
                        public void accept(HttpResult<String> stringHttpResult) throws Exception {
                            if (stringHttpResult.isResultOk()) {
                                // YRLog.d has an empty body, so a successful upload leaves no log
                                // line. A result that is not ok is ignored.
                                YRLog.d("YRLog", "=bugly_e=提交LOG成功==");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from building or uploading the report end here and are only
                            // printed.
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    public static void bugly_e(String tag, String msg) {
        XLog.tag("Dalritro===" + tag).e(msg);
    }

    public static void bugly_v(String tag, String msg) {
        XLog.tag("Dalritro===" + tag).v(msg);
    }

    public static void bugly_d(String tag, String msg) {
        XLog.tag("Dalritro===" + tag).d(msg);
    }

    public static void bugly_i(String tag, String msg) {
        XLog.tag("Dalritro===" + tag).i(msg);
    }

    public static void bugly_w(String tag, String msg) {
        XLog.tag("Dalritro===" + tag).w(msg);
    }

    public static void d(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }
}
