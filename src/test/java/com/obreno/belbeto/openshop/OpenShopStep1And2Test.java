/*
 * Covers the first two open-shop screens. Step 1 confirms the chosen shop type in a dialog and
 * passes it on as the "type" extra. Step 2 enables its next button only while the agreement box is
 * ticked, then opens the personal or the company form.
 */
package com.obreno.belbeto.openshop;

import static com.obreno.belbeto.openshop.ShopFlow.click;
import static com.obreno.belbeto.openshop.ShopFlow.dialog;
import static com.obreno.belbeto.openshop.ShopFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obreno.belbeto.openshop.presentation.OpenShopStep1Activity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep2Activity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3CompanyActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3PersonalActivity;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenShopStep1And2Test {

    @Test
    public void chosenTypeIsConfirmedAndTheTickedAgreementOpensItsForm() {
        TestBackend.server();
        OpenShopStep1Activity step1 = Robolectric.buildActivity(OpenShopStep1Activity.class).setup().get();
        // With nothing tapped the personal type is chosen, and it is sent as "person".
        click(step1.binding.btnNext);
        assertEquals("请注意资料一旦提交将无法变更店铺类型，您确定继续吗？", dialog(true));
        OpenShopStep2Activity personal = next(step1, OpenShopStep2Activity.class);
        assertEquals("person", personal.getIntent().getStringExtra("type"));

        // The same step 1 screen, now switched to company, sends "legal".
        click(step1.binding.rlCompany);
        click(step1.binding.btnNext);
        dialog(true);
        OpenShopStep2Activity company = next(step1, OpenShopStep2Activity.class);
        assertEquals("legal", company.getIntent().getStringExtra("type"));

        // Each tap on the box flips the button: off, then on, then off, then on again for the tap
        // on next.
        assertFalse(personal.binding.btnNext.isEnabled());
        click(personal.binding.cbRead);
        assertTrue(personal.binding.btnNext.isEnabled());
        click(personal.binding.cbRead);
        assertFalse(personal.binding.btnNext.isEnabled());
        click(personal.binding.cbRead);
        click(personal.binding.btnNext);
        next(personal, OpenShopStep3PersonalActivity.class);

        click(company.binding.cbRead);
        click(company.binding.btnNext);
        OpenShopStep3CompanyActivity form = next(company, OpenShopStep3CompanyActivity.class);
        // The extra defaults to 0 here, so reading -1 shows that step 2 set it.
        assertEquals(-1, form.getIntent().getIntExtra("realname", 0));
    }
}
