/*
 * Tests the personal certification form. The first test goes through the field checks in order
 * (name, ID number, its format, front photo), then confirms going back to the main screen. The
 * second test covers refused permissions, a missing OSS client, a failed upload, the check for
 * each photo and a missing dictionary. Its submit then starts a verify link that resolves back to
 * this same activity; handing that link over opens step 4, and the saved certification holds the
 * entered values.
 */
package com.obreno.belbeto.openshop;

import static com.obreno.belbeto.openshop.ShopFlow.ID;
import static com.obreno.belbeto.openshop.ShopFlow.click;
import static com.obreno.belbeto.openshop.ShopFlow.dialog;
import static com.obreno.belbeto.openshop.ShopFlow.pickPhoto;
import static com.obreno.testing.TestBackend.settle;
import static com.obreno.belbeto.openshop.ShopFlow.started;
import static com.obreno.belbeto.openshop.ShopFlow.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4PersonalActivity;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OpenShopStep3PersonalTest {

    /**
     * Logs in with the given phone and holds requests during setup, so the OSS client and the
     * dictionary are missing until settle; the RxJava reset leaves later calls unheld.
     */
    private ActivityController<OpenShopStep3PersonalActivity> open(String tel) {
        ShopFlow.login(tel);
        TestBackend.holdRequests(); // the OSS client and the dictionary don't come
        ActivityController<OpenShopStep3PersonalActivity> controller =
                Robolectric.buildActivity(OpenShopStep3PersonalActivity.class).setup();
        RxJavaPlugins.reset();
        return controller;
    }

    @Test
    public void eachMissingOrBadFieldStopsWithItsToastAndBackWithInputAsks() {
        OpenShopStep3PersonalActivity a = open("13970010001").get();
        click(a.binding.btnNext);
        assertEquals("请输入姓名", toast());
        a.binding.etName.setText("张三");
        click(a.binding.btnNext);
        assertEquals("请输入身份证号", toast());
        // An 18-character number that the app rejects as badly formed, unlike ID.
        a.binding.etId.setText("110105194912310021");
        click(a.binding.btnNext);
        assertEquals("身份证号格式错误", toast());
        a.binding.etId.setText(ID);
        click(a.binding.btnNext);
        assertEquals("请上传身份证正面照", toast());

        a.onBackPressed();
        assertEquals("正在开店，确定返回吗？", dialog(true));
        // Confirming leaves for the main screen, which is started by an action string rather than
        // by a class.
        assertEquals("com.belbeto.main.MainActivity", started(a).getAction());
    }

    @Test
    public void uploadedPhotosAndAPassedIdentityCheckLeadToStep4() throws Exception {
        ActivityController<OpenShopStep3PersonalActivity> controller = open("13970010002");
        OpenShopStep3PersonalActivity a = controller.get();
        // The token before submit, kept to show that submit replaces it.
        String token = LoginCacheUtils.getToken();
        a.binding.etName.setText("张三");
        a.binding.etId.setText(ID);
        ShopFlow.refusePhotoPermissions(a, a.binding.ivIdcardFront, false);
        assertEquals("同意相关权限才可使用该功能", toast());
        assertTrue(a.binding.ivIdcardFront.isEnabled() && a.binding.ivIdcardBack.isEnabled());
        ShopFlow.refusePhotoPermissions(a, a.binding.ivIdcardBack, true);
        assertEquals("为了使用此功能，需要您去设置中开启读写权限", toast());
        assertTrue(a.binding.ivIdcardFront.isEnabled() && a.binding.ivIdcardBack.isEnabled());
        // No OSS client yet, so the pick stops with a toast.
        ShopFlow.pick(a, a.binding.ivIdcardFront, new File(a.getCacheDir(), "missing.jpg"));
        assertEquals("未获取到OSS服务，清稍后重试.", toast());
        settle(500);
        // The client has arrived but the file is missing; the wait that follows checks that the
        // progress text hides and the back photo view stays usable.
        ShopFlow.pick(a, a.binding.ivIdcardFront, new File(a.getCacheDir(), "missing.jpg"));
        TestBackend.until(() -> a.binding.progressTv.getVisibility() == View.GONE && a.binding.ivIdcardBack.isEnabled());
        String front = pickPhoto(a, a.binding.ivIdcardFront, "front.jpg");
        click(a.binding.btnNext);
        assertEquals("请上传身份证背面照", toast());
        pickPhoto(a, a.binding.ivIdcardBack, "back.jpg");

        click(a.binding.btnNext);
        assertEquals("未获取到认证信息字典，请稍后重试", toast());
        settle(500);
        click(a.binding.btnNext);
        // Submit does not open step 4 directly: it starts the verify link, which the package
        // manager resolves to this same activity.
        Intent back = started(a);
        assertEquals("belbeto://personal_alipay_verify", back.getDataString());
        assertEquals(a.getComponentName().getClassName(), a.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        assertNotEquals(token, LoginCacheUtils.getToken());
        // Delivers the link to the running activity as a new intent; only then is step 4 started.
        controller.newIntent(back);
        ShopFlow.next(a, OpenShopStep4PersonalActivity.class);

        ShopCertificationDetail detail = ShopFlow.certification();
        // Type 1 and realName 1; verify codes 1, 2 and 3 carry the name, the ID number and a photo
        // URL ending in the front photo's OSS key.
        assertEquals(1, detail.getType());
        assertEquals(1, detail.getRealName());
        assertEquals("张三", detail.getVerifyMap().get(1).getValue());
        assertEquals(ID, detail.getVerifyMap().get(2).getValue());
        assertTrue(detail.getVerifyMap().get(3).getValue().endsWith(front));
    }
}
