/*
 * Stores and reads the app's local state through Android SharedPreferences, using static save/get
 * pairs that each open a named preference file and read or write one key. Objects are turned into
 * JSON with Gson or fastjson on save and parsed back on read, and most getters fall back to a
 * fixed default when nothing was saved. Account JSON goes through DES3edeHelper before it is
 * stored, and getAccount undoes that step. Some writes also touch shared state: YouRenSdkUtil
 * fields, DalriTroApplication.mIsLogin, lazily filled static caches read from the stored session,
 * plus YRPushManager and RxBus notifications. Several methods share one file, so a key name must
 * stay unique within its file.
 */
package com.dalritro.blap.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.module.common.bean.DeviceInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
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
import com.dalritro.blap.sign.DES3edeHelper;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述：项目本地信息保存类
 * @注意事项：此类中有创建DES3edeHelper帮助类对象来对本地保存的个人敏感信息加密处理（比如账号、密码）
 */

public class YouRenPreferences {
    /**
     * Name of the file holding caller-keyed "first time" booleans for saveFirstMessage and
     * getFirstMessage.
     */
    public static final String PREFERENCE_IS_FIRST           = "com.dibea.dibeayr_is_first";
    public static final String REMEMBER_PHONE                 = "yr_phone";
    public static final  String IMAGE_QUALITY      = "";
    /**
     * Query suffix that asks the image service for a 256 by 256 resize of a product image.
     */
    public static final String PRODUCT_IMAGE = "?x-oss-process=image/resize,w_256,h_256";
    public static final String PRODUCT_DETAIL_IMAGE = "";

    /**
     * Used both as the file name and as the single key under which the account JSON is kept,
     * encrypted unless encryption threw.
     */
    public static final String PREFERENCE_USER_ACCOUNT       = "com.dibea.dibeayrb_user_account";
    /**
     * Key for the user id, stored in the user-info file next to the user JSON so the id can be
     * read without parsing that JSON.
     */
    public static final String PREFERENCE_USER_ID            = "yrb_user_id";
    public static final String PREFERENCE_USER_INFO          = "yrb_userInfo";
    /**
     * Also the file that holds the per-user robot id list written by saveRobotId.
     */
    public static final String PREFERENCE_ROBOTMSG           = "robot_message";
    public static final String PREFERENCE_ROBOTINFO           = "com_dibea_mega_robot_info";
    public static final String PREFERENCE_SYSTEM_LANGUAGE    = "com.dibea.dibeabaole_system_language";
    /**
     * File that holds only the session cookie, which storeSession copies here under
     * "ble_sessionid".
     */
    public static final String PREFERENCE_SessionId = "com.dibea.dibeabaole_sessionId";
    /**
     * Prefix joined with a language code to form each key of the "config" file used by
     * putLanguageData and getLanguageData.
     */
    public static final String PREFERENCE_LANGUAGE = "com.dibea.dibealanguage_";

    public static final String PREFERENCE_LANGUAGE_INDEX     = "dalritro_language_index";
    /**
     * File holding the session JSON under "my_session" and the saved imei under "ble_imei".
     */
    public static final String PREFERENCE_SESSION            = "dalritro_session";
    public static final String PREFERENCE_USER_LANGUAGE      = "com.dibea.dibeayrb_user_language";
    /**
     * Both the file name and the key of the "language was set" flag; the same file also holds the
     * "isNowSetlanguage" flag.
     */
    public static final String PREFERENCE_USER_IS_SET_LANGUAGE = "com.dibea.dibeayrb_user_isSetLanguage";
    public static final String PREFERENCE_IS_LOGIN           = "com.dibea.dibeayrb_is_login";
    public static final String PREFERENCE_IS_IN_UPDATE       = "com.dibea.dibeayrb_is_in_update";
    public static final String PREFERENCE_IS_DESTROY_MAIN    = "com.dibea.dibeayrb_is_destroy_main";
    public static final String PREFERENCE_IS_LOGIN_JAVA      = "com.dibea.dibeayrb_is_login_java";
    public static final String PREFERENCE_DEFAULT_ROBOT_DEVICEID = "dalritro_default_robot_deviceId";
    public static final String PREFERENCE_IS_LOGIN_IN_OTHER  = "yrb_is_login_in_other";
    public static final String PREFERENCE_WORD_UPDATETIME    = "yrb_word_update_time";


    /**
     * File whose keys are the caller's camera string, so each one gets its own stored fault
     * notification.
     */
    public static final String ROBOT_FAULT_NOTIFICATION      = "ROBOT_FAULT_NOTIFICATION";
    public static final String ROBOT_APPOINTMENT_TIME        = "dalritro_appointment_time";
    public static final String ROBOT_DEVICE_INFO             = "com.dibea.dibearobot_device_info";
    public static final String TIME                          = "time";
    /**
     * This file holds the selected area and also the TIME value written by saveTime.
     */
    public static final String PREFERENCE_SELECT_AREA        = "com.dibea.dibeayr_select_area";

