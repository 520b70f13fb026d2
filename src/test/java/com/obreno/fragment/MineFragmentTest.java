/*
 * Drives the profile page of the signed-in main screen. It waits for the profile loaded from the
 * backend, binds an invite code through the input dialog, shares the invite to two WeChat scenes,
 * opens shop editing from the avatar and finally signs out. Backend state is checked by posting
 * directly to the store-info endpoint with the cached token, so each UI change is matched against
 * what the server stored.
 */
package com.obreno.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;

import com.obreno.activity.LoginActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.presentation.SetShopActivity;
import com.obreno.frame.MainActivity;
import com.obreno.frame.Screens;
import com.obreno.obreno.R;
import com.obreno.testing.TestBackend;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.lang.reflect.Field;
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
        // The profile arrives asynchronously, so the phone field is awaited before the nickname is
        // read.
        TestBackend.until(() -> PHONE.equals(mine.binding.tvTel.getText().toString()));
        assertEquals("用户6001", mine.binding.tvNickname.getText().toString());

        mine.binding.rlBind.performClick();
        // Confirmed without typing a code: afterwards the row stays enabled and the server still
        // has no bound value, its data being null.
        Screens.click(Screens.dialog(main, "请输入邀请码"), "确定");
        TestBackend.settle(500);
        assertTrue(mine.binding.rlBind.isEnabled());
        assertTrue(Screens.post("Basics/Apis/storeInfo/getInfo", "{}").contains("\"data\":null"));

        mine.binding.rlBind.performClick();
        Dialog input = Screens.dialog(main, "请输入邀请码");
        ((EditText) input.findViewById(com.norrovio.ios_dialog.R.id.et_input)).setText("INV2024");
        Screens.click(input, "确定");
        // Once the request completes the bind row is disabled, and the code shows both on the page
        // and in the server's store info.
        TestBackend.until(() -> !mine.binding.rlBind.isEnabled());
        assertEquals("INV2024", mine.binding.tvCode.getText().toString());
        assertTrue(Screens.post("Basics/Apis/storeInfo/getInfo", "{}").contains("\"value\":\"INV2024\""));
    }

    @Test
    public void inviteSharesToWeChatAvatarEditsTheShopAndSignOutRestartsAtLogin() throws Exception {
        MainActivity main = Screens.signIn("13800006002");
        MineFragment mine = Screens.page(main, MineFragment.class);
        TestBackend.until(() -> mine.binding.tvTel.getText().length() > 0);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Signed with the certificate that the WeChat SDK checks before it hands a request on.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        wechat.signatures = new Signature[] {new Signature((String) cert.get(null))};
        shadowOf(main.getPackageManager()).installPackage(wechat);
        // Each pair is a share button in the invite dialog and the scene its request must carry:
        // chat session, then timeline.
        int[][] targets = {{R.id.tv_weixin, SendMessageToWX.Req.WXSceneSession},
                {R.id.tv_pengyouquan, SendMessageToWX.Req.WXSceneTimeline}};
        for (int[] target : targets) {
            mine.binding.rlInvite.performClick();
            ShadowDialog.getLatestDialog().findViewById(target[0]).performClick();
            // The share leaves the app as an activity start, and the request is rebuilt from the
            // intent's extras to read its scene and message.
            Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", share.getComponent().getPackageName());
            SendMessageToWX.Req req = new SendMessageToWX.Req(share.getExtras());
            assertEquals(target[1], req.scene);
            assertEquals("云鹿集邀您开店", req.message.title);
            assertEquals("https://seller.example/share/index.html?code=13800006002",
                    ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        }

        mine.binding.ivHead.performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(SetShopActivity.class.getName(), edit.getComponent().getClassName());
        // This user's shopType extra is 0; the -1 default would only show if the extra were
        // absent.
        assertEquals(0, edit.getIntExtra("shopType", -1));

        mine.binding.rlQuit.performClick();
        Screens.click(Screens.dialog(main, "确定退出登录吗？"), "确定");
        // Confirming sign-out clears the login state and token at once, before any idling.
        assertFalse(LoginCacheUtils.isLogin());
        assertEquals("", LoginCacheUtils.getToken());
        // Idling runs the delayed restart, whose System.exit(0) call is refused and its status
        // returned.
        assertEquals(Integer.valueOf(0), Screens.idleRefusingExit(Duration.ofMillis(100)));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so the main screen does not remain under the login screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
