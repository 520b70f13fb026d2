// Stand-in for the RxPermissions library (not served by the registries): asks the system for the
// missing permissions through a headless fragment (RxPermissionsFragment, tag TAG) and emits one
// combined Permission when the fragment gets onRequestPermissionsResult(REQUEST_CODE, ...).
// The answer is read from the system at that moment (checkSelfPermission; rationale from
// Activity.shouldShowRequestPermissionRationale), not from the grant array.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    public static final String TAG = "RxPermissions";
    public static final int REQUEST_CODE = 42;

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits one Permission: granted if all are granted, rationale if any refused one may be asked again. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (!isGranted(p)) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(combined(permissions));
                emitter.onComplete();
                return;
            }
            fragment().request(missing.toArray(new String[0]), () -> {
                if (emitter.isDisposed()) return;
                emitter.onNext(combined(permissions));
                emitter.onComplete();
            });
        });
    }

    Permission combined(String[] permissions) {
        boolean granted = true;
        boolean rationale = false;
        for (String p : permissions) {
            if (!isGranted(p)) {
                granted = false;
                rationale |= activity.shouldShowRequestPermissionRationale(p);
            }
        }
        return new Permission(granted, rationale);
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private RxPermissionsFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RxPermissionsFragment f = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RxPermissionsFragment();
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        return f;
    }
}
