/*
 * Phone-number login screen that requests an SMS verification code on opening and then signs the
 * user in with that code. initView reads the "mobile" extra set by actionStart, binds a 60-second
 * countdown to tvCountDown and calls sendCode at once; tapping tvCountDown calls sendCode again.
 * The code input's onComplete stores finalCode, and the login button posts it with the number. On
 * success the token, user id, login flag and user info are cached, MainActivity is started and
 * this screen finishes.
 */
package com.obreno.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.obreno.baselib.activity.BaseActivity;
import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.utils.CountDownTimerUtil;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.entity.CodeEntity;
import com.obreno.frame.MainActivity;
import com.obreno.http.HttpRequest;
import com.obreno.network.listener.CallBackLis;
import com.obreno.network.listener.CallBackList;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.ActivityLoginCodeBinding;
import com.belbeto.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginCodeActivity extends BaseActivity<ActivityLoginCodeBinding> {
    private String mobile;
    private CountDownTimerUtil countDownTimerUtil;
    private String finalCode;

    @Override
    public void beforeAddContent() {
        super.beforeAddContent();
        // BaseActivity.onCreate calls this hook before setContentView, so the window is set up
        // before the layout is inflated. setSystemUiVisibility replaces every flag, so the light
        // status bar and immersive flags set by BaseActivity.setStatusBar are dropped here and
        // only the layout-fullscreen flags remain.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //SDK>=21表明：目前系统版本是5.0之后的版本：调用原生方法进行沉浸式的实现。
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_login_code;
    }

    @Override
    public void initView() {
        super.initView();
        // If the activity was started without the extra, mobile is null, tvPhone shows "+86 null"
        // and sendCode stops at its empty check.
        mobile = getIntent().getStringExtra("mobile");
        binding.tvPhone.setText("+86 " + mobile);
        binding.vcivCode.clearCode();
        (countDownTimerUtil = new CountDownTimerUtil(60,  getString(R.string.surplus), getString(R.string.regain_code), R.color.transparent, R.color.transparent))
                .autoHandleWhenActivityCreate(binding.tvCountDown);
        // The countdown helper is created just above, before this first request, so a successful
        // response always has a helper to start.
        sendCode();
    }

    /**
     * An empty number or one rejected by checkPhone shows a toast and sends no request, so the
     * countdown is not started.
     */
    private void sendCode() {
        if (TextUtils.isEmpty(mobile)) {
            toast("手机号不能为空");
            return;
        }
        if (!StringUtils.checkPhone(mobile)) {
            toast("手机号输入有误");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tel", mobile);
        HttpRequest.sendVerificationCode(map, new CallBackList<CodeEntity>() {
            @Override
            public void onSuccess(String flag, CodeEntity data) {
                // Timing starts only after the server accepts the request; neither failure branch
                // starts the countdown.
                countDownTimerUtil.autoHandleRequestStartTimer();
            }

            @Override
            public void onFailure(String flag, String moreFailureInfo) {
                toast(moreFailureInfo);
            }

            @Override
            public void onFailure(String flag, CodeEntity entity) {
                // This failure variant shows the server's error text; the string variant above
                // shows its message.
                toast(entity.getErryData());
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.backTv.setOnClickListener(view -> {
            finish();
        });
        binding.tvCountDown.setOnClickListener(view -> sendCode());
        binding.vcivCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {

            @Override
            public void onInput() {

            }

            @Override
            public void onComplete(String content) {
                // onInput does nothing, so finalCode keeps the last completed code, and it stays
                // null until the first full code is entered.
                finalCode = content;
            }
        });
        binding.tvLogin.setOnClickListener(view -> {

            // No local check is made here, so a tap before any code is complete sends "code" as
            // null.
            Map<String, Object> map = new HashMap<>();
            map.put("code", finalCode);
            map.put("tel", mobile);
            HttpRequest.verifyLogin(map, new CallBackLis<LoginResBean.DataBean>() {
                @Override
                public void onSuccess(String flag, LoginResBean.DataBean data) {
                    // All four login values are cached before MainActivity is started and this
                    // screen finishes.
                    LoginCacheUtils.setToken(data.getToken());
                    LoginCacheUtils.setUserId(String.valueOf(data.getId()));
                    LoginCacheUtils.setLogin(true);
                    LoginCacheUtils.setUserInfo(data);
                    toast("登录成功");
                    MainActivity.actionStart(LoginCodeActivity.this);
                    finish();

                }

                @Override
                public void onFailure(String flag, String moreFailureInfo) {
                    toast(moreFailureInfo);
                }
            });
        });
    }

    /**
     * The "mobile" extra key must match the one that initView reads.
     */
    public static void actionStart(Context context, String mobile) {
        Intent intent = new Intent(context, LoginCodeActivity.class);
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity destroyed before initView created the helper.
        if (countDownTimerUtil != null) countDownTimerUtil.autoHandleWhenActivityDestroy();
    }
}
