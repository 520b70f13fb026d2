/*
 * Fragment that supplies its layout resource and dims the status bar through the hosting activity,
 * adding nothing else to the base fragment's view setup. getInstance returns a new instance on
 * every call.
 */
package com.obreno.fragment;

import android.view.View;

import com.obreno.baselib.fragment.BaseFragment;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.FragmentInformationBinding;

public class InformationFragment extends BaseFragment<FragmentInformationBinding> {

    public static final String TAG = "InformationFragment";

    @Override
    public int getLayoutID() {
        return R.layout.fragment_information;
    }

    @Override
    public void updateStatusBar() {
        // _activity may be null, in which case the status bar call is skipped.
        if (_activity != null) {
            _activity.setDimStatusBar();
        }
    }

    @Override
    public void initView(View RootView) {
        super.initView(RootView);
    }

    public static InformationFragment getInstance() {
        return new InformationFragment();
    }

}
