/*
 * Covers LoginActivity: one-key login once the phone-state permission is granted, the login
 * button's checks, and the agreement and privacy links. Login fails while the device reports no
 * line number and succeeds once one is set. On success the session is cached in LoginCacheUtils
 * and MainActivity starts. Each link opens WebViewActivity with url and title extras, and that
 * page shows the title, loads the url and closes on back.
 */
package com.obreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.obreno.baselib.activity.WebViewActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.frame.MainActivity;
import com.obreno.frame.Screens;
import com.obreno.testing.TestBackend;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The permission that the consent dialog leads to requesting.
     */
    private static final String PERMISSION = Manifest.permission.READ_PHONE_STATE;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void oneKeyLoginOnOpenCachesTheSessionAndOpensMain() {
        TestBackend.server();
        // A line number is set before the screen opens, so one-key login has a number to use.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13800001001");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Agreeing in the consent dialog triggers the system permission request checked next.
        Screens.click(Screens.dialog(login, "权限申请"), "同意");
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions).contains(PERMISSION));
        Screens.answerPermissions(login, true, false, PERMISSION);

        // Login runs through the backend asynchronously, so the test waits for the next activity.
        TestBackend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(LoginCacheUtils.isLogin());
        assertTrue(LoginCacheUtils.getToken().length() > 0);
        // The cached user id is a positive integer in string form.
        assertTrue(Integer.parseInt(LoginCacheUtils.getUserId()) > 0);
        assertEquals("13800001001", LoginCacheUtils.getUserInfo().getTel());
    }

    @Test
    public void loginButtonNeedsAPhoneAndALineNumber() {
        TestBackend.server();
        // Granted up front, so the screen tries one-key login as soon as it opens.
        shadowOf(app).grantPermissions(PERMISSION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With no line number set, the automatic attempt fails with both toasts.
        TestBackend.until(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("获取手机号失败"));

        login.binding.tvLogin.performClick();
        // An empty phone field is refused with a prompt.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        login.binding.etLoginPhonenumber.setText("13800001002");
        // Cleared so that the wait below sees a new failure toast, not the one from before.
        ShadowToast.reset();
        login.binding.tvLogin.performClick();
        TestBackend.until(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));

        // Once the device reports the same number, the same tap logs in.
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number("13800001002");
        login.binding.tvLogin.performClick();
        TestBackend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800001002", LoginCacheUtils.getUserInfo().getTel());
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheirPages() {
        TestBackend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Label and expected url for each link; the label also picks which view to tap.
        String[][] links = {{"用户协议", "https://app.example/authAgreement/index.html"},
                {"隐私政策", "https://app.example/privacyPolicy/index.html"}};
        for (String[] link : links) {
            (link[0].equals("用户协议") ? login.binding.tvAgreement : login.binding.tvPrivacy).performClick();
            Intent intent = shadowOf(login).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(link[1], intent.getStringExtra("url"));
            assertEquals(link[0], intent.getStringExtra("title"));
            // Opens the page from the captured intent to check what it shows.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            assertEquals(link[0], page.binding.titleLayout.title.getText().toString());
            assertEquals(link[1], shadowOf(page.binding.webView).getLastLoadedUrl());
            // Back in the title bar finishes the page.
            page.binding.titleLayout.back.performClick();
            assertTrue(page.isFinishing());
        }
    }
}
