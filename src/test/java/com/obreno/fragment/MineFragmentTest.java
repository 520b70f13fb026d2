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

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private static final String PHONE = "13800006001";
    // WeChat's signing certificate: the WeChat SDK hands requests only to a com.tencent.mm signed with it.
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865"
            + "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573"
            + "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b3009060355"
            + "04061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a6865"
            + "6e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d"
            + "70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573"
            + "656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e6365"
            + "6e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfb"
            + "e7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859"
            + "e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e32"
            + "54c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101"
            + "050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd"
            + "8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6a"
            + "ce57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b"
            + "891499";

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
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature(WECHAT_CERT)};
        shadowOf(main.getPackageManager()).installPackage(wechat);
        int[][] targets = {{R.id.tv_weixin, SendMessageToWX.Req.WXSceneSession},
                {R.id.tv_pengyouquan, SendMessageToWX.Req.WXSceneTimeline}};
        for (int[] target : targets) {
            mine.binding.rlInvite.performClick();
            ShadowDialog.getLatestDialog().findViewById(target[0]).performClick();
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