    public static final String VERSION_UPDATE                = "com.dibea.dibearobot_version_update";
    /**
     * File shared by the firmware name, model name, firmware update JSON and device type. The
     * field is not final, so reassigning it at run time would move all four reads and writes to
     * another file.
     */
    public static String FIRMWARE_NAME = "com.dibea.dibeafirmware_name";
    public static final String ROBOT_FIRMWARE_UPDATE           = "com.dibea.dibearobot_firmware_update";

    /**
     * File holding one acceptance boolean per publish time string plus the two stored publish time
     * strings.
     */
    public static final String PREFERENCE_IS_ACCEPT_AGREEMENT = "com.dibea.dibeayrb_is_accept_agreement";

    /**
     * Prefix joined with the pass argument, giving each pass value its own camera-state file.
     */
    public static final String PREFERENCE_CAMERA_STATE = "com.dibea.dibeapreference_camera_state";
    public static final String CAMERA_PASSWORD = "camera_password";

    /**
     * File holding both the RobotInfo JSON and the "enter_in_egg" flag.
     */
    public static final String EGG_ROBOTINFO = "com.dibea.dibeaegg_robot_info";

    /**
     * File opened in multi-process mode by saveCameraHide and getCameraHide.
     */
    public static  String PROCESS_CAMERA_HIDE = "com.dibea.dibeaprocess_camera_hide";

    /**
     * Used both as the file name and as the key for the stored token.
     */
    public static final String PREFERENCE_SELECT_GOOGLE = "com_dibea_mega_google_token";
    public static final String PREFERENCE_APPID = "yrsdk_appid";


    /**
     * Writes a boolean under the caller's key; getFirstMessage pairs with it by reading the same
     * file and key.
     */
    public static void saveFirstMessage(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getFirstMessage(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        // Defaults to true, so a key that was never saved reads as the first time.
        return preferences.getBoolean(key, true);
    }

    /**
     * 保存谷歌token
     * @param context
     * @param token
     */

    public static void saveGooleToken(Context context,String token){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_SELECT_GOOGLE, token);
        editor.apply();

    }

