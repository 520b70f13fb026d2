/*
 * Covers the shop settings screen. Reached from step 6 with shopType 2 it is labelled a company
 * shop; opened with 1 it is labelled personal. Its fields are checked in a fixed order, then it
 * saves and goes to the main screen. Opened with 0 it loads the saved shop for editing, and with
 * an expired token it shows the 401 error and finishes.
 */
package com.obreno.belbeto.openshop;

import static com.obreno.belbeto.openshop.ShopFlow.click;
import static com.obreno.belbeto.openshop.ShopFlow.dialog;
import static com.obreno.belbeto.openshop.ShopFlow.started;
import static com.obreno.belbeto.openshop.ShopFlow.text;
import static com.obreno.belbeto.openshop.ShopFlow.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.databinding.ActivitySetShopBinding;
import com.obreno.belbeto.openshop.presentation.OpenShopStep6PersonalActivity;
import com.obreno.belbeto.openshop.presentation.SetShopActivity;
import com.obreno.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetShopTest {

    @Test
    public void step6OpensShopSettingsWithItsTypeAndBackAsksBeforeLeaving() {
        TestBackend.server();
        OpenShopStep6PersonalActivity a = Robolectric.buildActivity(OpenShopStep6PersonalActivity.class,
                new Intent().putExtra("shopType", 2)).setup().get();
        click(a.binding.btnNext);
        assertEquals("企业店铺", text(ShopFlow.next(a, SetShopActivity.class).binding.tvShopType));
        a.onBackPressed();
        assertEquals("正在开店，确定返回吗？", dialog(true));
        assertEquals("com.belbeto.main.MainActivity", started(a).getAction());
    }

    @Test
    public void fieldsAreCheckedInOrderSavedAndLoadedAgainForEditing() {
        ShopFlow.login("13970010007");
        SetShopActivity a = Robolectric.buildActivity(SetShopActivity.class,
                new Intent().putExtra("shopType", 1)).setup().get();
        ActivitySetShopBinding b = a.binding;
        assertEquals("个人店铺", text(b.tvShopType));
        click(b.btnNext);
        assertEquals("请填写店铺名称", toast());
        b.etShopName.setText("小店");
        click(b.btnNext);
        assertEquals("请填写店铺简介", toast());
        b.etShopDesc.setText("卖好东西");
        click(b.btnNext);
        // The region is chosen only through the city picker; its check comes after the description
        // and before the address.
        assertEquals("请选择经营省市区", toast());
        ShopFlow.pickCity(b.rlCity);
        assertEquals("北京市 北京市 东城区", text(b.tvShopCity));
        click(b.btnNext);
        assertEquals("请填写经营详细地址", toast());
        b.etShopAddress.setText("东大街3号");
        click(b.btnNext);
        Intent main = started(a);
        assertEquals("店铺保存成功", toast());
        // The intent does not name the main screen; the package manager resolves it to
        // com.obreno.frame.MainActivity.
        assertEquals("com.obreno.frame.MainActivity", a.getPackageManager().resolveActivity(main, 0).activityInfo.name);

        // Opened with type 0, the screen loads the saved shop, and its personal label comes from
        // the type 1 saved earlier.
        ActivitySetShopBinding edit = Robolectric.buildActivity(SetShopActivity.class,
                new Intent().putExtra("shopType", 0)).setup().get().binding;
        TestBackend.until(() -> "小店".equals(text(edit.etShopName)));
        assertEquals("个人店铺", text(edit.tvShopType));
        assertEquals("卖好东西", text(edit.etShopDesc));
        assertEquals("北京市 北京市 东城区", text(edit.tvShopCity));
        assertEquals("东大街3号", text(edit.etShopAddress));

        // The stub server rejects this token, so loading fails with 401, and the screen toasts the
        // error and finishes.
        LoginCacheUtils.setToken("expired");
        SetShopActivity failed = Robolectric.buildActivity(SetShopActivity.class,
                new Intent().putExtra("shopType", 0)).setup().get();
        TestBackend.until(failed::isFinishing);
        assertEquals("code=401, message=登录已失效，请重新登录", toast());
    }
}
