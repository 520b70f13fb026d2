/*
 * Generic base for screens backed by a data-binding layout. onCreate runs a fixed sequence: status
 * bar flags, density adaptation, background colour, the beforeAddContent hook, inflation of
 * getLayoutID into binding, setting _context, and then parseIntent, initView, initData and
 * initListener. Because of this order, binding and _context are usable from parseIntent onward but
 * not in beforeAddContent. The class also provides toasts, permission requests through a lazily
 * created RxPermissions, one reused loading dialog, and screen-size helpers.
 */
package com.obreno.baselib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obreno.baselib.R;
import com.obreno.baselib.utils.ScreenAdaptation;
import com.obreno.baselib.widget.LoadingDialog;
import com.belbeto.cloud.exception.NetException;

/**
 * Activity 基类
 *
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    public Context _context;
    public T binding;
    private LoadingDialog loadingDialog;
    /**
     * System UI visibility flags passed to setSystemUiVisibility.
     */
    private static final int DIM_STATUS_BAR = View.SYSTEM_UI_FLAG_IMMERSIVE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
    /**
     * LIGHT_STATUS_BAR adds dark status bar icons on top of the DIM flags.
     */
    private static final int LIGHT_STATUS_BAR = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | DIM_STATUS_BAR;
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar();
        ScreenAdaptation.setCustomDensity(this, getApplication());
        // getResources here is the override below, so the configuration reset applies before the
        // colour is read.
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.app_bg));
        beforeAddContent();
        // binding stays null until this line, so hooks that run earlier must not touch it.
        binding = DataBindingUtil.setContentView(this, getLayoutID());
        _context = this;
        parseIntent();
        initView();
        initData();
        initListener();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults resets fields such as font scale, and it runs on every getResources call,
        // including those from getScreenW and getScreenH, so system font scaling never reaches
        // these resources.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public void parseIntent() {}

    public void beforeAddContent() {}

    public abstract int getLayoutID();

    public void initView() {}

    public void initListener() {}

    public void initData() {}

    private void setStatusBar() {
        // This runs before the subclass's beforeAddContent, so a subclass can replace these flags.
        getWindow().getDecorView().setSystemUiVisibility(LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * 设置状态栏为亮色，白底黑字
     */
    public void setLightStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(LIGHT_STATUS_BAR);
    }

    /**
     * 设置状态栏为dim背景
     */
    public void setDimStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(DIM_STATUS_BAR);
    }


    public boolean hasPermission(String[] permissions) {
        // The loop returns false at the first denied permission; an empty array returns true.
        for(String per : permissions)
            if (ContextCompat.checkSelfPermission(_context, per) ==
                    PackageManager.PERMISSION_DENIED) 
                return false;
        return true;
    }

    public void initPermissions(String[] permissions, final PermissionResult result) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEachCombined emits one combined result: granted only if every permission was
        // granted, the rationale branch if any denied permission can still be asked, and otherwise
        // the never-ask-again branch.
        rxPermissions.requestEachCombined(permissions).subscribe(permission -> {
            if (permission.granted) {
                result.onSuccess();
            } else if (permission.shouldShowRequestPermissionRationale) {
                result.onFailure();
            } else {
                //never ask again
                result.onFailureWithNeverAsk();
            }
        });
    }

    public void toast(String msg) {
        Toast.makeText(_context, msg, Toast.LENGTH_SHORT).show();
    }

    public void toastLong(String msg) {
        Toast.makeText(_context, msg, Toast.LENGTH_LONG).show();
    }

    public void toastNetError(Throwable error) {
        // Errors that are not a NetException produce no toast.
        if (error instanceof NetException) {
            NetException exception = (NetException) error;
            // For example, code 500 with the message "timeout" shows "code=500, message=timeout".
            String msg = String.format("code=%d, message=%s", exception.getCode(), exception.getMessage());
            toast(msg);
        }
    }

    public int getScreenW() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenH() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public void startSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void showLoading(boolean cancelable, String message) {
        // The dialog is built once, so only the cancelable value of the first call takes effect.
        if (loadingDialog == null) 
            loadingDialog = new LoadingDialog(_context, cancelable);
        // A null or empty message keeps whatever message the dialog showed before.
        if (!TextUtils.isEmpty(message)) loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void showLoading(boolean cancelable) {
        showLoading(cancelable, null);
    }

    public void showLoading(String message) {
        showLoading(true, message);
    }

    public void showLoading() {
        showLoading(true, null);
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null) {
            // Dismissing and dropping the dialog here keeps it from staying on screen after the
            // activity is gone.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

}
