/*
 * Sets up process-wide state when the application is created. It stores the instance for static
 * lookups, starts XLog at every level, loads the login flag and IMEI from YouRenPreferences, and
 * counts started activities to tell foreground from background. getArea and getImei read through
 * the stored instance, so they work only after onCreate has run.
 */
package com.dalritro.blap.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalritro.blap.utils.YouRenSdkUtil;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * The app's start: Android creates it because the manifest names it.
 */
public class DalriTroApplication extends Application {
    /**
     * Set in onCreate and null before it, so the static getters here and ApiClient's base URL
     * lookup depend on onCreate having run.
     */
    private static DalriTroApplication instance;
    /*是否登录，启动时从YouRenPreferences取出，saveIsLogin保持一致*/
    public static boolean mIsLogin;
    /*处于前台（started）的Activity数量*/
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // YRLog writes through XLog.
        XLog.init(LogLevel.ALL);
        mIsLogin = YouRenPreferences.getIsLogin(this);
        // Must come after instance is set, because getImei reads the preferences through the
        // static instance.
        YouRenSdkUtil.IMEI = getImei();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Each start is paired with a stop, so the count is zero exactly when no activity
                // is started, including right after launch; isRunInBackground relies on this.
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static DalriTroApplication getInstance() {
        return instance;
    }

    /*选择的区域*/
    public static String getArea() {
        return YouRenPreferences.getSelectArea(instance);
    }

    public static String getImei() {
        return YouRenPreferences.getImei(instance);
    }

    /*没有Activity在前台时即为后台运行*/
    public boolean isRunInBackground() {
        return startedActivities == 0;
    }
}
