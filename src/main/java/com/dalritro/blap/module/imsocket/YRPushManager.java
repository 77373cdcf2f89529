/*
 * Keeps one in-memory copy of the current RobotMsg and re-reads it from YouRenPreferences on each
 * refreshRobotMsg. getRobotMsg returns null until the first refresh. The preferences tests expect
 * storeRobotMsg to trigger that refresh.
 */
package com.dalritro.blap.module.imsocket;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.server.bean.RobotMsg;

/**
 * 推送管理：持有当前推送的机器人。IM socket本身不在本项目中。
 */
public class YRPushManager {
    private static final YRPushManager INSTANCE = new YRPushManager();
    private RobotMsg robotMsg;

    public static YRPushManager getInstance() {
        return INSTANCE;
    }

    /*从YouRenPreferences重新取出当前机器人*/
    public void refreshRobotMsg() {
        robotMsg = YouRenPreferences.getRobotMsg(DalriTroApplication.getInstance());
    }

    public RobotMsg getRobotMsg() {
        return robotMsg;
    }
}
