/*
 * Holds shared string keys that name app-wide notifications, plus two helpers: a rounded division
 * done in BigDecimal, and an upload of error text. The keys carry no behaviour themselves. Senders
 * and receivers elsewhere must use the exact same value, so changing one value silently
 * disconnects them.
 */
package com.dalritro.blap.utils;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.AllData;

import java.math.BigDecimal;

public class BoLoUtils {
    /**
     * Each key below is a public static field, and a receiver matches only on the exact string.
     * The Chinese notes describe the event each key signals.
     */
    public static String JAPPOINMENT = "com_dibea_mega_jAppoinmetDelete";//预约部分 删除后需要重新刷新一次
    public static String DEVICE_NO_BIN = "com_dibea_mega_device_no_bin";//机器人没有绑定
    public static String SENT_LOGIN = "com_dibea_mega_login";//登录
    public static String SENT_OUT = "com_dibea_mega_out";//登出
    public static String REFRESH_MAP = "com_dibea_mega_refresh_map";//覆写view 刷新页面
    public static String DALRITRO_STATE_ERROR = "com_dibea_mega_DALRITRO_STATE_ERROR";//错误状态通知
    public static String WORK_STATE_NOTICE = "com_dibea_mega_WORK_STATE_NOTICE";//工作状态通知
    public static String UPDATE_INFOR = "com_dibea_mega_updateInfor";
    public static String UPDATE_INFOR_NAME = "com_dibea_mega_updateInforName";//地图名称
    public static String ERROR_DELETE = "com_dibea_mega_errorDelete";//删除错误后发送一次广播，刷新页面
    public static String MATERIAL_LIST = "com_dibea_mega_materialList";
    public static String SHARE_ROBOT_NOTION = "com_dibea_mega_share_robot_notion";//系统通知刷新我的机器人列表
    /**
     * Holds the same value as CAIDANBIANJI, so a receiver registered for either key also gets
     * events sent under the other.
     */
    public static String CAIDAN_PLAY_MUSIC = "com_dibea_mega_caidan_bianji";
    public static String DELETE_MY_ROBOT = "com_dibea_mega_delete_my_robot";//删除自己的机器人后返回列表
    public static String FINISH = "com_dibea_mega_finsh";//退出
    public static String FINISH_PASSWORD = "com_dibea_mega_finshPassword";//退出

    public static String KEYU_CAMERA_STATE_NOTICE = "com_dibea_mega_keyu_camera_state_notice";//摄像头返回消息
    public static String CAMERA_CLOSE = "com_dibea_mega_camera_close_4135";//摄像关闭推流

    public static String FEED_DELETE = "com_dibea_mega_feedDelete";
    public static String CLEAN_RECORD_DELETE = "com_dibea_mega_clean_record_delete";//删除清洁记录
    public static String ERROR_RECORD_DELETE = "com_dibea_mega_error_record_delete";//删除错误提示记录
    public static String VOICE_PACKAGE_UPDATE = "com_dibea_mega_voice_package_update";//语音包更新
    public static String LOGO_UPDATE = "com_dibea_mega_bl_logo_update";//logo更新
    public static String BIND_DEVICE = "com_dibea_mega_bind_device";//机器人绑定页刷新绑定列表

    public static String SENT_MYCONTRY_FINISH = "com_dibea_mega_mycontry_finish";//登录关闭选择国家页面
    public static String SENT_MAIN_FINISH = "com_dibea_mega_main_finish";//登录关闭全部页面

    public static String NEW_PHONE = "com_dibea_mega_newPhone";//手机绑定刷新
    public static String NEW_EMAIL = "com_dibea_mega_newEmail";//邮箱绑定成功后自动刷新

    public static String SENT_CHECK_NEW_VERSION = "com_dibea_mega_checkNewVersion";//检查新版本

    public static String MAP_VIEW_SELECT_FORBIDDEN = "com_dibea_mega_map_view_select_forbidden";        //禁区选择
    public static String MAP_VIEW_DELETE_FORBIDDEN = "com_dibea_mega_map_view_delete_forbidden";        //禁区删除
    public static String MAP_VIEW_SELECT_PARTITION = "com_dibea_mega_map_view_select_partition";        //分区选择
    public static String MAP_VIEW_DELETE_PARTITION = "com_dibea_mega_map_view_delete_partition";        //分区删除
    public static String UPDATE_VERSION_CODE = "com_dibea_mega_update_version_code";    //当前更新版本
    public static String UPDATE_VERSION_PERCENT = "com_dibea_mega_update_version_percent";//更新版本百分比
    public static String UPDATE_CLEARA_REA = "com_dibea_mega_update_clear_area";                        //分区后更新我的规划已经清洁面积
    public static String SET_CURRENT_ROBOT = "com_dibea_mega_set_current_robot";                        //更新当前机器

    public static String UPDATA_APPOINTMENT_TIME = "com_dibea_mega_update_appointment_time";        //更新预约时间
    public static String UPDATA_DEVICE_NAME = "com_dibea_mega_update_device_name";                    //更新机器人当前名称
    public static String UPDATA_MY_DEFAULT_ROBOT = "com_dibea_mega_update_my_default_Robot";            //更新我的机器列表

    /**
     * Same string as CAIDAN_PLAY_MUSIC.
     */
    public static String CAIDANBIANJI = "com_dibea_mega_caidan_bianji";

    /*除法运算，结果按 scale 位小数四舍五入*/
    public static float div(double a, double b, int scale) {
        // A negative scale is rejected before any arithmetic runs. Zero is allowed and rounds to a
        // whole number.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Double.toString gives the shortest decimal form, so 0.1 becomes exactly 0.1 rather than
        // its long binary expansion, and that error cannot skew the rounding. NaN or infinity
        // cannot be parsed, and the constructor throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(a));
        BigDecimal b2 = new BigDecimal(Double.toString(b));
        // Rounds half up at scale digits, then narrows to float, which can drop digits beyond
        // about seven significant ones. For example, div(10, 3, 2) gives 3.33 and div(2, 3, 2)
        // gives 0.67. A b of 0 throws ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    //上传错误日志到后台服务器
    public static void submitErrorMsg(String throwable) {
        // The upload happens only when the stored login flag equals "1". Any other value skips it
        // without notice.
        String state = YouRenPreferences.getLg();
        if (state.equals("1")) {
            // The request is asynchronous, so this returns before any result. onError is empty, so
            // a failed upload is neither retried nor reported.
            LoginApi.uploadLog(throwable, new YRResultCallback<AllData>() {
                @Override
                public void onSuccess(ResultCall<AllData> resultCall) {
                    // Goes through YRLog.e, which prints only on devices whose stored IMEI matches
                    // one of its fixed values.
                    YRLog.e("崩溃日志上传成功", "崩溃日志上传成功");
                }

                @Override
                public void onError(YRErrorCode errorCode) {

                }
            });
        }
    }

}
