/*
 * Takes the company certification form through submit, review, rejection and pass against the stub
 * server. Requests made during setup are held back, so the first photo pick and the first submit
 * stop with their toasts, and settle then lets those answers in. Photos upload to the server's OSS
 * store, and a submit locks the form while it is under review. A rejection on the server, seen
 * through pull-to-refresh, unlocks the form with one dialog; reopening allows a resubmit, and a
 * pass followed by a refresh leads to step 4.
 */
package com.obreno.belbeto.openshop;

import static com.obreno.belbeto.openshop.ShopFlow.ID;
import static com.obreno.belbeto.openshop.ShopFlow.click;
import static com.obreno.belbeto.openshop.ShopFlow.dialog;
import static com.obreno.belbeto.openshop.ShopFlow.pickPhoto;
import static com.obreno.belbeto.openshop.ShopFlow.pull;
import static com.obreno.testing.TestBackend.settle;
import static com.obreno.belbeto.openshop.ShopFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep3CompanyBinding;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3CompanyActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4CompanyActivity;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import java.io.File;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenShopStep3CompanyTest {
    private static final String TEL = "13970010003";

    @Test
    public void submittedFormWaitsForReviewRejectionUnlocksItAndAPassOpensStep4() throws Exception {
        StubServer server = ShopFlow.login(TEL);
        TestBackend.holdRequests(); // the OSS client and the dict list don't come
        OpenShopStep3CompanyActivity a = Robolectric.buildActivity(OpenShopStep3CompanyActivity.class).setup().get();
        // Clears RxJava's global hooks once setup is done, so calls made later run without them.
        RxJavaPlugins.reset();
        ActivityOpenShopStep3CompanyBinding b = a.binding;
        ShopFlow.pickCity(b.etBusinessLicenseAddress);
        assertEquals("北京市 北京市 东城区", text(b.etBusinessLicenseAddress));
        // The picked region is kept as the view's tag, and submit sends that same string as field
        // 4.
        assertEquals("110000%110100%110101", b.etBusinessLicenseAddress.getTag());
        b.etCompanyName.setText("示例科技有限公司");
        b.etUscc.setText("91110105MA00000000");
        b.etBusinessLicenseDetailAddress.setText("建国路1号");
        b.etLegalPerson.setText("张三");
        b.etLegalPersonId.setText(ID);
        // Refused at the explanation dialog; none of the photo views is left disabled.
        ShopFlow.refusePhotoPermissions(a, b.ivBusinessLicense, false);
        assertTrue(b.ivBusinessLicense.isEnabled() && b.ivOpeningPermit.isEnabled() && b.ivIdcardFront.isEnabled() && b.ivIdcardBack.isEnabled());
        // Refused for good at the system prompt; the photo views still stay enabled.
        ShopFlow.refusePhotoPermissions(a, b.ivIdcardBack, true);
        assertTrue(b.ivBusinessLicense.isEnabled() && b.ivOpeningPermit.isEnabled() && b.ivIdcardFront.isEnabled() && b.ivIdcardBack.isEnabled());
        // Picked before the OSS client came, then a file that can't be uploaded: the photos stay usable.
        ShopFlow.pick(a, b.ivIdcardFront, new File(a.getCacheDir(), "missing.jpg"));
        assertEquals("未获取到OSS服务，清稍后重试.", ShopFlow.toast());
        assertTrue(b.ivBusinessLicense.isEnabled() && b.ivOpeningPermit.isEnabled() && b.ivIdcardFront.isEnabled() && b.ivIdcardBack.isEnabled());
        // Lets the held OSS client and dictionary answers arrive.
        settle(500);
        // The client is there now but the file is missing, so the upload fails; the progress text
        // still hides and the views come back enabled.
        ShopFlow.pick(a, b.ivIdcardFront, new File(a.getCacheDir(), "missing.jpg"));
        TestBackend.until(() -> b.progressTv.getVisibility() == View.GONE && b.ivBusinessLicense.isEnabled() && b.ivIdcardFront.isEnabled());
        pickPhoto(a, b.ivBusinessLicense, "license.jpg");
        pickPhoto(a, b.ivOpeningPermit, "permit.jpg");
        pickPhoto(a, b.ivIdcardFront, "cfront.jpg");
        pickPhoto(a, b.ivIdcardBack, "cback.jpg");

        // The photos are done, but without the dictionary the submit stops with its toast; after
        // settle the second tap goes through.
        click(b.btnNext);
        assertEquals("未获取到认证信息字典，请稍后重试", ShopFlow.toast());
        settle(500);
        click(b.btnNext);
        TestBackend.until(() -> "审核中".equals(text(b.btnNext)));
        assertEquals("开店认证信息已提交，请等待一个工作日人工审核处理", dialog(true));
        // While under review, both the fields and the button are locked.
        assertFalse(b.etCompanyName.isEnabled());
        assertFalse(b.btnNext.isEnabled());
        assertEquals("110000%110100%110101", ShopFlow.certification().getVerifyMap().get(4).getValue());

        // The server marks this user's certification as rejected; the screen only sees it after a
        // refresh.
        assertTrue(server.rejectCertification(TEL));
        pull(b.refreshLayout);
        TestBackend.until(() -> b.btnNext.isEnabled());
        assertEquals("您提交的资料没有通过审核！", dialog(true));
        assertEquals("提交审核", text(b.btnNext));
        assertTrue(b.etCompanyName.isEnabled());

        // A second refresh with no change in status must not show the rejection dialog again.
        int dialogs = ShadowDialog.getShownDialogs().size();
        pull(b.refreshLayout);
        settle(1500);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // Reopened after the rejection: only the detail address changes, the saved region goes again.
        OpenShopStep3CompanyActivity.actionStart(a, 0);
        ActivityOpenShopStep3CompanyBinding rejected = ShopFlow.next(a, OpenShopStep3CompanyActivity.class).binding;
        TestBackend.until(() -> rejected.btnNext.isEnabled());
        assertEquals("您提交的资料没有通过审核！", dialog(true));
        rejected.etBusinessLicenseDetailAddress.setText("建国路2号");
        click(rejected.btnNext);
        TestBackend.until(() -> "审核中".equals(text(rejected.btnNext)));
        // Field 4 still holds the region even though only the address was edited, and field 5
        // holds the new detail address.
        assertEquals("110000%110100%110101", ShopFlow.certification().getVerifyMap().get(4).getValue());
        assertEquals("建国路2号", ShopFlow.certification().getVerifyMap().get(5).getValue());

        // Opened with 2, the screen loads the saved values back and shows them still under review
        // and locked.
        OpenShopStep3CompanyActivity.actionStart(a, 2);
        OpenShopStep3CompanyActivity reopened = ShopFlow.next(a, OpenShopStep3CompanyActivity.class);
        ActivityOpenShopStep3CompanyBinding again = reopened.binding;
        TestBackend.until(() -> "示例科技有限公司".equals(text(again.etCompanyName)));
        assertEquals(ID, text(again.etLegalPersonId));
        assertEquals("审核中", text(again.btnNext));
        assertFalse(again.etCompanyName.isEnabled());

        // After the pass, one refresh moves straight on to step 4.
        assertTrue(server.passCertification(TEL));
        pull(again.refreshLayout);
        ShopFlow.next(reopened, OpenShopStep4CompanyActivity.class);
    }
}
