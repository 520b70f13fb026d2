/*
 * Shows that a session written through LoginCacheUtils reaches the preferences file and can be
 * read back after the in-memory copies are dropped. It also shows that clear removes only the
 * login keys: a server address saved under "ip" beforehand is still there afterwards.
 */
package com.obreno.baselib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.obreno.baselib.entity.LoginResBean;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class LoginCacheUtilsTest {

    @Test
    public void sessionIsOnDiskForTheNextStartAndClearDropsOnlyIt() throws Exception {
        // An unrelated key, saved first so the end of the test can show that clear leaves it
        // alone.
        Preferences.saveString("ip", "http://127.0.0.1:8080/", Preferences.getSharedPreferences());
        LoginResBean.DataBean user = new LoginResBean.DataBean();
        user.setId(10001);
        user.setTel("13800138000");
        LoginCacheUtils.setToken("tk1");
        LoginCacheUtils.setUserId("10001");
        LoginCacheUtils.setLogin(true);
        LoginCacheUtils.setUserInfo(user);

        // A new start of the app: nothing in memory, the preferences file read afresh from disk.
        ReflectionHelpers.setStaticField(LoginCacheUtils.class, "userInfo", null);
        // Both the cached bean and its JSON are nulled, so getUserInfo has to rebuild the user
        // from the preferences.
        ReflectionHelpers.setStaticField(LoginCacheUtils.class, "userInfoJson", null);
        File file = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs/obreno_preferences.xml");
        // A fresh SharedPreferencesImpl on the same file reads it from disk instead of reusing the
        // app's in-memory instance; mode 0 is MODE_PRIVATE.
        SharedPreferences disk = (SharedPreferences) ReflectionHelpers.callConstructor(
                Class.forName("android.app.SharedPreferencesImpl"),
                ClassParameter.from(File.class, file), ClassParameter.from(int.class, 0));
        assertEquals("tk1", Preferences.getString("login_token", disk));
        assertEquals("10001", Preferences.getString("login_user_id", disk));
        assertTrue(disk.getBoolean("login_is_login", false));
        assertTrue(Preferences.getString("login_user_info", disk).contains("13800138000"));
        assertEquals("tk1", LoginCacheUtils.getToken());
        assertEquals(10001, LoginCacheUtils.getUserInfo().getId());
        // getLoginName yields the tel of the cached user.
        assertEquals("13800138000", LoginCacheUtils.getLoginName());

        LoginCacheUtils.clear();
        // After clear, the string getters fall back to empty strings, while getUserInfo gives
        // null.
        assertEquals("", LoginCacheUtils.getToken());
        assertEquals("", LoginCacheUtils.getUserId());
        assertFalse(LoginCacheUtils.isLogin());
        assertNull(LoginCacheUtils.getUserInfo());
        assertEquals("", LoginCacheUtils.getLoginName());
        assertEquals("http://127.0.0.1:8080/", Preferences.getString("ip", Preferences.getSharedPreferences()));
    }
}
