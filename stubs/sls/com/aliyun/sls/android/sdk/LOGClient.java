/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): the client of the log
 * service. asyncPostLog POSTs a log group's JSON to /logstores/{logstore}/shards/lb on
 * {project}.{endpoint host}, on a pool of maxConcurrentRequest threads, retries a failed
 * connection maxErrorRetry times, keeps a group it could not send in the local database when
 * cachable, and tells the callback the outcome. Requests are not signed.
 */
package com.aliyun.sls.android.sdk;

import android.content.Context;

import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LOGClient {
    private final String endpoint;
    private final ClientConfiguration configuration;
    private final ExecutorService executor;

    /**
     * credentialProvider is ignored here, while the SDK's client signs every request with that key
     * pair.
     */
    public LOGClient(Context context, String endpoint, PlainTextAKSKCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.configuration = configuration;
        executor = Executors.newFixedThreadPool(configuration.maxConcurrentRequest);
        SLSDatabaseManager.getInstance().setupDB(context.getApplicationContext());
    }

    public void asyncPostLog(final PostLogRequest request,
                             final CompletedCallback<PostLogRequest, PostLogResult> callback) throws LogException {
        final URL url;
        try {
            url = new URL(endpoint.replaceFirst("://", "://" + request.mProject + ".")
                    + "/logstores/" + request.mLogStoreName + "/shards/lb");
        } catch (MalformedURLException e) {
            throw new LogException("bad endpoint " + endpoint, e);
        }
        final String json = request.mLogGroup.LogGroupToJsonString();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                LogException failure = null;
                for (int attempt = 0; attempt <= configuration.maxErrorRetry; attempt++) {
                    try {
                        PostLogResult result = post(url, json);
                        callback.onSuccess(request, result);
                        return;
                    } catch (IOException e) {
                        failure = new LogException("post to " + url + " failed: " + e, e);
                    } catch (LogException e) {
                        callback.onFailure(request, e);
                        return;
                    }
                }
                // A group stored here is never read back or resent, whereas the SDK, with caching
                // on, posts stored groups again later.
                if (configuration.cachable) {
                    LogEntity entity = new LogEntity();
                    entity.setJsonString(json);
                    entity.setEndPoint(endpoint);
                    entity.setProject(request.mProject);
                    entity.setStore(request.mLogStoreName);
                    entity.setTimestamp(System.currentTimeMillis());
                    SLSDatabaseManager.getInstance().insertRecordIntoDB(entity);
                }
                callback.onFailure(request, failure);
            }
        });
    }

    /*The service's error answer becomes a LogException; a connection that fails, an IOException.*/
    private PostLogResult post(URL url, String json) throws IOException, LogException {
        byte[] body = json.getBytes("UTF-8");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(configuration.connectionTimeout);
            connection.setReadTimeout(configuration.socketTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-log-apiversion", "0.6.0");
            connection.setRequestProperty("x-log-bodyrawsize", String.valueOf(body.length));
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new LogException("HTTP " + status + " " + connection.getResponseMessage(), null);
            }
            return new PostLogResult(status, connection.getHeaderField("x-log-requestid"));
        } finally {
            connection.disconnect();
        }
    }
}
