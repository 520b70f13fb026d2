/*
 * Checks how LoginActivity's request for the phone-state permission, made after its agreement
 * dialog, is answered. A denial that may be asked again leads to a new request. A grant moves on
 * to reading the phone number. A final denial shows the toast that points to settings.
 */
package com.obreno.baselib.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.obreno.activity.LoginActivity;
import com.obreno.baselib.R;
import com.obreno.frame.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** initPermissions' three branches, as LoginActivity asks for the phone state after its 同意. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityPermissionsTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String NEVER_ASK = "为了使用此功能，需要您去设置中开启读写权限";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Tapping confirm on the latest dialog accepts the agreement, and that tap is what leads to
     * the permission request.
     */
    private LoginActivity agreed() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        return activity;
    }

    @Test
    public void deniedAsksAgainGrantedGoesOnDeniedForGoodSendsToSettings() {
        LoginActivity activity = agreed();
        // Kept so it can be compared by identity: a different request object afterwards shows that
        // the app asked again.
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        // A denial with the second flag set is answered with a fresh request and no settings
        // toast.
        Screens.answerPermissions(activity, false, true, PHONE);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertFalse(ShadowToast.showedToast(NEVER_ASK));

        // Granted: one-key login goes on to the phone info (none on this device).
        Screens.answerPermissions(activity, true, false, PHONE);
        assertTrue(ShadowToast.showedToast("获取手机号失败"));
        assertFalse(ShadowToast.showedToast(NEVER_ASK));

        // The phone permission is taken away in the shadow application, so the new LoginActivity
        // finds it missing and asks again.
        shadowOf(app).denyPermissions(PHONE);
        LoginActivity again = agreed();
        // A denial with both flags false is the for-good case that sends the user to settings.
        Screens.answerPermissions(again, false, false, PHONE);
        assertTrue(ShadowToast.showedToast(NEVER_ASK));
    }
}
