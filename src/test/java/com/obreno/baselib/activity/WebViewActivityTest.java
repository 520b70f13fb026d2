package com.obreno.baselib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obreno.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void privacyLinkOpensItsPageUnderItsTitle() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.tvPrivacy.performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("url"), shadowOf(page.binding.webView).getLastLoadedUrl());
        assertTrue(intent.getStringExtra("url").contains("privacyPolicy"));
        assertEquals("隐私政策", page.binding.titleLayout.title.getText().toString());
        page.binding.titleLayout.back.performClick();
        assertTrue(page.isFinishing());
    }
}
