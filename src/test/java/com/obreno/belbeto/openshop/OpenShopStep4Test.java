/*
 * Saves a certification through the app's use case, then opens the step 4 review screen for a
 * personal shop and for a company shop. Each screen shows the saved values in locked fields. Next
 * opens step 5 with the shop type passed as "shopType" and leaves realName, auditStatus and
 * bindStatus all at 1.
 */
package com.obreno.belbeto.openshop;

import static com.obreno.belbeto.openshop.ShopFlow.ID;
import static com.obreno.belbeto.openshop.ShopFlow.click;
import static com.obreno.belbeto.openshop.ShopFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4CompanyActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep5PersonalActivity;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OpenShopStep4Test {
    @Test
    public void personalReviewShowsTheDataAndAuthorisationOpensStep5() throws Exception {
        ShopFlow.login("13970010004");
        String pic = ShopFlow.upload("a.jpg");
        // The values go to the codes in order: 1 the name, 2 the ID, 3 and 4 the photo, 5 the
        // invitation code checked below.
        ShopFlow.certify(1, "李四", ID, pic, pic, "INV42");
        OpenShopStep4PersonalActivity a = Robolectric.buildActivity(OpenShopStep4PersonalActivity.class).setup().get();
        TestBackend.until(() -> a.binding.btnNext.isEnabled());
        assertEquals("李四", text(a.binding.etName));
        assertEquals(ID, text(a.binding.etId));
        assertEquals("INV42", text(a.binding.etInvitationCode));
        assertFalse(a.binding.etName.isEnabled());

        click(a.binding.btnNext);
        assertEquals(1, ShopFlow.next(a, OpenShopStep5PersonalActivity.class).getIntent().getIntExtra("shopType", 0));
        authorised();
    }

    @Test
    public void companyReviewShowsTheDataAndAuthorisationOpensStep5() throws Exception {
        String tel = "13970010005";
        StubServer server = ShopFlow.login(tel);
        String pic = ShopFlow.upload("a.jpg");
        // Twelve values for codes 1 to 12: code 4 gets the region string and code 5 the detail
        // address, as in the company form, and code 12 is left empty.
        ShopFlow.certify(2, "示例商贸有限公司", "91330100MA00000000", pic, "110000%110100%110101", "建国路2号", pic,
                "王五", ID, pic, pic, "");
        // The company review is opened only after a pass, while the personal one is opened right
        // after saving.
        server.passCertification(tel);
        OpenShopStep4CompanyActivity a = Robolectric.buildActivity(OpenShopStep4CompanyActivity.class).setup().get();
        TestBackend.until(() -> a.binding.btnNext.isEnabled());
        assertEquals("示例商贸有限公司", text(a.binding.etCompanyName));
        assertEquals("建国路2号", text(a.binding.etBusinessLicenseDetailAddress));
        assertEquals("王五", text(a.binding.etLegalPerson));
        assertFalse(a.binding.etCompanyName.isEnabled());

        click(a.binding.btnNext);
        assertEquals(2, ShopFlow.next(a, OpenShopStep5PersonalActivity.class).getIntent().getIntExtra("shopType", 0));
        authorised();
    }

    /**
     * certify saved both realName and auditStatus as 2, so the values of 1 here, along with
     * bindStatus 1, come from the step 4 next.
     */
    private static void authorised() {
        ShopCertificationDetail detail = ShopFlow.certification();
        assertEquals(1, detail.getRealName());
        assertEquals(1, detail.getAuditStatus());
        assertEquals(1, detail.getBindStatus());
    }
}
