// Stand-in for the RxPermissions library (not served by the registries): the headless fragment
// that asks the system and hears the answer. Every pending request is settled by one result with
// RxPermissions.REQUEST_CODE, whether it reaches the fragment directly or through the activity.
// An empty result is the system refusing a request while another one is open: it settles nothing,
// the open request's answer will.
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsFragment extends Fragment {
    private final List<Runnable> pending = new ArrayList<>();

    void request(String[] permissions, Runnable onResult) {
        pending.add(onResult);
        requestPermissions(permissions, RxPermissions.REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != RxPermissions.REQUEST_CODE || permissions.length == 0) return;
        List<Runnable> done = new ArrayList<>(pending);
        pending.clear();
        for (Runnable r : done) r.run();
    }
}
