/*
 * Checks YouRenPreferences one area of settings per test. The areas are the account, user,
 * session, current and recent robots, language, app flags, area-dependent URLs, per-key records,
 * firmware, agreement, camera state and egg page values. Most tests first assert a default, then
 * store values and read them back. Several also check a side effect on other classes:
 * YouRenSdkUtil fields, DalriTroApplication.mIsLogin, YRPushManager or RxBus.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YouRenSdkUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.reactivex.subscribers.TestSubscriber;

/**
 * The settings store, on the app that Robolectric starts from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class YouRenPreferencesTest {
    /**
     * RuntimeEnvironment.getApplication returns the DalriTroApplication instance after its
     * onCreate has already run.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartsFromTheManifest() {
        assertTrue(app instanceof DalriTroApplication);
        assertEquals(app, DalriTroApplication.getInstance());
        // The expected value is the one that getImei returns from a fresh store, which onCreate
        // copies into YouRenSdkUtil.IMEI.
        assertEquals("9DDDF85AFF0A87974", YouRenSdkUtil.IMEI);
        // No login has been saved, so the flag that onCreate reads is false.
        assertFalse(DalriTroApplication.mIsLogin);
    }

    @Test
    public void accountIsKeptEncrypted() {
        Account account = new Account();
        account.setAccount("bob@example.com");
        account.setPassWord("secret");
        // storeAccount is expected to set YouRenSdkUtil.ACCOUNT as a side effect and to keep
        // neither the account name nor the password as plain text.
        YouRenPreferences.storeAccount(app, account);

        assertEquals("bob@example.com", YouRenSdkUtil.ACCOUNT);
        // Reads the raw stored value straight from the SharedPreferences file of the same name,
        // without going through decryption.
        String stored = app.getSharedPreferences(YouRenPreferences.PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE)
                .getString(YouRenPreferences.PREFERENCE_USER_ACCOUNT, "");
        assertFalse(stored.contains("bob") || stored.contains("secret"));
        // Reading back through getAccount decrypts the value, so the password comes back intact.
        assertEquals("secret", YouRenPreferences.getAccount(app).getPassWord());

        YouRenPreferences.cleanAccount(app);
        // After cleanAccount, the account field reads as the empty string, not null.
        assertEquals("", YouRenPreferences.getAccount(app).getAccount());
    }

    @Test
    public void accountThatFailsToDecryptReadsEmpty() {
        // Each stored value here must read back as an account with empty fields, not null and not
        // the marker. One of them is the "加密失败" marker that DES3edeHelper.encrypt returns on
        // failure.
        for (String stored : new String[]{"bm90IGNpcGhlcnRleHQ=", "加密失败"}) {
            app.getSharedPreferences(YouRenPreferences.PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE).edit()
                    .putString(YouRenPreferences.PREFERENCE_USER_ACCOUNT, stored).commit();
            Account account = YouRenPreferences.getAccount(app);
            assertEquals("", account.getAccount());
            assertEquals("", account.getPassWord());
        }
    }

    @Test
    public void userProfileAndId() {
        User user = new User();
        user.setNickName("Bob");
        user.setUserId("u1");
        YouRenPreferences.storeUserInfo(app, user);
        assertEquals("Bob", YouRenPreferences.getUserInfo(app).getNickName());
        assertEquals("u1", YouRenPreferences.getUserId(app));
    }

    @Test
    public void session() {
        // With lg and sl set to null and no session stored, getSession is expected to return null
        // and getLg to fall back to "0".
        YouRenPreferences.lg = null;
        YouRenPreferences.sl = null;
        assertNull(YouRenPreferences.getSession(app));
        assertEquals("0", YouRenPreferences.getLg());

        YouRenPreferences.lg = null;
        Session session = new Session();
        Session.Soft soft = new Session.Soft();
        soft.setLg("1");
        soft.setSl("2");
        soft.setSysTime("2026-12-15 10:00");
        session.setSoft(soft);
        Session.SystemInfo system = new Session.SystemInfo();
        system.setCookie("JSESSIONID=abc");
        session.setSystem(system);
        // Captured before storing because storeSession is expected to stamp the session with the
        // current time. The check below uses >= for that reason.
        long before = System.currentTimeMillis();
        YouRenPreferences.storeSession(app, session);

        assertEquals("JSESSIONID=abc", YouRenPreferences.getSessionId(app));
        assertTrue(YouRenPreferences.getTimesTamp() >= before);
        assertEquals("2026-12-15 10:00", YouRenPreferences.getSysTimes());
        assertEquals("1", YouRenPreferences.getLg());
        assertEquals("2", YouRenPreferences.getSl());
    }

    @Test
    public void currentRobotRefreshesPushAndPostsOnTheBus() {
        // Subscribed before storing because RxBus does not replay earlier events.
        TestSubscriber<RobotMsg> msgs = RxBus.get().toFlowable(RobotMsg.class).test();
        TestSubscriber<RobotInfo> infos = RxBus.get().toFlowable(RobotInfo.class).test();
        RobotMsg msg = new RobotMsg();
        msg.setAppKey("key");
        msg.setDeviceId("robot-1");
        // storeRobotMsg is expected to persist the message, make YRPushManager re-read it, and
        // post the same object on RxBus.
        YouRenPreferences.storeRobotMsg(app, msg);
        assertEquals("robot-1", YouRenPreferences.getRobotMsg(app).getDeviceId());
        assertEquals("key", YRPushManager.getInstance().getRobotMsg().getAppKey());
        msgs.assertValue(msg);

        RobotInfo info = new RobotInfo();
        info.setDeviceId("robot-2");
        // saveRobotInfo takes no Context, but it is still expected to read back and to post the
        // same object.
        YouRenPreferences.saveRobotInfo(info);
        assertEquals("robot-2", YouRenPreferences.getRobotInfo().getDeviceId());
        infos.assertValue(info);
        // Disposed so that later posts in the process do not reach these subscribers.
        msgs.dispose();
        infos.dispose();
    }

    @Test
    public void recentRobotsKeepTwoNewestFirstPerUser() {
        // The recent list is a comma-joined string, newest first, with at most two IDs; saving an
        // ID that is already listed moves it to the front. For example, A and then B gives "B,A".
        // C then drops A to give "C,B". B again gives "B,C", and a further B changes nothing.
        assertEquals("", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "A");
        assertEquals("A", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "B");
        assertEquals("B,A", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "C");
        assertEquals("C,B", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "B");
        assertEquals("B,C", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "B");
        assertEquals("B,C", YouRenPreferences.getRobotIds(app));

        User user = new User();
        user.setUserId("u2");
        // Storing a user with a different ID switches to that user's list, which starts empty.
        YouRenPreferences.storeUserInfo(app, user);
        assertEquals("", YouRenPreferences.getRobotIds(app));
    }

    @Test
    public void language() {
        // The code expected when no language has been stored.
        assertEquals("meiyoushezhi", YouRenPreferences.getLanguage(app).getLanguageCode());
        Language language = new Language();
        language.setLanguageCode("zh");
        YouRenPreferences.storeLanguage(app, language);
        assertEquals("zh", YouRenPreferences.getLanguage(app).getLanguageCode());

        YouRenPreferences.saveIsSetLanguage(app, true);
        YouRenPreferences.saveIsNowSetLanguage(app, true);
        assertTrue(YouRenPreferences.getIsSetLanguage(app) && YouRenPreferences.getIsNowSetLanguage(app));
        // getCurrentLanguage is expected to return "en" until saveCurrentLanguage is called.
        assertEquals("en", YouRenPreferences.getCurrentLanguage());
        YouRenPreferences.saveCurrentLanguage("fr");
        YouRenPreferences.saveSystemLanguage("de");
        assertEquals("fr", YouRenPreferences.getCurrentLanguage());
        assertEquals("de", YouRenPreferences.getSystemLanguage());

        // Language data is a map kept per code; an unknown code gives an empty map, not null.
        YouRenPreferences.putLanguageData("zh", Collections.singletonMap("hello", "你好"));
        assertEquals(Collections.singletonMap("hello", "你好"), YouRenPreferences.getLanguageData("zh"));
        assertTrue(YouRenPreferences.getLanguageData("fr").isEmpty());
    }

    @Test
    public void appState() {
        // saveIsLogin is expected to update DalriTroApplication.mIsLogin as well as the stored
        // flag.
        YouRenPreferences.saveIsLogin(app, true);
        assertTrue(DalriTroApplication.mIsLogin);
        assertTrue(YouRenPreferences.getIsLogin(app));

        YouRenPreferences.saveIsLoginJava(app, true);
        YouRenPreferences.saveIsInUpdate(app, true);
        YouRenPreferences.saveIsDestroyMain(app, true);
        YouRenPreferences.saveIsLoginInOther(app, true);
        assertTrue(YouRenPreferences.getIsLoginJava(app) && YouRenPreferences.getIsLogInUpdate(app)
                && YouRenPreferences.getIsDestroyMain(app) && YouRenPreferences.getIsLoginInOther(app));

        // A first-message key reads true until it is saved as false.
        assertTrue(YouRenPreferences.getFirstMessage(app, "guide"));
        YouRenPreferences.saveFirstMessage(app, "guide", false);
        assertFalse(YouRenPreferences.getFirstMessage(app, "guide"));
        YouRenPreferences.saveImei(app, "imei-1");
        YouRenPreferences.saveDefaultRobotDeviceId(app, "robot-1");
        // DalriTroApplication.getImei reads the same stored value that saveImei writes.
        assertEquals("imei-1", DalriTroApplication.getImei());
        assertEquals("robot-1", YouRenPreferences.getDefaultRobotDeviceId(app));
    }

    @Test
    public void areaAndTimeClearTheCachedAreaForUrls() {
        // getUrl picks cnUrl only for area "CN". Saving a new area is expected to empty
        // YouRenSdkUtil.BL_AREA so the next getUrl reloads it. For example, "CN" gives "cn", then
        // "EU" gives "other".
        YouRenPreferences.saveSelectArea(app, "CN");
        assertEquals("cn", YouRenSdkUtil.getUrl("cn", "other"));
        YouRenPreferences.saveSelectArea(app, "EU");
        assertEquals("EU", DalriTroApplication.getArea());
        assertEquals("other", YouRenSdkUtil.getUrl("cn", "other"));

        // saveTime is also expected to leave BL_AREA empty.
        YouRenPreferences.saveTime(app, "12:00");
        assertEquals("", YouRenSdkUtil.BL_AREA);
        assertEquals("12:00", YouRenPreferences.getTime(app));

        // getGooleToken is expected to return "Android" until a token is saved.
        assertEquals("Android", YouRenPreferences.getGooleToken(app));
        YouRenPreferences.saveGooleToken(app, "token");
        assertEquals("token", YouRenPreferences.getGooleToken(app));
    }

    @Test
    public void recordsPerRobotKey() {
        // Each record is kept under the key it is given. A key never stored is expected to give a
        // null record, a DeviceInfo with empty fields, or an empty firmware string.
        YouRenPreferences.setRobotFaultNotification(app, new FaultNotificationInfo(), "robot-1");
        YouRenPreferences.setAppointmentTime(app, new AppointmentTime(), "robot-1");
        YouRenPreferences.storeDeviceInfo(app, "10.0.0.2", "8899", "robot-1");
        // setFirmwareUpdate keys its value by the second argument, so "aa:bb" finds the value and
        // "cc:dd" reads as empty.
        YouRenPreferences.setFirmwareUpdate(app, "aa:bb", "v2");

        assertNotNull(YouRenPreferences.getRobotFaultNotification(app, "robot-1"));
        assertNull(YouRenPreferences.getRobotFaultNotification(app, "robot-2"));
        assertNotNull(YouRenPreferences.getAppointmentTime(app, "robot-1"));
        assertNull(YouRenPreferences.getAppointmentTime(app, "robot-2"));
        assertEquals("8899", YouRenPreferences.getDeviceInfo(app, "robot-1").getDevicePort());
        assertEquals("", YouRenPreferences.getDeviceInfo(app, "robot-2").getDeviceIp());
        assertEquals("v2", YouRenPreferences.getFirmwareUpdate(app, "aa:bb"));
        assertEquals("", YouRenPreferences.getFirmwareUpdate(app, "cc:dd"));
    }

    @Test
    public void firmwareAndVersion() {
        // The values expected before anything is saved are firmware name "*", device type "1", and
        // a FirmUpdate with a null IP.
        assertEquals("*", YouRenPreferences.getFirmwareName());
        assertEquals("1", YouRenPreferences.getDeviceType());
        assertNull(YouRenPreferences.getFimUpdate().getIp());
        YouRenPreferences.saveFirmwareName("fw");
        YouRenPreferences.saveModelName("model");
        YouRenPreferences.saveDeviceType("2");
        FirmUpdate update = new FirmUpdate();
        update.setIp("10.0.0.3");
        YouRenPreferences.saveFimUpdate(update);
        YouRenPreferences.storeVersion("1.7.0");
        assertEquals("fw", YouRenPreferences.getFirmwareName());
        assertEquals("model", YouRenPreferences.getModelName());
        assertEquals("2", YouRenPreferences.getDeviceType());
        assertEquals("10.0.0.3", YouRenPreferences.getFimUpdate().getIp());
        assertEquals("1.7.0", YouRenPreferences.getVersion());
    }

    @Test
    public void agreement() {
        // Acceptance is kept for each publish time and defaults to false.
        assertFalse(YouRenPreferences.getIsIsAcceptAgreement(app, "2026-01-01"));
        YouRenPreferences.saveIsAcceptAgreement(app, "2026-01-01", true);
        YouRenPreferences.saveAgreementPublishTime("2026-01-01");
        YouRenPreferences.savePublishTime("2026-02-01");
        assertTrue(YouRenPreferences.getIsIsAcceptAgreement(app, "2026-01-01"));
        assertEquals("2026-01-01", YouRenPreferences.getAgreementPublishTime());
        assertEquals("2026-02-01", YouRenPreferences.getPublishTime());
    }

    @Test
    public void cameraStatePerPassKeepsFourAsOne() {
        // A pass key that was never saved returns a CameraStateBean with definition -1.
        assertEquals(-1, YouRenPreferences.getCameraState(app, "p1").getDefinition());
        // Each pass key keeps its own state. A saved model 4 is expected to read back as 1, while
        // 3 is kept as 3.
        YouRenPreferences.saveCameraState(app, "robot-1", "p1", 4, true, 2);
        YouRenPreferences.saveCameraState(app, "robot-1", "p2", 3, false, 1);
        assertEquals(1, YouRenPreferences.getCameraState(app, "p1").getCameraModel());
        assertTrue(YouRenPreferences.getCameraState(app, "p1").isAudioTrack());
        assertEquals(3, YouRenPreferences.getCameraState(app, "p2").getCameraModel());

        YouRenPreferences.saveCameraHide(app, true);
        assertTrue(YouRenPreferences.getCameraHide(app));
    }

    @Test
    public void eggPage() {
        // No egg robot has been stored yet, so null is expected.
        assertNull(YouRenPreferences.getEggRobotInfo(app));
        RobotInfo info = new RobotInfo();
        info.setDeviceId("egg");
        YouRenPreferences.saveEggRobotInfo(app, info);
        // saveIsInEgg takes a Context and getIsInEgg does not, yet both are expected to see the
        // same flag.
        YouRenPreferences.saveIsInEgg(app, true);
        assertEquals("egg", YouRenPreferences.getEggRobotInfo(app).getDeviceId());
        assertTrue(YouRenPreferences.getIsInEgg());
    }
}
