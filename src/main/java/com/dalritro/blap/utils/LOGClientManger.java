/*
 * Sends app log records to a cloud log service through the Aliyun SLS Android SDK. It can post one
 * message at once, store a record in the SDK's local database, or collect messages per tag and
 * send them together. getInstance must be called first: it creates the single shared manager,
 * picks a data-center row from the app's area, and builds the client the upload methods use. Every
 * public entry point returns at once while isIntercept is true, which is its initial value, so
 * nothing is buffered or sent until setIntercept(false). Every record is built by getLogGroup.
 */
package com.dalritro.blap.utils;

import android.os.Build;
import android.text.TextUtils;

import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogEntity;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSDatabaseManager;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.model.Log;
import com.aliyun.sls.android.sdk.model.LogGroup;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.server.ConnectUtil;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SLS log日志上传
 */
public class LOGClientManger {
    private static final String TAG = "LOGClientManger";
    /**
     * Each row holds endpoint, project and log store, in that order. Index 0 goes to the client
     * and the LogEntity endpoint; indexes 1 and 2 go to PostLogRequest and to the LogEntity
     * project and store.
     */
    private static String[][] dataCenters = {
            {"http://cn-shenzhen.log.aliyuncs.com", "dalritro-sz", "dalritro"},
            {"http://cn-hongkong.log.aliyuncs.com", "dalritro-as", "dalritro"},
            {"http://us-west-1.log.aliyuncs.com", "dalritro-us", "dalritro"},
            {"http://eu-central-1.log.aliyuncs.com", "dalritro-eu", "dalritro"}
    };
    /**
     * Row index, set once when the singleton is first built. It stays 0 when the area matches none
     * of the four codes.
     */
    private static int location;
    private LOGClient logClient;
    private static LOGClientManger logClientManger;
    /**
     * Per-tag message buffers, filled by saveByTag and emptied by asyncUploadByTag or cleanByTag.
     * A concurrent map lets calls arrive from several threads.
     */
    private Map<String,StringBuilder> tagBuffers = new ConcurrentHashMap<>();
    /*开关默认关闭*/
    private boolean isIntercept = true;
    /**
     * Read into each record's Heartbeat field when the record is built. It is volatile so a value
     * written on another thread is visible to the thread that builds the record.
     */
    public volatile static long Heartbeat = 0;

    /* 上传到那个数据中心*/
    public static LOGClientManger getInstance() {
        // The whole check-and-create runs under the class lock, so concurrent first calls produce
        // one manager and one client. Later calls still take the lock but only return the existing
        // instance.
        synchronized (LOGClientManger.class) {
            if (logClientManger == null) {
                logClientManger = new LOGClientManger();
                String area = DalriTroApplication.getArea();
                // Area codes map CN to row 0, AS to 1, NA to 2 and EU to 3.
                if ("CN".equals(area)) {
                    location = 0;
                } else if ("AS".equals(area)) {
                    location = 1;
                } else if ("NA".equals(area)) {
                    location = 2;
                } else if ("EU".equals(area)) {
                    location = 3;
                }
                String accessKeyId = "YOUR_ACCESS_KEY_ID";
                String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
                // The credential provider wraps the key pair given here, and the client built
                // below uses it for its requests.
                PlainTextAKSKCredentialProvider credentialProvider = new PlainTextAKSKCredentialProvider(accessKeyId,accessKeySecret);
                ClientConfiguration configuration = new ClientConfiguration();
                configuration.setConnectionTimeout(15 * 1000); // 连接超时，15秒
                configuration.setSocketTimeout(15 * 1000); // socket超时，15秒
                configuration.setMaxConcurrentRequest(5); // 最大并发请求数，5个
                configuration.setMaxErrorRetry(3); // 失败后最大重试次数，3次
                configuration.setCachable(true);    // 开启本地缓存功能
                configuration.setConnectType(ClientConfiguration.NetworkPolicy.WWAN_OR_WIFI);
                // Uses the application context and the chosen row's endpoint. setLogClient stores
                // the client on the new instance before any caller receives it.
                LOGClient client = new LOGClient(DalriTroApplication.getInstance(), dataCenters[location][0], credentialProvider, configuration);
                logClientManger.setLogClient(client);
            }
        }
        return logClientManger;
    }

    public void setIntercept(boolean intercept) {
        // Only passing false enables the upload and buffer methods.
        isIntercept = intercept;
    }

    private void setLogClient(LOGClient logClient) {
        this.logClient = logClient;
    }

