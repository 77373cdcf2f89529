/*
 * Runs the app's upload paths under Robolectric against a separate local HTTP server process and
 * checks the records that server lists at /uploads. Each test triggers uploads and then polls that
 * listing for one record holding every expected part. The tests check three things: error texts
 * and error reports reach the backend only while the stored session's lg is "1", LoginApi passes a
 * failing reply to onError, and LOGClientManger's uploads and database row carry the stored area
 * and account.
 */
package com.dalritro.blap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.AllData;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.BoLoUtils;
import com.dalritro.blap.utils.LOGClientManger;
import com.dalritro.blap.utils.YRLog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The uploads, from the app's start, against the stand-in server started as README says:
 * backend uploads reach it at server_url, SLS posts through the http.proxyHost/http.proxyPort
 * that the build sets. Its output goes to target/stand-in-server.log.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadsTest {
    /**
     * Started once before all tests and destroyed after them, with its combined output kept in the
     * log file.
     */
    private static Process server;
    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Launches the server's single source file with the java binary of the JDK that runs the
        // tests.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StandInServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/stand-in-server.log")).start();
        // Makes up to 300 tries 100 ms apart, about 30 seconds in all. An IOException, such as a
        // refused connection, means the server is not listening yet.
        for (int i = 0; i < 300; i++) {
            try {
                uploads();
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("stand-in server did not start");
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    private static String uploads() throws IOException {
        // Proxy.NO_PROXY makes this connection read the listing directly, whatever proxy system
        // properties the build sets.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:18080/uploads")
                .openConnection(Proxy.NO_PROXY);
        try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** Waits for an upload holding every part, and returns it. */
    private static String awaitUpload(String... parts) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (String upload : uploads().split("\n(?=/|[a-z0-9.-]+/logstores/)")) {
                boolean all = true;
                for (String part : parts) {
                    all &= upload.contains(part);
                }
                if (all) {
                    return upload;
                }
            }
            // Up to 100 rounds of 100 ms, about 10 seconds, before failing with the whole listing
            // in the message.
            Thread.sleep(100);
        }
        throw new AssertionError("no upload with " + String.join(", ", parts) + " in:\n" + uploads());
    }

    /**
     * Stores a session whose Soft has only lg set, then sets YouRenPreferences.lg to null. These
     * are the same steps after which the session test expects getLg to return the stored value.
     */
    private void storeLg(String lg) {
        Session session = new Session();
        Session.Soft soft = new Session.Soft();
        soft.setLg(lg);
        session.setSoft(soft);
        YouRenPreferences.storeSession(app, session);
        YouRenPreferences.lg = null;
    }

    @Test
    public void errorTextReachesTheBackendOnlyWhenLgIsOne() throws Exception {
        // The lg "0" case runs first, so the final absence check comes after the lg "1" upload has
        // already been seen.
        storeLg("0");
        BoLoUtils.submitErrorMsg("text-while-off");
        storeLg("1");
        BoLoUtils.submitErrorMsg("text-while-on\nat line 2");
        awaitUpload("/user/uploadLog {log=text-while-on\nat line 2}");
        assertFalse(uploads().contains("text-while-off"));
    }

    @Test
    public void loginApiReportsAnErrorReply() throws Exception {
        final BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(1);
        // The test expects the server to answer an empty log with code 1 and msg "missing log",
        // and that answer must come through onError.
        LoginApi.uploadLog("", new YRResultCallback<AllData>() {
            @Override
            public void onSuccess(ResultCall<AllData> resultCall) {
                outcome.add(resultCall);
            }

            @Override
            public void onError(YRErrorCode errorCode) {
                outcome.add(errorCode);
            }
        });
        // If no callback arrives within 10 seconds, poll returns null; a ResultCall would fail the
        // cast. Either way the test fails.
        YRErrorCode error = (YRErrorCode) outcome.poll(10, TimeUnit.SECONDS);
        assertEquals(1, error.getCode());
        assertEquals("missing log", error.getMsg());
    }

    @Test
    public void errorReportReachesTheBackendOnlyWhenLgIsOne() throws Exception {
        YouRenPreferences.saveImei(app, "imei-report");
        storeLg("0");
        YRLog.bugly_e("T", "m", new IllegalStateException("report-while-off"));
        storeLg("1");
        YRLog.bugly_e("T", "m", new IllegalStateException("report-while-on"));
        String upload = awaitUpload("report-while-on");
        // The form fields come before the report JSON, which travels in the json field. The IMEI
        // saved above must appear both as deviceId and under the deveiceId key.
        assertTrue(upload, upload.startsWith("/device/uploadLog {deviceId=imei-report, appKey=YOUR_APP_KEY, type=3, json="));
        assertTrue(upload, upload.contains("\"deveiceId\":\"imei-report\""));
        assertTrue(upload, upload.contains("\"packageName\":\"com.dibea.dibea\""));
        assertTrue(upload, upload.contains("\"url\":\"域名\""));
        assertTrue(upload, upload.contains("\"imUrl\":\"ws://127.0.0.1:18080/im\""));
        // No activity is started in this test, so the report is expected to say the app is not in
        // the foreground.
        assertTrue(upload, upload.contains("\"inForeground\":false"));
        assertTrue(upload, upload.contains("\"systemVersion\":\"35\""));
        assertTrue(upload, upload.contains("\"throwable\":\"java.lang.IllegalStateException: report-while-on\""));
        assertFalse(uploads().contains("report-while-off"));
    }

    /** One test, since the manager, its client and its database are made once per process. */
    @Test
    public void slsUploadsByTagAndLocalStore() throws Exception {
        // Stored first because the test expects the EU area in the log host and project, and the
        // account in each log's Account field.
        YouRenPreferences.saveSelectArea(app, "EU");
        Account account = new Account();
        account.setAccount("bob");
        YouRenPreferences.storeAccount(app, account);
        LOGClientManger manager = LOGClientManger.getInstance();

        // Both calls come before setIntercept(false). The test expects neither text to reach the
        // server or the table.
        manager.asyncUploadLog("T", "sent-while-intercepting");
        manager.insertLogToDB("T", "stored-while-intercepting");
        manager.setIntercept(false);
        manager.asyncUploadLog("upload-tag", "sent");
        String upload = awaitUpload("\"Content\":\"sent\"");
        assertTrue(upload, upload.startsWith("dalritro-eu.eu-central-1.log.aliyuncs.com/logstores/dalritro/shards/lb {"));
        assertTrue(upload, upload.contains("\"Tag\":\"upload-tag\"") && upload.contains("\"Account\":\"bob\""));

        manager.saveByTag("dropped", "never sent");
        manager.cleanByTag("dropped");
        manager.asyncUploadByTag("dropped");
        // Two saves under one tag are expected to go out as one log whose Content is "==" followed
        // by each text on its own line. For example, x and y give "==\nx\ny\n".
        manager.saveByTag("by-tag", "x");
        manager.saveByTag("by-tag", "y");
        manager.asyncUploadByTag("by-tag");
        awaitUpload("\"Content\":\"==\\nx\\ny\\n\"", "\"Tag\":\"by-tag\"");
        assertFalse(uploads().contains("sent-while-intercepting") || uploads().contains("never sent"));

        manager.insertLogToDB("db-tag", "stored");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("sls_log.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor row = db.rawQuery("SELECT endpoint, project, logstore, log FROM SLSLog", null);
        // Exactly one row is expected, so the insert made while intercepting must not have been
        // kept.
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals("http://eu-central-1.log.aliyuncs.com", row.getString(0));
        assertEquals("dalritro-eu", row.getString(1));
        assertEquals("dalritro", row.getString(2));
        assertTrue(row.getString(3).contains("\"Tag\":\"db-tag\"") && row.getString(3).contains("\"Content\":\"stored\""));
        row.close();
        db.close();
    }
}
