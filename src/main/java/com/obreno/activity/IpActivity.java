/*
 * Lets the user choose between two server base URLs, which are held as the hints of btnFormal and
 * btnTest. initData highlights the button whose hint matches the saved "ip" preference, falling
 * back to GlobalConstants.BASE_URL when nothing is saved. A click saves that hint under "ip",
 * clears the cached login and, one second later, restarts into LoginActivity. BaseApplication
 * copies the saved address into BASE_URL at startup.
 */
package com.obreno.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.baselib.utils.Preferences;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.ActivityIpBinding;
import com.belbeto.GlobalConstants;
import com.belbeto.util.SystemUtil;

public class IpActivity extends BaseActivity<ActivityIpBinding> implements View.OnClickListener {
    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("服务器地址");
        binding.titleLayout.back.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        binding.btnFormal.setOnClickListener(this);
        binding.btnTest.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String ip = Preferences.getString("ip", Preferences.getSharedPreferences());
        // With nothing saved, the current BASE_URL is compared instead, so the default server is
        // still highlighted; if neither hint matches, no button is coloured.
        if (TextUtils.isEmpty(ip)) {
            ip = GlobalConstants.BASE_URL;
        }
        if (binding.btnFormal.getHint().equals(ip)) {
            binding.btnFormal.setTextColor(Color.BLUE);
        } else if (binding.btnTest.getHint().equals(ip)) {
            binding.btnTest.setTextColor(Color.BLUE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnFormal) {
            // The hint text itself is stored, so whatever a button's hint holds becomes the next
            // BASE_URL.
            Preferences.saveString("ip", binding.btnFormal.getHint().toString(), Preferences.getSharedPreferences());
            restart();
        } else if (v == binding.btnTest) {
            Preferences.saveString("ip", binding.btnTest.getHint().toString(), Preferences.getSharedPreferences());
            restart();
        } else if (v == binding.titleLayout.back) {
            onBackPressed();
        }
    }

    private void restart() {
        // Clears the cached login so the restart reaches LoginActivity with no stored token, which
        // also empties the Authorization header that BaseApplication builds from LoginCacheUtils.
        LoginCacheUtils.clear();
        toast("切换成功，1秒后自动重启");
        // The 1000 ms delay leaves time for the toast to show; btnTest is used only as a handle
        // for posting the delayed Runnable.
        binding.btnTest.postDelayed(new Runnable() {
            @Override
            public void run() {
                SystemUtil.restartThroughIntentCompatMakeRestartActivityTask(IpActivity.this, LoginActivity.class);
            }
        }, 1000);
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IpActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_ip;
    }
}