    public void asyncUploadLog(String tag,String log_msg) {
        if (isIntercept) return;
        try {
            // Builds a one-record group and posts it without waiting. The callbacks only log the
            // outcome, so a failed send gets nothing here beyond the client's configured retries.
            LogGroup logGroup = getLogGroup(tag,log_msg);
            PostLogRequest request = new PostLogRequest(dataCenters[location][1], dataCenters[location][2], logGroup);
            logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                @Override
                public void onSuccess(PostLogRequest request, PostLogResult result) {
                    YRLog.e(TAG, "===onSuccess==request=" + result);
                }

                @Override
                public void onFailure(PostLogRequest request, LogException exception) {
                    YRLog.e(TAG, "===onFailure==request=" + exception);
                }
            });
        } catch (LogException e) {
            // A LogException raised while building or queuing the request is printed and dropped.
            e.printStackTrace();
        }
    }

    public void insertLogToDB(String tag,String log_msg) {
        if (isIntercept) return;
        LogEntity logEntity = new LogEntity();
        // The stored record holds the group as JSON plus the current row's endpoint, project and
        // store and a millisecond timestamp, so it carries everything needed to post it later.
        logEntity.setJsonString(getLogGroup(tag,log_msg).LogGroupToJsonString());
        logEntity.setEndPoint(dataCenters[location][0]);
        logEntity.setProject(dataCenters[location][1]);
        logEntity.setStore(dataCenters[location][2]);
        logEntity.setTimestamp(new Date().getTime());
        SLSDatabaseManager.getInstance().insertRecordIntoDB(logEntity);
    }

    private LogGroup getLogGroup(String tag,String log_msg) {
        String ip = ConnectUtil.getIpAddressString();
        // The group topic is fixed. Its source is the device IP, or the literal " no ip " when the
        // lookup returns null or empty.
        LogGroup logGroup = new LogGroup("device IP:",TextUtils.isEmpty(ip)?" no ip ":ip);
        Log log = new Log();
        // Seconds, from integer division of milliseconds by 1000, so 1700000000123 becomes
        // 1700000000.
        log.PutContent("CurrentTime",System.currentTimeMillis()/1000+"");
        log.PutContent("System", "Android");
        log.PutContent("IsRelease",String.valueOf(true));
        log.PutContent("AppId", "com.dibea.dibea");
        log.PutContent("Device", android.os.Build.MANUFACTURER);
        log.PutContent("Product", android.os.Build.PRODUCT);
        log.PutContent("Brand", android.os.Build.BRAND);
        log.PutContent("DeviceId", YouRenSdkUtil.IMEI);
        log.PutContent("VersionSdkInt", Build.VERSION.SDK_INT + "");
        log.PutContent("Content", log_msg);
        log.PutContent("Account", YouRenSdkUtil.ACCOUNT);
        log.PutContent("VersionName","1.6.11");
        // Reads the static Heartbeat at build time, so a record carries whatever value was last
        // assigned before it was created.
        log.PutContent("Heartbeat",String.valueOf(Heartbeat));
        log.PutContent("Tag", tag);
        // A fresh random UUID on each call gives every record its own id, even when the same text
        // is sent twice.
        String uuid = UUID.randomUUID().toString();
        log.PutContent("LogGroupID",uuid);//记录日志id
        logGroup.PutLog(log);
        return logGroup;
    }

    //存储在集合里 收集齐后一次性上传 tag+content
    public void saveByTag(String tag,String log_msg){
        if (isIntercept) return;
        // The first message for a tag opens its buffer with a "==" line, and only that first call
        // echoes through YRLog.e. Later messages are appended, each followed by a newline. For
        // example, saving x and then y under tag A leaves "==\nx\ny\n".
        if (tagBuffers.containsKey(tag)){
            StringBuilder stringBuilder = tagBuffers.get(tag);
            stringBuilder.append(log_msg).append("\n");
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("==");
            stringBuilder.append("\n");
            stringBuilder.append(log_msg);
            stringBuilder.append("\n");
            YRLog.e(TAG, "===阿里云日志记录==request=" + stringBuilder);
            tagBuffers.put(tag,stringBuilder);
        }
    }

    //异步上传
    public void asyncUploadByTag(String tag){
        if (isIntercept) return;
        try {
            if (tagBuffers.containsKey(tag)){
                // remove both reads and clears the buffer, so messages saved after this call start
                // a new buffer with a fresh "==" header. An absent tag sends nothing.
                LogGroup logGroup = getLogGroup(tag,tagBuffers.remove(tag).toString());
                PostLogRequest request = new PostLogRequest(dataCenters[location][1], dataCenters[location][2], logGroup);
                logClient.asyncPostLog(request, new CompletedCallback<PostLogRequest, PostLogResult>() {
                    @Override
                    public void onSuccess(PostLogRequest request, PostLogResult result) {
                        YRLog.e(TAG, "===onSuccess==request=" + result);
                    }
                    @Override
                    public void onFailure(PostLogRequest request, LogException exception) {
                        YRLog.e(TAG, "===onFailure==request=" + exception);
                    }
                });
            }
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

    public void cleanByTag(String tag){
        if (isIntercept) return;
        // Discards the tag's buffer without sending it. An absent tag is a no-op.
        if (tagBuffers.containsKey(tag)){
            tagBuffers.remove(tag);
        }
    }
}