    public static String getGooleToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        // Returns "Android" when no token has been saved yet.
        return preferences.getString(PREFERENCE_SELECT_GOOGLE, "Android");
    }


    /**
     * 保存选择的区域
     * @param context
     * @param ab
     */
    public static void saveSelectArea(Context context,String ab){
        SharedPreferences preferences  = context.getSharedPreferences(PREFERENCE_SELECT_AREA,Context.MODE_PRIVATE);
        // Blanks the static area held by YouRenSdkUtil each time a new area is stored, so that
        // copy does not keep the previous selection.
        YouRenSdkUtil.BL_AREA = "";
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_SELECT_AREA,ab);
        editor.apply();
    }


    public static String getSelectArea(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // Returns "*" when no area has been saved.
        return preferences.getString(PREFERENCE_SELECT_AREA,"*");
    }


    public static void saveTime(Context context,String time){
        // Writes into the area file rather than a file of its own, and also blanks
        // YouRenSdkUtil.BL_AREA as saveSelectArea does.
        SharedPreferences preferences  = context.getSharedPreferences(PREFERENCE_SELECT_AREA,Context.MODE_PRIVATE);
        YouRenSdkUtil.BL_AREA = "";
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(TIME,time);
        editor.apply();
    }


    public static String getTime(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // Returns "*" when no time has been saved, the same fallback that getSelectArea uses.
        return preferences.getString(TIME, "*");
    }


    /**
     * 保存用户账号、密码
     * @param context
     * @param account
     */
    public static void storeAccount(Context context, Account account) {
        //1.将账号对象转换成Json字符串
        Gson gson = new Gson();
        // The static account name is set before encryption, so it is updated even when encryption
        // later throws.
        YouRenSdkUtil.ACCOUNT = account.getAccount();
        String json = gson.toJson(account);
        //2.对账号信息加密
        try {
            // If encrypt throws, json keeps the plain Gson text and that text is what gets stored;
            // getAccount detects this case by looking for "account" in the text.
            json = DES3edeHelper.encrypt(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //3.将加密数据保存到SharedPreferences
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_USER_ACCOUNT, json);
        editor.apply();
    }

    /**
     * 取出用户账号、密码
     * @param context
     * @return
     */
    public static Account getAccount(Context context) {
        // Reads the account text, decrypting it first when it does not look like plain JSON, and
        // maps either failure marker to an account with blank name and password.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        Account account = new Account();
        account.setAccount("");
        account.setPassWord("");
        // Without a saved value the fallback is the Gson JSON of an account with blank name and
        // password.
        String json = preferences.getString(PREFERENCE_USER_ACCOUNT, new Gson().toJson(account));
        // Any text that contains "account" is taken as plain JSON and parsed directly; anything
        // else is treated as ciphertext.
        if (!json.contains("account")) {
            // Text carrying the encryption-failure marker is not decrypted; the blank account
            // built above is returned instead.
            if (json.contains("加密失败")){
                return account;
            }
            // A new helper is built from the bytes of YouRenSdkUtil.SIGNKEY for each read.
            DES3edeHelper helper = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes());
            json = helper.decrypt(json);
        }
        // decrypt reports failure through this marker text rather than an exception, so it is
        // checked before parsing and replaced with a fresh blank account.
        if (json.equals("解密失败")){
            Account emptyAccount = new Account();
            emptyAccount.setPassWord("");
            emptyAccount.setAccount("");
            return emptyAccount;
        }
        Gson gson = new Gson();
        return gson.fromJson(json, Account.class);
    }

    /**
     * 获取用户详情信息
     * @param context
     * @return
     */
    public static User getUserInfo(Context context) {
        // Without a saved user the fallback is the JSON of a user with blank nickname and face
        // image, so parsing yields an object rather than null.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        User user = new User();
        user.setNickName("");
        user.setFaceImg("");
        String json = preferences.getString(PREFERENCE_USER_INFO, new Gson().toJson(user));
        Gson gson = new Gson();
        return gson.fromJson(json, User.class);
    }

    /**
     * 获取用户id
     * @param context
     * @return
     */
    public static String getUserId(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        // Reads the separate id key written by storeUserInfo; returns "" when none was saved.
        return preferences.getString(PREFERENCE_USER_ID, "");
    }


    /**
     * 保存用户详细信息
     * @param context
     * @param user
     */
    public static void storeUserInfo(Context context, User user) {
        //1.将用户对象转换成Json字符串
        Gson gson = new Gson();
        String json = gson.toJson(user);
        //2.将Json字符串保存到SharedPreferences
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_USER_INFO, json);
        // Storing the id on its own lets getUserId skip JSON parsing; the id also becomes part of
        // the robot-id list key in saveRobotId and getRobotIds.
        editor.putString(PREFERENCE_USER_ID, user.getUserId());
        editor.apply();
    }

    /**
     * 删除用户账号密码
     * @param context
     */
    public static void cleanAccount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // clear removes every key in the account file, not just the account entry.
        editor.clear();
        editor.apply();
    }

    /**
     * 保存扫地设备信息
     * @param context
     * @param msg
     */
    public static void storeRobotMsg(Context context,RobotMsg msg){
        // Serialized with fastjson; getRobotMsg parses it back with fastjson as well.
        String json = JSON.toJSONString(msg);
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_ROBOTMSG, json);
        editor.apply();
        // apply updates the in-memory preferences before it returns, so the refresh and any RxBus
        // subscriber that read the robot message right away get the new value.
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(msg);
    }
    /**
     * 获取扫地设备信息
     * @param context
     * @return
     */
    public static RobotMsg getRobotMsg(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("");
        robotMsg.setDeviceId("");
        // The fallback JSON is built with Gson but parsed with fastjson, giving an object with
        // blank app key and device id when nothing was saved.
        String json = preferences.getString(PREFERENCE_ROBOTMSG, new Gson().toJson(robotMsg));
        //FastJSON解析json
        return JSON.parseObject(json, RobotMsg.class);
    }
    /**
     * 获取Session对象
     * @param context
     * @return
     */
    public static Session getSession(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // With nothing stored the text is "", for which Gson returns null, so callers must check
        // the result for null as getSysTimes, getLg and getSl do.
        String json = preferences.getString("my_session", "");
        Gson gson = new Gson();
        return gson.fromJson(json, Session.class);
    }

    /**
     * 存储Session对象
     * @param context
     * @param session
     */
    public static void storeSession(Context context, Session session) {
        // Clears both session caches so the next getSysTimes and getTimesTamp calls reload from
        // the session stored here.
        INIT_SYS_TIME = "";
        INIT_TIME_TEMP = 0;
        // Stamps the current time in milliseconds into the session before saving; getTimesTamp
        // later returns this value.
        session.setTimesTamp(System.currentTimeMillis());
        Gson gson = new Gson();
        String json = gson.toJson(session);

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("my_session", json);
        // The cookie is copied to its own file only when the session's system part and its cookie
        // are present.
        if(session!=null&& session.getSystem()!=null&& session.getSystem().getCookie()!=null){
            saveSessionId(context, session.getSystem().getCookie());
        }
        // saveSessionId has already applied its own edit, so the cookie file is updated before the
        // session JSON.
        editor.apply();

    }

    /**
     * 保存sessionId
     * @param context
     * @param sessionId
     */
    public static void saveSessionId(Context context,String sessionId){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SessionId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ble_sessionid", sessionId);
        editor.apply();
    }

    /**
     * 获取sessionId
     * @param context
     * @return
     */
    public static String getSessionId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SessionId, Context.MODE_PRIVATE);
        // Returns "" when no cookie has been saved.
        return preferences.getString("ble_sessionid", "");
    }

    /**
     * Cached session timestamp; 0 means not loaded yet.
     */
    public static long INIT_TIME_TEMP;
    public static long getTimesTamp(){
        // Zero marks the cache as empty. When no session is stored it stays 0, so every call reads
        // preferences again until a session exists.
        if(INIT_TIME_TEMP == 0){
            SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
            String json = preferences.getString("my_session", "");
            Gson gson = new Gson();
            Session session = gson.fromJson(json, Session.class);
            if (session != null){
                INIT_TIME_TEMP = session.getTimesTamp();
            }
        }

        return INIT_TIME_TEMP;
    }

    /**
     * Cached system time from the session; "" means not loaded yet.
     */
    public static String INIT_SYS_TIME = "";
    /**
     * 获取Session中的系统时间
     * @return
     */
    public static String getSysTimes(){
            // If the stored session has no soft part or an empty sysTime, the cache stays "" and
            // later calls retry the read.
            if(INIT_SYS_TIME.equals("")){
                Session session = YouRenPreferences.getSession(DalriTroApplication.getInstance());
                if (session != null && session.getSoft() != null && !TextUtils.isEmpty(session.getSoft().getSysTime())) {
                    INIT_SYS_TIME = session.getSoft().getSysTime();
                }
            }
        return INIT_SYS_TIME;
    }


    /**
     * 保存用户语言标识
     * @param context
     * @param language
     */
    public static void storeLanguage(Context context,Language language){
        Gson gson = new Gson();
        // Stored as Gson JSON under a key that has the same name as its file.
        String json = gson.toJson(language);
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_USER_LANGUAGE,json);
        editor.apply();
    }

    /**
     * 取出用户语言标识
     * @param context
     * @return
     */
    public static Language getLanguage(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE,Context.MODE_PRIVATE);
        Language language = new Language();
        // When nothing is saved the parsed language carries this placeholder code, which callers
        // can compare against.
        language.setLanguageCode("meiyoushezhi");
        String json = preferences.getString(PREFERENCE_USER_LANGUAGE,new Gson().toJson(language));
        Gson gson = new Gson();
        Language jsonLanguage = gson.fromJson(json, Language.class);
        YRLog.e("取出保存的语言标识",jsonLanguage.getLanguageCode());
        return jsonLanguage;
    }


    /**
     * 保存是否设置过语言
     * @param context
     * @param isSetLanguage
     */
    public static void saveIsSetLanguage(Context context,boolean isSetLanguage){
        // Writes the set-language flag into the file it shares with the "isNowSetlanguage" flag.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_USER_IS_SET_LANGUAGE,isSetLanguage);
        editor.apply();
    }

    /**
     * 取出是否设置过语言
     * @param context
     * @return
     */
    public static boolean getIsSetLanguage(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE,Context.MODE_PRIVATE);
        // Defaults to false until saveIsSetLanguage stores a value.
        return preferences.getBoolean(PREFERENCE_USER_IS_SET_LANGUAGE,false);
    }

    /**
     * 保存是否有改变语言
     * @param context
     * @param isChange
     */
    public static void saveIsNowSetLanguage(Context context,boolean isChange){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Kept in the same file as the set-language flag but under its own key, so the two flags
        // are independent.
        editor.putBoolean("isNowSetlanguage",isChange);
        editor.apply();
    }
    /**
     * 是否有改变语言
     * @param context
     * @return
     */
    public static boolean getIsNowSetLanguage(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE,Context.MODE_PRIVATE);
        return preferences.getBoolean("isNowSetlanguage",false);
    }
    /**
     * 保存选择的语言
     * @param language
     */
    public static void saveCurrentLanguage(String language) {
        // Uses the application instance instead of a caller Context, so it works wherever
        // DalriTroApplication has been created.
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putString的方法保存数据
        editor.putString("currentLanguage",language);
        // 提交当前数据
        editor.apply();
    }

    /**
     * 取出保存的语言
     * @return
     */
    public static String getCurrentLanguage(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX,Context.MODE_PRIVATE);
        // Returns "en" when no language has been chosen.
        return preferences.getString("currentLanguage","en");
    }

    /**
     * 保存OS系统的语言
     * @param systemLanguage
     */
    public  static void saveSystemLanguage(String systemLanguage){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE,Context.MODE_PRIVATE);

        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putString的方法保存数据
        editor.putString("system_Language",systemLanguage);
        // 提交当前数据
        editor.apply();
    }


    /**
     * 取出OS系统的语言
     * @return
     */
    public static  String getSystemLanguage(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE,Context.MODE_PRIVATE);
        // Returns "" when no OS language has been saved, and logs the value read.
        String systemLanguageName = preferences.getString("system_Language","");
        YRLog.e("获取到的系统语言systemLanguage=",""+systemLanguageName);
        return systemLanguageName;
    }



    /**
     * 保存是否登录
     * @param context
     * @param logState
     */
    public static void saveIsLogin(Context context,boolean logState){
        // Writes the login flag under a key that has the same name as its file.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN,logState);
        editor.apply();
        // The in-memory login flag is kept equal to the stored one, so code reading
        // DalriTroApplication.mIsLogin does not need to hit preferences.
        DalriTroApplication.mIsLogin = logState;
    }

    /**
     * 取出是否登录
     * @param context
     * @return
     */
    public static boolean getIsLogin(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN,Context.MODE_PRIVATE);
        // Reads the stored flag, not DalriTroApplication.mIsLogin.
        return preferences.getBoolean(PREFERENCE_IS_LOGIN,false);
    }

    /**
     * 保存是否登录（Java）
     * @param context
     * @param logState
     */
    public static void saveIsLoginJava(Context context,boolean logState){
        // This second login flag lives in its own file and, unlike saveIsLogin, is not mirrored
        // into DalriTroApplication.mIsLogin.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN_JAVA,logState);
        editor.apply();
    }

    /**
     * 取出是否登录（Java）
     * @param context
     * @return
     */
    public static boolean getIsLoginJava(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA,Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFERENCE_IS_LOGIN_JAVA,false);
    }

    /**
     * 扫地机器人是否处于升级中
     * @param context
     * @param isInUpdate
     */
    public static void saveIsInUpdate(Context context,boolean isInUpdate){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_IS_IN_UPDATE,isInUpdate);
        editor.apply();
    }

    /**
     * 取出扫地机器人是否处于升级中
     * @param context
     * @return
     */
    public static boolean getIsLogInUpdate(Context context){
        // Reads the flag that saveIsInUpdate writes, defaulting to false.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE,Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFERENCE_IS_IN_UPDATE,false);
    }



    public static void saveIsDestroyMain(Context context,boolean isDestroyMain){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PREFERENCE_IS_DESTROY_MAIN,isDestroyMain);
        editor.apply();
    }

    public static boolean getIsDestroyMain(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN,Context.MODE_PRIVATE);
        return preferences.getBoolean(PREFERENCE_IS_DESTROY_MAIN,false);
    }


    public static void saveImei(Context context,String imei){
        // The imei shares the session file but uses its own key, so storeSession does not
        // overwrite it.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SESSION,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ble_imei",imei);
        editor.apply();
    }

    public static String getImei(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_SESSION,Context.MODE_PRIVATE);
        // Returns a fixed literal when no imei has been saved.
        return preferences.getString("ble_imei", "9DDDF85AFF0A87974");
    }

    public static void saveDefaultRobotDeviceId(Context context,String deviceId){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The default robot id is the only value in its file.
        editor.putString("ble_default_robot_deviceId",deviceId);
        editor.apply();
    }

    public static String getDefaultRobotDeviceId(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID,Context.MODE_PRIVATE);
        return preferences.getString("ble_default_robot_deviceId", "");
    }


    public static void saveIsLoginInOther(Context context,boolean isOther){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stored under "login_in_other" in its own file; getIsLoginInOther defaults to false.
        editor.putBoolean("login_in_other",isOther);
        editor.apply();
    }


    public static boolean getIsLoginInOther(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER,Context.MODE_PRIVATE);
        return preferences.getBoolean("login_in_other",false);
    }



    /**
     * 获取故障通知
     *
     * @param context
     * @return
     */
    public static FaultNotificationInfo getRobotFaultNotification(Context context, String camera) {
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        // Keyed by the caller's camera string; with nothing stored the text is "", which Gson
        // parses to null.
        String json = preferences.getString(camera, "");
        Gson gson = new Gson();
        return gson.fromJson(json, FaultNotificationInfo.class);
    }

    /**
     * 保存故障通知
     *
     * @param context
     * @param faultNotificationInfo
     */
    public static void setRobotFaultNotification(Context context, FaultNotificationInfo faultNotificationInfo, String camera) {
        //1.将设备故障通知对象转换成Json字符串
        Gson gson = new Gson();
        String json = gson.toJson(faultNotificationInfo);

        //2.将Json字符串保存到SharedPreferences
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The camera string is the key, so saving again for the same camera replaces the earlier
        // notification.
        editor.putString(camera, json);
        editor.apply();
    }

    /**
     * 获取预约时间
     *
     * @param context
     */
    public static AppointmentTime getAppointmentTime(Context context, String camera) {
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        // Same layout as the fault notifications: one JSON entry per camera string, and null when
        // that camera has none.
        String json = preferences.getString(camera, "");
        Gson gson = new Gson();
        return gson.fromJson(json, AppointmentTime.class);
    }

    /**
     * 保存预约时间
     *
     * @param context
     * @param appointmentTime
     */
    public static void setAppointmentTime(Context context, AppointmentTime appointmentTime, String camera) {
        //1.将预约时间对象转换成Json字符串
        Gson gson = new Gson();
        String json = gson.toJson(appointmentTime);
        //2.将Json字符串保存到SharedPreferences
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(camera, json);
        editor.apply();
    }


    /**
     * 储存机器IP和端口号
     * @param context
     * @param ip
     * @param port
     */
    public static void storeDeviceInfo(Context context,String ip,String port,String ipName){
        // Wraps ip and port in a DeviceInfo and stores its JSON under the caller's ipName key, so
        // each name keeps its own address.
        DeviceInfo deviceInfoBean = new DeviceInfo();
        deviceInfoBean.setDeviceIp(ip);
        deviceInfoBean.setDevicePort(port);
        Gson gson = new Gson();
        String json = gson.toJson(deviceInfoBean);
        YRLog.e("保存机器内网IP和端口号",json);
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_DEVICE_INFO,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(ipName,json);
        editor.apply();
    }

    /**
     * 取出IP和端口号
     * @return
     */
    public static DeviceInfo getDeviceInfo(Context context,String ipName){
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_DEVICE_INFO,Context.MODE_PRIVATE);
        DeviceInfo deviceInfoBean = new DeviceInfo();
        deviceInfoBean.setDeviceIp("");
        deviceInfoBean.setDevicePort("");
        // The fallback is a DeviceInfo with blank ip and port, so the result is not null even
        // before anything is stored.
        String json = preferences.getString(ipName,new Gson().toJson(deviceInfoBean));
        YRLog.e("取出机器内网IP和端口号",json);
        Gson gson = new Gson();
        return gson.fromJson(json, DeviceInfo.class);
    }

    /**
     * 保存固件信息
     * @param context
     * @param mac
     * @param update
     */
    public static void setFirmwareUpdate(Context context,String mac,String update){
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Stores one string per mac key; getFirmwareUpdate returns "" for a mac with no entry.
        editor.putString(mac,update);
        editor.apply();
    }

    /**
     * 取出固件信息
     * @param context
     * @param mac
     * @return
     */
    public static String getFirmwareUpdate(Context context,String mac){
        SharedPreferences preferences = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE,Context.MODE_PRIVATE);
        return preferences.getString(mac,"");
    }


    /**
     * 保存新版本
     * @param version
     */
    public static void storeVersion(String version) {
        // Uses the application instance; the version is kept under "systemversion" and read back
        // as "" when absent.
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE,Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putString的方法保存数据
        editor.putString("systemversion",version);
        // 提交当前数据
        editor.apply();
    }


    /**
     * 获取新版本
     * @return
     */
    public static String getVersion() {
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE,Context.MODE_PRIVATE);
        return preferences.getString("systemversion","");
    }



    /**
     * 保存协议是否接受
     * @param context
     */
    public static void saveIsAcceptAgreement(Context context,String publishTimes,boolean isAccept) {

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT,Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putBoolean的方法保存数据
        editor.putBoolean(publishTimes,isAccept);
        // 提交当前数据
        editor.apply();

    }

    /**
     * 取出协议是否接受
     * @return
     */
    public static boolean getIsIsAcceptAgreement(Context context,String publishTimes) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT,Context.MODE_PRIVATE);
        return preferences.getBoolean(publishTimes,false);
    }


    /**
     * 保存协议发布的时间
     * @param publishTime
     */
    public static void saveAgreementPublishTime(String publishTime){

        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT,Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putString的方法保存数据
        editor.putString("publishTime",publishTime);
        // 提交当前数据
        editor.apply();
    }


    /**
     * 获取协议发布的时间
     */

    public static String getAgreementPublishTime(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT,Context.MODE_PRIVATE);
        return preferences.getString("publishTime","");

    }


    public static void savePublishTime(String publishTime){

        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT,Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putString的方法保存数据
        editor.putString("publishTimeAgreee",publishTime);
        // 提交当前数据
        editor.apply();
    }

    /**
     * 获取协议发布的时间
     */

    public static String getPublishTime(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT,Context.MODE_PRIVATE);
        return preferences.getString("publishTimeAgreee","");

    }


    /**
     * 保存摄像头状态
     * @param context
     * @param cameraState
     */
    public static void saveCameraState(Context context,String deviceName,String pass,int cameraState,boolean isAudioTrack,int definition){

        // Every pass value maps to its own file, so two passes never overwrite each other's camera
        // settings.
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_CAMERA_STATE+pass,Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象（第二步）
        SharedPreferences.Editor editor = preferences.edit();
        // 用putString的方法保存数据
        editor.putString("deviceId",deviceName);
        // A state of 4 is stored as 1 and all other states are kept; for example 4 is saved as 1
        // while 2 is saved as 2.
        editor.putInt("cameraModel",(cameraState==4?1:cameraState));
        editor.putBoolean("isAudioTrack",isAudioTrack);
        editor.putInt("definition",definition);
        // 提交当前数据
        editor.apply();
    }
    /**
     * 获取摄像头状态
     */
    public static CameraStateBean getCameraState(Context context,String pass){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_CAMERA_STATE+pass, Context.MODE_PRIVATE);
       CameraStateBean cameraState = new CameraStateBean();
        cameraState.setDeviceId(preferences.getString("deviceId",""));
        // Defaults when nothing was saved for this pass: model 0, audio off, and definition -1.
        cameraState.setCameraModel(preferences.getInt("cameraModel",0));
        cameraState.setAudioTrack(preferences.getBoolean("isAudioTrack",false));
        cameraState.setDefinition(preferences.getInt("definition",-1));
        return cameraState;
    }

    //保存扫地机id、
    public static void saveRobotId(Context context,String deviceId){
        // Keeps a comma-separated list of at most two robot ids, newest first, under a per-user
        // key. Examples: empty becomes "A"; "A" plus B gives "B,A"; "B,A" plus C gives "C,B";
        // "B,A" plus A gives "A,B"; "B,A" plus B stays "B,A".
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The current list is read from the same file and per-user key that is written at the end
        // of this method.
        String robotIds =  getRobotIds(context);
        YRLog.e("将要保存的robotId=",deviceId);
        if(!robotIds.equals("")){
            // Compares whole ids: the commas around each side keep a stored id that merely
            // includes deviceId as a substring from counting as deviceId.
            if((","+robotIds+",").contains(","+deviceId+",")){
                //如果保存的robotIds包含设备deviceId;
                if(robotIds.contains(",")){
                    //判断id后的第一个id是否就是deviceId,如果是什么也不做，如果不是和第一个再重新拼接
                    String firstId = robotIds.substring(0,robotIds.indexOf(","));
                    // Only when the id is already in the list but not at the front: it is moved to
                    // the front and paired with the old first id, and any other ids are dropped.
                    if(!firstId.equals(deviceId)){
                        robotIds = deviceId+","+firstId;
                    }
                }
            }else {
                if(robotIds.contains(",")){
                    // A new id is paired with the old first id, so the list never grows past two
                    // ids through this method.
                    String id = robotIds.substring(0,robotIds.indexOf(","));
                    robotIds = deviceId+","+id;
                }else {
                    robotIds = deviceId+","+robotIds;
                }
            }
        }else {
            // The first id saved for this user becomes the whole list.
            robotIds = deviceId;
        }
        YRLog.e("处理后的的robotIds=",robotIds);
        // The key is a fixed literal plus the current user id, so each user has a separate list;
        // with no saved user id the suffix is empty.
        editor.putString("7425cf88b5a04dbc97d0f26aca45475c"+getUserId(context), robotIds);
        editor.apply();
    }


    //获取扫地机id
    public static  String getRobotIds(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        // Reads with the same key construction as saveRobotId and returns "" when that user has no
        // list.
        String robotIds = preferences.getString("7425cf88b5a04dbc97d0f26aca45475c"+getUserId(context),"");
        YRLog.e("取出保存的robotIds=",robotIds);
        return robotIds;
    }



    /**
     * Values cached from the stored session's soft part; null or empty means not loaded yet.
     */
    public static String lg;
    public static String sl;
    public static String getLg(){
        // Loaded once. When the session or its value is missing, "0" is cached, and since
        // storeSession does not clear this field a later session does not replace it.
        if(TextUtils.isEmpty(lg)){
            Session session = getSession(DalriTroApplication.getInstance());
            if(session!=null&&session.getSoft()!=null&&session.getSoft().getLg()!=null){
                lg = session.getSoft().getLg();
            }else {
                lg = "0";
            }
        }
        return lg;
    }


    public static String getSl(){
        // Same lazy load as getLg, falling back to "0", and likewise not cleared by storeSession.
        if(TextUtils.isEmpty(sl)){
            Session session = getSession(DalriTroApplication.getInstance());
            if(session!=null&&session.getSoft()!=null&&session.getSoft().getSl()!=null){
                sl = session.getSoft().getSl();
            }else {
                sl = "0";
            }
        }
        return sl;
    }


    public static RobotInfo getEggRobotInfo(Context context){
        SharedPreferences preferences = context.getSharedPreferences(EGG_ROBOTINFO, Context.MODE_PRIVATE);
        // Returns null when no robot info has been saved, because Gson parses "" to null.
        return new Gson().fromJson(preferences.getString(EGG_ROBOTINFO,""),RobotInfo.class);
    }

    public static void saveEggRobotInfo(Context context,RobotInfo robotInfo){
        SharedPreferences preferences = context.getSharedPreferences(EGG_ROBOTINFO, Context.MODE_PRIVATE);
        String json = new Gson().toJson(robotInfo);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(EGG_ROBOTINFO, json);
        editor.apply();
    }


    public static void saveIsInEgg(Context context,boolean isInEgg){
        SharedPreferences preferences = context.getSharedPreferences(EGG_ROBOTINFO, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();
        // Shares the file with the egg robot info, using its own key "enter_in_egg".
        editor.putBoolean("enter_in_egg", isInEgg);
        editor.apply();
        YRLog.e("保存是否在彩蛋页面",""+isInEgg);
    }

    public static boolean getIsInEgg(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(EGG_ROBOTINFO, Context.MODE_PRIVATE);
        // Reads the flag once for the log and again for the return value.
        YRLog.e("取出是否在彩蛋页面",""+ preferences.getBoolean("enter_in_egg",false));
        return preferences.getBoolean("enter_in_egg",false);

    }


    public static String getFirmwareName(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns "*" when no firmware name has been saved.
        return preferences.getString("firmwarename","*");
    }

    public static void saveFirmwareName(String firmwareName){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("firmwarename",firmwareName);
        editor.apply();
    }
    public static String getModelName(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Model name shares the firmware file, with "*" as its default.
        return preferences.getString("modelname","*");
    }

    public static void saveModelName(String modelName){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("modelname",modelName);
        editor.apply();
    }
    public static void saveFimUpdate(FirmUpdate firmUpdate){
        // Stored as Gson JSON under "firmwareUpdate" in the firmware file.
        String json = new Gson().toJson(firmUpdate);
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("firmwareUpdate",json);
        editor.apply();
    }
    public  static  FirmUpdate getFimUpdate(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        FirmUpdate firmUpdate = new FirmUpdate();
        // The fallback is the JSON of a new FirmUpdate, so the result is an object rather than
        // null even before anything is saved.
        String json = preferences.getString("firmwareUpdate",new Gson().toJson(firmUpdate));
        Gson gson = new Gson();
        FirmUpdate savedFirmUpdate  = gson.fromJson(json, FirmUpdate.class);
        YRLog.e("取出保存的扫地机ip",savedFirmUpdate.getIp());
        return savedFirmUpdate;
    }

    public static String getDeviceType(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns "1" when no device type has been saved.
        return preferences.getString("deviceType","1");
    }

    public static void saveDeviceType(String deviceType){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deviceType",deviceType);
        editor.apply();
    }
    public static void saveCameraHide(Context context,boolean isHide){
        // Multi-process mode makes the platform recheck the file when it is opened, so a value
        // written by another process of the app can be read here.
        SharedPreferences preferences = context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("bl_camera",isHide);
        editor.apply();
    }

    public static boolean getCameraHide(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);
        return preferences.getBoolean("bl_camera", false);
    }

    /**
     * Puts every map entry into one JSONObject, wraps it in a one-element array, and stores the
     * array text in the "config" file under PREFERENCE_LANGUAGE plus the code. For example
     * {"ok":"OK"} with code "en" is stored as [{"ok":"OK"}].
     */
    public static void putLanguageData(String languageCode,Map<String,String> languageMap){
        String tag = PREFERENCE_LANGUAGE+languageCode;
        JSONArray array = new JSONArray();
        Iterator<Map.Entry<String,String>> iterator = languageMap.entrySet().iterator();
        JSONObject object = new JSONObject();
        while (iterator.hasNext()){
            Map.Entry<String,String> entry = iterator.next();
            try {
                // A JSONException here is swallowed, so an entry that cannot be put is skipped and
                // the rest are still saved.
                object.put(entry.getKey(),entry.getValue());
            }catch (JSONException e){
            }
        }
        array.put(object);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString(tag,array.toString());
        // commit writes synchronously, unlike the apply calls used elsewhere, so the data is on
        // disk before this returns.
        ed.commit();
    }

    /**
     * Rebuilds the map by merging the names and values of every object in the stored array, so a
     * name that appears in a later object overwrites the earlier value.
     */
    public static Map<String,String> getLanguageData(String languageCode){
        String tag = PREFERENCE_LANGUAGE+languageCode;
        Map<String,String> languageMap = new HashMap<>();
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
        String languageJson = sp.getString(tag,"");
        try {
            // With nothing stored the text is "", which makes the JSONArray constructor throw; the
            // catch below then returns an empty map.
            JSONArray array = new JSONArray(languageJson);
            for(int i=0;i<array.length();i++){
                JSONObject object = array.getJSONObject(i);
                JSONArray nameArray = object.names();
                if(nameArray!=null) {
                    for (int j = 0; j < nameArray.length(); j++) {
                        String name = nameArray.getString(j);
                        String value = object.getString(name);
                        languageMap.put(name,value);
                    }
                }
            }
        }catch (JSONException e){

        }
        return languageMap;
    }


    public static void saveRobotInfo(RobotInfo robotInfo){
        // Saved with fastjson; like storeRobotMsg it then refreshes the push manager and posts the
        // object on RxBus, after apply has already updated the in-memory preferences.
        String json = JSON.toJSONString(robotInfo);
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(PREFERENCE_ROBOTINFO, json);
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotInfo);
    }

    public static RobotInfo getRobotInfo(){
        SharedPreferences preferences = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        RobotInfo robotInfo  = new RobotInfo();
        robotInfo.setDeviceId("");
        // The fallback is a RobotInfo with a blank device id, built with Gson and parsed with
        // fastjson, so the result is not null even before anything is saved.
        String json = preferences.getString(PREFERENCE_ROBOTINFO,new Gson().toJson(robotInfo));
        return JSON.parseObject(json, RobotInfo.class);
    }


}
