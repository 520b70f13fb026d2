package com.obreno.frame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.belbeto.GlobalConstants;
import com.obreno.activity.LoginActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.testing.TestBackend;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.security.Permission;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Helpers for the screen tests: sign-in as a new user does it, finding dialogs and views by text. */
public final class Screens {
    private Screens() {
    }

    /** One-key login on the launcher screen (permission granted, this line number); opens the MainActivity it starts. */
    public static MainActivity signIn(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        TestBackend.server();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setLine1Number(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestBackend.until(() -> shadowOf(login).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** The user answers the system's permission prompt over this screen: the system state is set, then the result delivered. */
    public static void answerPermissions(FragmentActivity activity, boolean grant, boolean askAgain, String... permissions) {
        Application app = activity.getApplication();
        shadowOf(activity).getNextStartedActivity(); // the system's permission prompt
        if (grant) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        for (String permission : permissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, askAgain);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.getSupportFragmentManager().findFragmentByTag(RxPermissions.TAG)
                .onRequestPermissionsResult(RxPermissions.REQUEST_CODE, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of this type in the main screen's pager. */
    public static <F> F page(MainActivity main, Class<F> type) {
        TestBackend.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Waits for a showing dialog over this screen that shows this text. */
    public static Dialog dialog(Activity owner, String text) {
        TestBackend.until(() -> showing(owner, text) != null);
        return showing(owner, text);
    }

    public static Dialog showing(Activity owner, String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            while (c != owner && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && c == owner && find(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    /** The visible TextView showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** A POST to the backend as the signed-in user; answers the body of the reply. */
    public static String post(String path, String json) throws Exception {
        Request request = new Request.Builder().url(GlobalConstants.BASE_URL + path)
                .header("Authorization", LoginCacheUtils.getToken())
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /**
     * Runs the main looper through this time with System.exit refused (the app's restart ends its
     * process that way); answers the status exit was called with, or null.
     */
    @SuppressWarnings("removal")
    public static Integer idleRefusingExit(Duration time) {
        Integer[] status = {null};
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            shadowOf(Looper.getMainLooper()).idleFor(time);
        } catch (RuntimeException e) {
            if (status[0] == null) throw e;
        } finally {
            System.setSecurityManager(before);
        }
        return status[0];
    }
}
