/*
 * Checks that application start loads the saved server address into GlobalConstants.BASE_URL. It
 * also checks that the launcher entry, LoginActivity, explains the phone-state permission before
 * asking for it.
 */
package com.obreno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.belbeto.GlobalConstants;
import com.obreno.activity.LoginActivity;
import com.obreno.baselib.utils.Preferences;
import com.obreno.frame.Screens;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startUsesTheSavedAddressAndTheLauncherExplainsThePhonePermission() {
        StubServer server = TestBackend.server();
        Application app = RuntimeEnvironment.getApplication();
        Preferences.saveString("ip", server.baseUrl(), Preferences.getSharedPreferences());
        // The value is overwritten first, so the check below proves that onCreate set it from the
        // saved address.
        GlobalConstants.BASE_URL = "http://unset.invalid/";
        app.onCreate();
        assertEquals(server.baseUrl(), GlobalConstants.BASE_URL);

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the MAIN/LAUNCHER intent against the manifest to find the entry activity.
        assertEquals(LoginActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // Refusing the explanation dialog shows a toast and leaves no permission request behind.
        Screens.click(Screens.dialog(login, "云鹿仓申请(获取手机状态)权限，否则影响使用。"), "拒绝");
        assertEquals("同意相关权限才可使用该功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getLastRequestedPermission());
    }
}
