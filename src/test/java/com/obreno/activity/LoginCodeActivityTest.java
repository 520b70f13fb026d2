/*
 * Drives SMS-code login from end to end against the stub server. LoginActivity, in code mode,
 * refuses an empty phone and passes the number on to LoginCodeActivity, which sends a code when it
 * starts and runs a resend countdown. One test goes through a wrong code, the countdown running
 * out, a resend and then the right code, ending on MainActivity with the session cached. The other
 * shows that a malformed phone gets a toast and no countdown.
 */
package com.obreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.frame.MainActivity;
import com.obreno.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginCodeActivityTest {

    @Test
    public void codeModeSendsACodeCountsDownResendsAndTheRightCodeLogsIn() {
        StubServer server = TestBackend.server();
        String phone = "13800002001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Puts the login screen in code mode, the mode whose login tap starts LoginCodeActivity.
        login.binding.tvCode.performClick();
        login.binding.tvLogin.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        login.binding.etLoginPhonenumber.setText(phone);
        login.binding.tvLogin.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());

        LoginCodeActivity screen = Robolectric.buildActivity(LoginCodeActivity.class, next).setup().get();
        TextView countDown = screen.binding.tvCountDown;
        // Waits for the countdown label to turn disabled, which shows the send went out, before
        // reading the code back from the server.
        TestBackend.until(() -> !countDown.isEnabled());
        String code = server.lastSmsCode(phone);
        assertNotNull(code);
        // Ten seconds of main-looper time leave the label at 50 seconds, so the countdown runs
        // from 60; the later 50-second idle uses up the rest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("剩余50秒", countDown.getText().toString());

        EditText input = (EditText) screen.binding.vcivCode.getChildAt(0);
        // Any code but the real one: a real 000000 gets 111111, and anything else gets 000000.
        input.setText(code.equals("000000") ? "111111" : "000000");
        screen.binding.tvLogin.performClick();
        TestBackend.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Once the countdown is over, the label comes back enabled with the resend text, and
        // tapping it sends a fresh code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertTrue(countDown.isEnabled());
        assertEquals("重新获取验证码", countDown.getText().toString());
        countDown.performClick();
        TestBackend.until(() -> !countDown.isEnabled());

        // lastSmsCode now returns the resent code, not the first one.
        input.setText(server.lastSmsCode(phone));
        screen.binding.tvLogin.performClick();
        // peek leaves the intent in place, so the get on the next line still finds it.
        TestBackend.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoginCacheUtils.isLogin());
        assertEquals(phone, LoginCacheUtils.getUserInfo().getTel());
    }

    @Test
    public void aMalformedPhoneGetsNoCode() {
        TestBackend.server();
        // Ten digits, one fewer than the other numbers here; the screen toasts and never starts
        // the countdown, so the label stays enabled.
        LoginCodeActivity screen = Robolectric.buildActivity(LoginCodeActivity.class,
                new Intent().putExtra("mobile", "1380000200")).setup().get();
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.binding.tvCountDown.isEnabled());
    }
}
