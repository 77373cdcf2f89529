/*
 * Holds process-wide values as mutable statics and picks a URL for the current area.
 */
package com.dalritro.blap.utils;

import android.text.TextUtils;

import com.dalritro.blap.R;
import com.dalritro.blap.app.DalriTroApplication;

public class YouRenSdkUtil {
    public static String IMEI = "";
    /*当前登录的账号*/
    public static String ACCOUNT = "";
    /*当前区域，为空时由getUrl从选择的区域重新取得*/
    public static String BL_AREA = "";
    /*DESede密钥，24个字符*/
    public static String SIGNKEY = "YOUR_DES3_SIGN_KEY_24CHR";

    /*中国区用cnUrl，其他区域用otherUrl*/
    public static String getUrl(String cnUrl, String otherUrl) {
        // BL_AREA caches the selected area. Once set it is reused until something empties it,
        // which the tests expect saveSelectArea and saveTime to do. For example, area "CN" gives
        // cnUrl, while "EU", an empty area or null gives otherUrl.
        if (TextUtils.isEmpty(BL_AREA)) {
            BL_AREA = DalriTroApplication.getArea();
        }
        return "CN".equals(BL_AREA) ? cnUrl : otherUrl;
    }

    public static String getIMUrl() {
        return DalriTroApplication.getInstance().getString(R.string.im_url);
    }
}
