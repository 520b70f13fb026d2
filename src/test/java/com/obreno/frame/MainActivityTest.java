/*
 * Checks that the main screen's tabs and pager stay in step, and checks the update dialog it shows
 * on startup. The server's advertised version is set before each screen is built.
 */
package com.obreno.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.jalvivo.third.flyco_tablayout.CommonTabLayout;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity main = Screens.signIn("13800003001");
        CommonTabLayout tabs = main.binding.tabLayout;
        tabs.getChildAt(2).performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        // Selection syncs both ways: a tab click moves the pager, and moving the pager selects the
        // matching tab.
        main.binding.viewPager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAForcedOneCannotBeDeclined() {
        StubServer server = TestBackend.server();
        // The false third argument marks this version optional, so its dialog offers a cancel
        // option.
        server.setAppVersion("1.0.2", 3, false);
        MainActivity main = Screens.signIn("13800003002");
        Dialog optional = Screens.dialog(main, "检测到新版本");
        assertNotNull(Screens.find(optional.getWindow().getDecorView(), "取消"));
        Screens.click(optional, "去更新");
        Intent market = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), market.getDataString());

        server.setAppVersion("1.1.0", 4, true);
        // A new main screen is built so its startup check reads the forced version.
        MainActivity forcedMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog forced = Screens.dialog(forcedMain, "检测到新版本");
        assertNull(Screens.find(forced.getWindow().getDecorView(), "取消"));
        assertFalse(shadowOf(forced).isCancelable());
        // With activity checking on, the market intent cannot be resolved, so the no-market toast
        // shows; checking is switched off again afterwards.
        shadowOf(forcedMain.getApplication()).checkActivities(true); // no app store here
        Screens.click(forced, "去更新");
        assertEquals("未找到应用市场", ShadowToast.getTextOfLatestToast());
        shadowOf(forcedMain.getApplication()).checkActivities(false);

        server.setAppVersion("1.0.1", 2, false);
        MainActivity same = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shop prompt is awaited first, then 500 ms of settling gives any late update dialog
        // time to appear before its absence is asserted.
        Screens.dialog(same, "检测到您还没有开启店铺，请前往开启店铺");
        TestBackend.settle(500);
        assertNull(Screens.showing(same, "检测到新版本"));
    }
}
