/*
 * Checks the address switcher in IpActivity. The button whose hint matches the saved address is
 * shown in blue. Tapping another button saves its hint and signs the user out, and a second later
 * LoginActivity restarts with the task cleared.
 */
package com.obreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.baselib.utils.Preferences;
import com.obreno.frame.Screens;
import com.obreno.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IpActivityTest {

    @Test
    public void highlightsTheSavedAddressAndSwitchingRestartsSignedOut() {
        TestBackend.server();
        // The test button's hint is its address; it is read from a first instance so that the
        // saved value matches exactly.
        String test = Robolectric.buildActivity(IpActivity.class).setup().get().binding.btnTest.getHint().toString();
        Preferences.saveString("ip", test, Preferences.getSharedPreferences());
        LoginCacheUtils.setToken("token");
        LoginCacheUtils.setLogin(true);

        IpActivity ip = Robolectric.buildActivity(IpActivity.class).setup().get();
        assertEquals(Color.BLUE, ip.binding.btnTest.getCurrentTextColor());
        assertNotEquals(Color.BLUE, ip.binding.btnFormal.getCurrentTextColor());

        // Switching to the formal address also clears the login flag and the token.
        ip.binding.btnFormal.performClick();
        assertEquals(ip.binding.btnFormal.getHint().toString(), Preferences.getString("ip", Preferences.getSharedPreferences()));
        assertFalse(LoginCacheUtils.isLogin());
        assertEquals("", LoginCacheUtils.getToken());
        assertEquals("切换成功，1秒后自动重启", ShadowToast.getTextOfLatestToast());
        // Screens.idleRefusingExit runs one second of looper time and is expected to return 0.
        assertEquals(Integer.valueOf(0), Screens.idleRefusingExit(Duration.ofSeconds(1)));
        Intent restart = shadowOf(ip).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The flags are masked because other flags may be set alongside CLEAR_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
