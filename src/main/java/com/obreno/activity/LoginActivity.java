/*
 * Logs the user in by phone number through OneKeyLoginManager, with a code-login screen as the
 * alternative. initView calls login, which obtains READ_PHONE_STATE (explaining it first in a
 * PermissionDialog if not held), fetches phone info, applies the ConfigUtils UI configs and opens
 * the SDK's auth page. A successful auth yields a token that HttpRequest.oneAppLogin exchanges
 * with the server; the reply is cached in LoginCacheUtils, the auth page is closed and
 * MainActivity starts. The login button reruns the auth flow or, once tvCode has been tapped,
 * passes the typed number to LoginCodeActivity.
 */
package com.obreno.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.obreno.baselib.activity.BaseActivity;
import com.obreno.baselib.activity.PermissionResult;
import com.obreno.baselib.activity.WebViewActivity;
import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.baselib.widget.PermissionDialog;
import com.obreno.config.ConfigUtils;
import com.obreno.frame.MainActivity;
import com.obreno.http.HttpRequest;
import com.obreno.network.listener.CallBackLis;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.ActivityLoginBinding;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {

    @Override
    public void beforeAddContent() {
        super.beforeAddContent();
        // On API 21 and above, the translucent flags are cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added, which setStatusBarColor needs in order to
        // take effect; the layout flags then let content extend under the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void initView() {
        super.initView();
        // The login flow starts as soon as the views are set up, without any user action.
        login();
    }

    private void login() {
        // The permission callbacks are built first, then the code chooses between the explanation
        // dialog and a direct request. Both paths hand permissionListener to initPermissions,
        // which is the only way in this method to reach onSuccess and the phone-info request.
        String[] cachePermission = {Manifest.permission.READ_PHONE_STATE};
        PermissionResult permissionListener = new PermissionResult() {
            @Override
            public void onSuccess() {
                // openLoginAuth is called only from inside this callback, so the auth page never
                // opens before getPhoneInfo has reported back.
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        try {
                            // result must be JSON containing "message" and "innerDesc". If either
                            // is missing, getString throws, the outer catch shows "授权失败" and the
                            // auth page is not opened. The callback's code is not checked before
                            // continuing.
                            JSONObject jsonObject = new JSONObject(result);
                            String msg = jsonObject.getString("message");
                            String innerDesc = jsonObject.getString("innerDesc");
                            toast(msg);
                            //设置闪验授权页UI配置
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(LoginActivity.this), ConfigUtils.getCJSLandscapeUiConfig(getApplicationContext()));

                            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                                @Override
                                public void getOpenLoginAuthStatus(int code, String result) {
                                    // Any code other than 1000 means the auth page did not open;
                                    // the user gets a toast and the flow stops there.
                                    if (code != 1000) {
                                        toast("授权失败");
                                    }
                                }
                            }, new OneKeyLoginListener() {
                                @Override
                                public void getOneKeyLoginStatus(int code, String result) {
                                    // 1000 is the only code treated as success; the "token" field
                                    // of result is what the server exchanges for a login.
                                    if (code == 1000) {
                                        String token = null;
                                        try {
                                            // If parsing fails, the stack trace is printed and
                                            // token stays null, and the request below is still
                                            // sent with that null.
                                            token = new JSONObject(result).getString("token");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                        // machineCode and type are always sent as the fixed values
                                        // 0 and 3, alongside the SDK token.
                                        HashMap<String, Object> parms = new HashMap<>();
                                        parms.put("token", token);
                                        parms.put("machineCode", 0);
                                        parms.put("type", 3);
                                        HttpRequest.oneAppLogin(parms, new CallBackLis<LoginResBean.DataBean>() {
                                            @Override
                                            public void onSuccess(String flag, LoginResBean.DataBean result) {
                                                //获取登录的token后，保存在本地
                                                LoginCacheUtils.setToken(result.getToken());
                                                // The numeric id is stored as its decimal string,
                                                // for example 42 becomes "42".
                                                LoginCacheUtils.setUserId(String.valueOf(result.getId()));
                                                //暂时全局登录为真
                                                LoginCacheUtils.setLogin(true);
                                                //保存用户登录信息
                                                LoginCacheUtils.setUserInfo(result);
                                                // Closes the SDK's auth page; MainActivity then
                                                // starts, and finish removes this activity so that
                                                // Back cannot return to login.
                                                OneKeyLoginManager.getInstance().finishAuthActivity();
                                                //跳转到主页面
                                                MainActivity.actionStart(LoginActivity.this);
                                                finish();
                                            }
                                            @Override
                                            public void onFailure(String flag, String msg) {
                                                // On server failure, finishAuthActivity is not
                                                // called and no navigation happens; only the
                                                // server's message is shown.
                                                toast(msg);
                                            }
                                        });
                                    } else {
                                        // Every code other than 1000 from the one-key login step
                                        // gets the same generic toast, and the server is not
                                        // contacted.
                                        toast("失败");
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            toast("授权失败");
                        }
                    }

                });
            }
            @Override
            public void onFailure() {
                // Passing this hands the same callback back to initPermissions, so each denial
                // asks again until the user grants the permission or chooses never ask.
                initPermissions(cachePermission, this);
            }
            @Override
            public void onFailureWithNeverAsk() {
                // After never ask, no further request is made from here; the permission can only
                // be enabled in system settings.
                toast("为了使用此功能，需要您去设置中开启读写权限");
            }
        };
        if (!hasPermission(cachePermission)) {
            String title = "云鹿仓申请(获取手机状态)权限，否则影响使用。";
            SpannableString builder = new SpannableString(title);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            // Colours the four characters at indices 5 to 8 (end index 9 is exclusive) in #0099EE.
            builder.setSpan(colorSpan, 5, 5 + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            new PermissionDialog(_context, builder, () -> {
                //去申请权限
                initPermissions(cachePermission, permissionListener);
            }, () -> {
                // Declining only shows a toast; no request is made, so the one-key flow does not
                // start on this screen.
                toast("同意相关权限才可使用该功能");
            }).show();
        } else {
            //已经有权限了
            initPermissions(cachePermission, permissionListener);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.naviBar.setOnLeftBtnClickListener(view -> finish());
        // Branches on tvCode's visibility. While tvCode is visible, the button runs the one-key
        // auth flow; after tvCode has been tapped and hidden, it opens LoginCodeActivity with the
        // trimmed phone number.
        binding.tvLogin.setOnClickListener(v -> {
            String phone = binding.etLoginPhonenumber.getText().toString().trim();
            if (binding.tvCode.getVisibility() != View.VISIBLE) {
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                // finish removes this screen, so Back from the code screen does not return here.
                LoginCodeActivity.actionStart(LoginActivity.this, phone);
                finish();
            } else {

                // An empty phone field blocks the auth flow, even though the typed number is not
                // sent anywhere on this path.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号码");
                    return;
                }
                // Runs the same auth and server-login steps as the callback in login, but without
                // a fresh getPhoneInfo or setAuthThemeConfig call.
                OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                    @Override
                    public void getOpenLoginAuthStatus(int code, String result) {
                        if (code != 1000) {
                            toast("授权失败");
                        }
                    }
                }, new OneKeyLoginListener() {
                    @Override
                    public void getOneKeyLoginStatus(int code, String result) {
                        if (code == 1000) {
                            String token = null;
                            try {
                                token = new JSONObject(result).getString("token");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            HashMap<String, Object> parms = new HashMap<>();
                            parms.put("token", token);
                            parms.put("machineCode", 0);
                            parms.put("type", 3);
                            HttpRequest.oneAppLogin(parms, new CallBackLis<LoginResBean.DataBean>() {
                                @Override
                                public void onSuccess(String flag, LoginResBean.DataBean result) {
                                    //获取登录的token后，保存在本地
                                    LoginCacheUtils.setToken(result.getToken());
                                    LoginCacheUtils.setUserId(String.valueOf(result.getId()));
                                    //暂时全局登录为真
                                    LoginCacheUtils.setLogin(true);
                                    //保存用户登录信息
                                    LoginCacheUtils.setUserInfo(result);
                                    OneKeyLoginManager.getInstance().finishAuthActivity();
                                    //跳转到主页面
                                    MainActivity.actionStart(LoginActivity.this);
                                    finish();
                                }

                                @Override
                                public void onFailure(String flag, String msg) {
                                    toast(msg);
                                }
                            });
                        } else {
                            toast("失败");
                        }
                    }
                });
            }
        });
        // Switches the screen to code-login mode; hiding tvCode is what sends later tvLogin clicks
        // down the LoginCodeActivity branch.
        binding.tvCode.setOnClickListener(v -> {
            binding.topTitle.setText(R.string.code_login);
            binding.tvTips.setVisibility(View.GONE);
            binding.tvLogin.setText(R.string.agree_send);
            binding.tvCode.setVisibility(View.GONE);
            binding.tvCode.setTag(true);
        });

        binding.tvAgreement.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
    }

    /**
     * Starts login with a plain explicit Intent and no extras; IpActivity reaches this screen
     * through its task-restart call instead.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Both links open WebViewActivity with "url" and "title" extras; only tvAgreement and
        // tvPrivacy are registered with this listener.
        if (v == binding.tvAgreement) {
            Intent intent = new Intent();
            intent.setClass(this, WebViewActivity.class);
            intent.putExtra("url", "https://app.example/authAgreement/index.html");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        } else if (v == binding.tvPrivacy) {
            Intent intent = new Intent();
            intent.setClass(this, WebViewActivity.class);
            intent.putExtra("url", "https://app.example/privacyPolicy/index.html");
            intent.putExtra("title", "隐私政策");
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login;
    }
}
