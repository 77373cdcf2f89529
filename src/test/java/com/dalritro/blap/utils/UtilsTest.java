/*
 * Checks BoLoUtils.div rounding and its scale check, and that YRLog reaches android.util.Log only
 * once a listed identifier is saved; Robolectric's ShadowLog captures each call so tags, messages
 * and levels can be read back.
 */
package com.dalritro.blap.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Log;

import com.dalritro.blap.app.YouRenPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void divRoundsHalfUpAndRejectsANegativeScale() {
        assertEquals(3.33f, BoLoUtils.div(10, 3, 2), 0f);
        // 1/8 is 0.125, so rounding half up to two places gives 0.13, where half-even rounding
        // would give 0.12.
        assertEquals(0.13f, BoLoUtils.div(1, 8, 2), 0f);
        try {
            BoLoUtils.div(1, 3, -1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void deviceLogWritesOnlyOnListedDevices() {
        YRLog.e("unlisted", "not written");
        assertTrue(ShadowLog.getLogsForTag("Dalritro===unlisted").isEmpty());

        // The unlisted call runs before this save, but the bugly_w and iOpen checks run after it,
        // so they do not show that those write on an unlisted device.
        YouRenPreferences.saveImei(RuntimeEnvironment.getApplication(), "b03501d2d4dfd922");
        YRLog.e("listed", "written");
        assertEquals("written", ShadowLog.getLogsForTag("Dalritro===listed").get(0).msg);
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Dalritro===listed").get(0).type);

        YRLog.bugly_w("any", "warned");
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("Dalritro===any").get(0).type);
        YRLog.iOpen("opened");
        assertEquals("opened", ShadowLog.getLogsForTag("--Robot--").get(0).msg);
    }
}
