/*
 * Shows personal-shop certification details from the server as read-only fields and ID images,
 * then runs Alipay authorization before moving to step 5. Tapping Next fetches an auth info string
 * for the store number. The SDK's authV2 then runs on a background thread, and its result map is
 * posted to mHandler for the main thread. On success the auth-token request and the real-name
 * update start side by side, and only a true answer from the update opens step 5. detail must be
 * loaded before Next acts, and needAlipayShouquan decides whether a tap asks the server again or
 * relaunches the SDK.
 */
package com.obreno.belbeto.openshop.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.obreno.baselib.activity.BaseActivity;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep4PersonalBinding;
import com.obreno.belbeto.openshop.domain.usecase.GetUserAuthToken;
import com.obreno.belbeto.openshop.domain.usecase.UpdateRealname;
import com.belbeto.util.ListUtil;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * ==============================================================================
 * <p/>
 * 开店-个人-支付宝信息认证页面（4/)
 * ==============================================================================
 */

public class OpenShopStep4PersonalActivity extends BaseActivity<ActivityOpenShopStep4PersonalBinding> implements View.OnClickListener {

    /**
     * Auth info string returned by the server for the current store number. Only the
     * GetUserAuthCode success callback sets it, and goAlipayAppToLogin does nothing while it is
     * empty.
     */
    private String authInfo;
    /**
     * Certification detail from initData. It stays null until that request succeeds, and onClick
     * and refresh return early while it is null. getUserAuthToken reads its store number and
     * updateRealname reads its id.
     */
    private ShopCertificationDetail detail;
    //重新支付宝认证
    private boolean needAlipayShouquan;
    /**
     * Created without a Looper while the activity is constructed, so it is bound to the main
     * thread. The SDK result sent from the auth thread is therefore handled where binding and the
     * requests may be used.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // Code 1 is the only one posted, from goAlipayAppToLogin. Passing true makes
                    // AuthResult strip surrounding double quotes, so a raw result_code="200"
                    // becomes 200 before the check below.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // Clearing the flag means a later tap fetches a fresh auth info string
                        // instead of reusing the old one.
                        needAlipayShouquan = false;
                        // The token request and the real-name update are started together and
                        // neither waits for the other. Step 5 depends only on the update's answer.
                        getUserAuthToken(authResult.getAuthCode());
                        updateRealname();
                    } else {
                        // With the flag set, the next tap skips the server and relaunches the SDK
                        // with the kept authInfo.
                        needAlipayShouquan = true;
                        System.out.println("tester 授权失败 " + authResult.getResultStatus());
                    }
                    break;
                }
            }
        }
    };

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("开店");
        // Name, ID number and invitation code come from the certification detail and cannot be
        // edited here.
        binding.etName.setEnabled(false);
        binding.etId.setEnabled(false);
        binding.etInvitationCode.setEnabled(false);

    }

    @Override
    public void initListener() {
        super.initListener();
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    public static void actionStart(Context context) {
        Intent starter = new Intent(context, OpenShopStep4PersonalActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        // Loading and a disabled Next last until the detail request ends. Both callbacks call
        // resetPageStatus, so Next is enabled again even on failure, when detail stays null and
        // onClick returns at once.
        showLoading();
        binding.btnNext.setEnabled(false);
        OpenShopInjection.provideGetShopCertification().executeUseCaseDefault().subscribe(new Consumer<ShopCertificationDetail>() {
            @Override
            public void accept(ShopCertificationDetail d) throws Exception {
                detail = d;
                resetPageStatus();
                refresh();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                resetPageStatus();
                throwable.printStackTrace();
                toastNetError(throwable);
            }
        });
    }

    private void refresh() {
        if (detail == null) {
            return;
        }
        // Entries are read with get(1) to get(5): 1 and 2 fill the name and ID number fields, 3
        // and 4 are image URLs loaded by Glide, and 5 fills the invitation code.
        if (!ListUtil.isEmpty(detail.getVerifyMap())) {
            //姓名
            binding.etName.setText(detail.getVerifyMap().get(1).getValue());
            //身份证号码
            binding.etId.setText(detail.getVerifyMap().get(2).getValue());
            //身份证正面
            Glide.with(this).load(detail.getVerifyMap().get(3).getValue()).into(binding.ivIdcardFront);
            binding.ivIdcardFront.setBackground(null);
            //身份证反面
            Glide.with(this).load(detail.getVerifyMap().get(4).getValue()).into(binding.ivIdcardBack);
            binding.ivIdcardBack.setBackground(null);
            //邀请码
            binding.etInvitationCode.setText(detail.getVerifyMap().get(5).getValue());
        }
    }

    @Override
    public void onBackPressed() {
        // The back key never closes this page directly. Only the confirm button leaves, by
        // starting the implicit action string, and this activity itself is not finished here.
        new iOS_Dialog.Builder(this)
                .setMessage("正在开店，确定返回吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> startActivity(new Intent("com.belbeto.main.MainActivity")))
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnNext) {
            // A tap does nothing until a detail with a store number has loaded, since both the
            // auth request and the token request need that number.
            if (detail==null||TextUtils.isEmpty(detail.getStoreNumber())){
                return;
            }
            // Retry after a failed authorization makes no new server call; the SDK is relaunched
            // with the authInfo kept from the last fetch.
            if (needAlipayShouquan){
                goAlipayAppToLogin();
                return;
            }
            showLoading();
            binding.btnNext.setEnabled(false);
            OpenShopInjection.provideGetUserAuthCode().executeUseCaseDefault(detail.getStoreNumber()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    // The page is reset before the SDK opens, so Next is usable again once the
                    // user comes back from it.
                    resetPageStatus();
                    authInfo = s;
                    goAlipayAppToLogin();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    resetPageStatus();
                    throwable.printStackTrace();
                    toastNetError(throwable);
                }
            });
        } else if (v == binding.titleLayout.back) {
            onBackPressed();
        }
    }

    private void resetPageStatus() {
        dismissLoading();
        binding.btnNext.setEnabled(true);
    }

    /**
     * 获取用户的 auth_token
     * @param authCode 通过调用支付宝授权SDK获取的 authcode
     */
    private void getUserAuthToken(String authCode) {
        // The store number and the SDK's auth code are sent together. A success answer is ignored
        // and a failure only shows a network error toast, without changing needAlipayShouquan.
        GetUserAuthToken.RequestValues requestValues = new GetUserAuthToken.RequestValues();
        requestValues.setStoreNumber(detail.getStoreNumber());
        requestValues.setAuthCode(authCode);
        OpenShopInjection.provideGetUserAuthToken().executeUseCaseDefault(requestValues).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                toastNetError(throwable);
            }
        });
    }

    private void updateRealname() {
        // Loading is shown again and dismissed by either callback. The three status values are
        // ShopCertificationRequest constants, and the store is named by detail's id, not its store
        // number.
        showLoading();
        UpdateRealname.RequestValues requestValues = new UpdateRealname.RequestValues();
        requestValues.setRealName(ShopCertificationRequest.REALNAME_PASSED);
        requestValues.setAuditStatus(ShopCertificationRequest.AUDITSTATUS_PASSED);
        requestValues.setBindStatus(ShopCertificationRequest.BINDSTATUS_BIND);
        requestValues.setStoreId(detail.getId());
        OpenShopInjection.provideUpdateRealname().executeUseCaseDefault(requestValues).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                dismissLoading();
                // A false answer dismisses loading and leaves the user on this page with no
                // message.
                if (aBoolean) {
                    goNextStep();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dismissLoading();
                throwable.printStackTrace();
                toastNetError(throwable);
            }
        });
    }

    private void goNextStep() {
        OpenShopStep5PersonalActivity.actionStart(this, ShopCertificationRequest.SHOP_TYPE_PERSONAL);
    }

    /**
     * 调用支付宝授权登录
     */
    private void goAlipayAppToLogin() {
        // Without auth info, for example before the server answered or after its request failed,
        // the SDK is not launched.
        if (TextUtils.isEmpty(authInfo)) {
            return;
        }
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OpenShopStep4PersonalActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step4_personal;
    }

    /**
     * 支付宝授权结果
     */
    private static class AuthResult {

        private String result;
        private String resultStatus;
        private String memo;
        private String resultCode;
        private String authCode;
        private String alipayOpenId;

        /**
         * Copies resultStatus, result and memo from the raw map, then splits result on & and picks
         * alipay_open_id, auth_code and result_code by prefix. Example: result_code="200" loses
         * the 12-character key via getValue, leaving "200", and removeBrackets turns it into 200.
         */
        public AuthResult(Map<String, String> rawResult, boolean removeBracket) {
            // A null map leaves every field null, so the handler's status checks fail and the
            // failure branch runs.
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if ("resultStatus".equals(key)) {
                    resultStatus = rawResult.get(key);
                } else if ("result".equals(key)) {
                    result = rawResult.get(key);
                } else if ("memo".equals(key)) {
                    memo = rawResult.get(key);
                }
            }

            String[] resultValue = result.split("&");
            for (String value : resultValue) {
                if (value.startsWith("alipay_open_id")) {
                    alipayOpenId = removeBrackets(getValue("alipay_open_id=", value), removeBracket);
                    continue;
                }

                if (value.startsWith("auth_code")) {
                    authCode = removeBrackets(getValue("auth_code=", value), removeBracket);
                    continue;
                }

                if (value.startsWith("result_code")) {
                    resultCode = removeBrackets(getValue("result_code=", value), removeBracket);
                    continue;
                }
            }
        }

        /**
         * When removeBracket is true, strips one leading and one trailing double quote. Null or
         * empty input, and any input when the flag is false, comes back unchanged.
         */
        private String removeBrackets(String str, boolean removeBracket) {
            if (removeBracket) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.startsWith("\"")) {
                        str = str.replaceFirst("\"", "");
                    }
                    if (str.endsWith("\"")) {
                        str = str.substring(0, str.length() - 1);
                    }
                }
            }

            return str;
        }

        @Override
        public String toString() {
            return "authCode={" + authCode + "}; resultStatus={" + resultStatus + "}; memo={" + memo
                    + "}; result={" + result + "}";
        }

        /**
         * Returns what follows the key, assuming content starts with it. For auth_code=abc and key
         * auth_code=, 10 characters are skipped, giving abc.
         */
        private String getValue(String key, String content) {
            return content.substring(key.length(), content.length());
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getAuthCode() {
            return authCode;
        }

        public String getAlipayOpenId() {
            return alipayOpenId;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued SDK result message so it is not handled after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
