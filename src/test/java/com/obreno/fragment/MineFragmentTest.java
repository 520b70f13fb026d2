package com.obreno.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.obreno.activity.LoginActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.presentation.SetShopActivity;
import com.obreno.frame.MainActivity;
import com.obreno.frame.Screens;
import com.obreno.obreno.R;
import com.obreno.testing.TestBackend;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static final String PHONE = "13800006001";

    @Test
    public void profileFromTheServerAndBindingAnInviteCode() throws Exception {
        MainActivity main = Screens.signIn(PHONE);
        MineFragment mine = Screens.page(main, MineFragment.class);
        TestBackend.until(() -> PHONE.equals(mine.binding.tvTel.getText().toString()));
        assertEquals("用户6001", mine.binding.tvNickname.getText().toString());

        mine.binding.rlBind.performClick();
        Screens.click(Screens.dialog(main, "请输入邀请码"), "确定");
        TestBackend.settle(500);
        assertTrue(mine.binding.rlBind.isEnabled());
        assertTrue(Screens.post("Basics/Apis/storeInfo/getInfo", "{}").contains("\"data\":null"));

        mine.binding.rlBind.performClick();
        Dialog input = Screens.dialog(main, "请输入邀请码");
        ((EditText) input.findViewById(com.norrovio.ios_dialog.R.id.et_input)).setText("INV2024");
        Screens.click(input, "确定");
        TestBackend.until(() -> !mine.binding.rlBind.isEnabled());
        assertEquals("INV2024", mine.binding.tvCode.getText().toString());
        assertTrue(Screens.post("Basics/Apis/storeInfo/getInfo", "{}").contains("\"value\":\"INV2024\""));
    }

    @Test
    public void inviteSharesToWeChatAvatarEditsTheShopAndSignOutRestartsAtLogin() {
        MainActivity main = Screens.signIn("13800006002");
        MineFragment mine = Screens.page(main, MineFragment.class);
        TestBackend.until(() -> mine.binding.tvTel.getText().length() > 0);
        int[][] targets = {{R.id.tv_weixin, 0}, {R.id.tv_pengyouquan, 1}};
        for (int[] target : targets) {
            mine.binding.rlInvite.performClick();
            ShadowDialog.getLatestDialog().findViewById(target[0]).performClick();
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", share.getPackage());
            assertEquals(target[1], share.getIntExtra("scene", -1));
            assertTrue(share.getStringExtra("webpageUrl").endsWith("code=13800006002"));
        }

        mine.binding.ivHead.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(SetShopActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(0, edit.getIntExtra("shopType", -1));

        mine.binding.rlQuit.performClick();
        Screens.click(Screens.dialog(main, "确定退出登录吗？"), "确定");
        assertFalse(LoginCacheUtils.isLogin());
        assertEquals("", LoginCacheUtils.getToken());
        assertEquals(Integer.valueOf(0), Screens.idleRefusingExit(Duration.ofMillis(100)));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
