package com.obreno.baselib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.obreno.baselib.activity.BaseActivity;

/**
 * Fragment 基类
 *
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * The host activity, set in onAttach; null before that or when the host is no BaseActivity.
     */
    public BaseActivity _activity;
    public T binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            _activity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same order as BaseActivity: binding first, then the init hooks.
        binding = DataBindingUtil.inflate(inflater, getLayoutID(), container, false);
        View rootView = binding.getRoot();
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    public abstract int getLayoutID();

    public void initView(View rootView) {}

    public void initListener() {}

    public void initData() {}

    /**
     * Called by the host when this page is shown through its tab; pages set the status bar here.
     */
    public void updateStatusBar() {}

    public void toast(String msg) {
        Toast.makeText(_activity, msg, Toast.LENGTH_SHORT).show();
    }
}
