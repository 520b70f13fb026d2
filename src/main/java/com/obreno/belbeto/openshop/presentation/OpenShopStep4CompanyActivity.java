/*
 * Shows the company certification data loaded from the server as a locked, read-only form, then on
 * Next runs an Alipay authorization chain before moving to the next step. initData stores the
 * loaded record in detail, which refresh, onClick, getUserAuthToken and updateRealname all read.
 * The Next chain fetches an auth string for the store number, runs AuthTask.authV2 on a worker
 * thread, and posts the resulting map back through mHandler. AuthResult parses that map, the auth
 * code is exchanged for a token, and then the store is marked as real-name passed before step 5
 * opens as a company shop. needAlipayShouquan decides whether a later click reuses the stored auth
 * string or fetches a new one.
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
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep4CompanyBinding;
import com.obreno.belbeto.openshop.domain.usecase.GetUserAuthToken;
import com.obreno.belbeto.openshop.domain.usecase.UpdateRealname;
import com.belbeto.util.ListUtil;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class OpenShopStep4CompanyActivity extends BaseActivity<ActivityOpenShopStep4CompanyBinding>
        implements View.OnClickListener {
    /**
     * Set only by the load in initData and null until it succeeds; the Next path returns early
     * while it is null or has no store number.
     */
    private ShopCertificationDetail detail;

    /**
     * Auth string returned by the server for the store number; goAlipayAppToLogin does nothing
     * while it is empty, so it must be fetched before the first authorization attempt.
     */
    private String authInfo;

    //是否需要支付宝授权
    private boolean needAlipayShouquan;

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("开店");
        // The fields only display server data; nothing here enables them again, and btnNext is
        // turned back on only by resetPageStatus.
        disableAll();
    }

    private void disableAll() {
        binding.etCompanyName.setEnabled(false);
        binding.etUscc.setEnabled(false);
        binding.ivBusinessLicense.setEnabled(false);
        binding.etBusinessLicenseAddress.setEnabled(false);
        binding.etBusinessLicenseDetailAddress.setEnabled(false);
        binding.ivOpeningPermit.setEnabled(false);
        binding.etLegalPerson.setEnabled(false);
        binding.etLegalPersonId.setEnabled(false);
        binding.ivIdcardFront.setEnabled(false);
        binding.ivIdcardBack.setEnabled(false);
        binding.etInvitationCode.setEnabled(false);

        binding.btnNext.setEnabled(false);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, OpenShopStep4CompanyActivity.class));
    }

    @Override
    public void initData() {
        // The loading view and the disabled Next button stay until one of the callbacks calls
        // resetPageStatus, so Next cannot be pressed before detail is known.
        showLoading();
        binding.btnNext.setEnabled(false);
        OpenShopInjection.provideGetShopCertification().executeUseCaseDefault()
                .subscribe(new Consumer<ShopCertificationDetail>() {
                    @Override
                    public void accept(ShopCertificationDetail shopCertificationDetail) throws Exception {
                        detail = shopCertificationDetail;
                        // On success the page is unlocked first and then filled; on failure it is
                        // only unlocked, detail stays null, and Next then returns at once.
                        resetPageStatus();
                        refresh();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        resetPageStatus();
                        e.printStackTrace();
                        toastNetError(e);
                    }
                });
    }

    private void refresh() {
        if (detail == null) return;
        // Entries are read by the fixed indices 1 to 11, one per form field in screen order: name,
        // USCC, licence image, two address fields, permit image, legal person, ID number, ID card
        // front, ID card back and invitation code.
        if (ListUtil.isEmpty(detail.getVerifyMap())) return;
        binding.etCompanyName.setText(detail.getVerifyMap().get(1).getValue());
        binding.etUscc.setText(detail.getVerifyMap().get(2).getValue());
        String businessLicenseImageUrlValue = detail.getVerifyMap().get(3).getValue();
        // Each image URL is loaded through Glide, and the view's background is cleared once its
        // image is requested.
        Glide.with(this).load(businessLicenseImageUrlValue).into(binding.ivBusinessLicense);
        binding.ivBusinessLicense.setBackground(null);
        binding.etBusinessLicenseAddress.setText(detail.getVerifyMap().get(4).getValue());
        binding.etBusinessLicenseDetailAddress.setText(detail.getVerifyMap().get(5).getValue());
        String openingPermitImageUrlValue = detail.getVerifyMap().get(6).getValue();
        Glide.with(this).load(openingPermitImageUrlValue).into(binding.ivOpeningPermit);
        binding.ivOpeningPermit.setBackground(null);
        binding.etLegalPerson.setText(detail.getVerifyMap().get(7).getValue());
        binding.etLegalPersonId.setText(detail.getVerifyMap().get(8).getValue());
        String idcardFrontImageUrlValue = detail.getVerifyMap().get(9).getValue();
        Glide.with(this).load(idcardFrontImageUrlValue).into(binding.ivIdcardFront);
        binding.ivIdcardFront.setBackground(null);
        String idcardBackImageUrlValue = detail.getVerifyMap().get(10).getValue();
        Glide.with(this).load(idcardBackImageUrlValue).into(binding.ivIdcardBack);
        binding.ivIdcardBack.setBackground(null);
        binding.etInvitationCode.setText(detail.getVerifyMap().get(11).getValue());
    }

    @Override
    public void onBackPressed() {

        // Back is intercepted and the screen is not finished here; only the positive button acts,
        // opening the main screen by its action string, while the negative button just closes the
        // dialog.
        new iOS_Dialog.Builder(this)
                .setMessage("正在开店，确定返回吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> {
                    startActivity(new Intent("com.belbeto.main.MainActivity"));
                })
                .show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnNext) {
            // Clicks are ignored until the certification load has supplied a store number.
            if (detail == null || TextUtils.isEmpty(detail.getStoreNumber())) return;
            // The flag is true only after a failed authorization, and then the auth string already
            // held in authInfo is reused; otherwise a fresh one is fetched for the store number
            // first.
            if (needAlipayShouquan) {
                goAlipayAppToLogin();
            } else {
                showLoading();
                binding.btnNext.setEnabled(false);
                OpenShopInjection.provideGetUserAuthCode().executeUseCaseDefault(detail.getStoreNumber())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String userAuthCode) throws Exception {
                                resetPageStatus();
                                // Stored before goAlipayAppToLogin runs, because that method reads
                                // the field and not a parameter.
                                authInfo = userAuthCode;
                                goAlipayAppToLogin();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                resetPageStatus();
                                e.printStackTrace();
                                toastNetError(e);
                            }
                        });
            }
        } else if (v == binding.titleLayout.back) {
            onBackPressed();
        }
    }

    /**
     * Shared end state of both server calls: it hides loading and re-enables Next even after an
     * error, so the user can try again.
     */
    private void resetPageStatus() {
        dismissLoading();
        binding.btnNext.setEnabled(true);
    }

    /**
     * Called from mHandler after a successful authorization. A TRUE result continues to
     * updateRealname, false or null stops silently, and errors only show a toast; no loading view
     * is shown for this call.
     */
    private void getUserAuthToken(String authCode) {
        GetUserAuthToken.RequestValues requestValues = new GetUserAuthToken.RequestValues();
        requestValues.setStoreNumber(detail.getStoreNumber());
        requestValues.setAuthCode(authCode);
        OpenShopInjection.provideGetUserAuthToken().executeUseCaseDefault(requestValues)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Boolean.TRUE.equals keeps a null result from throwing.
                        if (Boolean.TRUE.equals(aBoolean)) {
                            updateRealname();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        toastNetError(e);
                    }
                });
    }

    /**
     * Marks the store as passed, audited and bound, using detail's id; a true answer opens step 5,
     * while false only hides loading.
     */
    private void updateRealname() {
        showLoading();
        UpdateRealname.RequestValues requestValues = new UpdateRealname.RequestValues();
        requestValues.setRealName(ShopCertificationRequest.REALNAME_PASSED);
        requestValues.setAuditStatus(ShopCertificationRequest.AUDITSTATUS_PASSED);
        requestValues.setBindStatus(ShopCertificationRequest.BINDSTATUS_BIND);
        requestValues.setStoreId(detail.getId());
        OpenShopInjection.provideUpdateRealname().executeUseCaseDefault(requestValues)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        dismissLoading();
                        if (aBoolean) {
                            goNextStep();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        dismissLoading();
                        e.printStackTrace();
                        toastNetError(e);
                    }
                });
    }

    private void goNextStep() {
        // Step 5 receives the company shop type constant, so it knows which kind of shop is being
        // opened.
        OpenShopStep5PersonalActivity.actionStart(this, ShopCertificationRequest.SHOP_TYPE_COMPANY);
    }

    /**
     * Created with the no-argument constructor, so it is tied to the thread that builds the
     * activity, which is the main thread; the worker in goAlipayAppToLogin posts here so that
     * views are touched only on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An auth result that arrives after the screen is gone is dropped.
            if (isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 1: {
                    // Message code 1 carries the raw map from authV2; true asks AuthResult to
                    // strip surrounding quotes from the parsed values.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // Both values must match; success clears the flag so a later click fetches
                        // a new auth string, and any other outcome sets it so the next click
                        // retries with the current authInfo.
                        needAlipayShouquan = false;
                        getUserAuthToken(authResult.authCode);
                    } else {
                        // 其他状态值则为授权失败
                        needAlipayShouquan = true;
                        System.out.println("devuser 授权失败 " + authResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void goAlipayAppToLogin() {
        // With no auth string the method returns without starting a thread.
        if (TextUtils.isEmpty(authInfo)) return;
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(OpenShopStep4CompanyActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                // The map is sent to mHandler under code 1, the only code its switch handles.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        // Each call starts a new thread, because authV2 returns its map only when the
        // authorization flow ends.
        authThread.start();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step4_company;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so that a late result is not processed; handleMessage also checks
        // isDestroyed for anything that slips through.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Parses the authV2 map: the top-level keys resultStatus, result and memo are copied, then
     * result is split on & into key=value pieces from which alipay_open_id, auth_code and
     * result_code are taken. Other keys are ignored, and a null map leaves every field null.
     */
    private static class AuthResult {
        private String authCode;
        private String alipayOpenId;
        private String resultStatus;
        private String resultCode;
        private String memo;
        private String result;

        public AuthResult(Map<String, String> rawResult, boolean removeBracket) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }

            // For example, result_code="200"&auth_code="abc" splits into two pieces; getValue
            // drops each prefix and removeBrackets strips the quotes, giving 200 and abc.
            String[] resultValue = result.split("&");
            for (String value : resultValue) {
                // Pieces are matched by prefix, and continue skips the remaining checks once one
                // matches.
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
         * Removes at most one leading and one trailing double quote, so "abc" in quotes becomes
         * abc and an unquoted value is returned unchanged; empty text, or a false flag, also
         * returns the text as given.
         */
        private String removeBrackets(String text, boolean removeBracket) {
            if (removeBracket) {
                if (!TextUtils.isEmpty(text)) {
                    if (text.startsWith("\"")) {
                        text = text.replaceFirst("\"", "");
                    }
                    if (text.endsWith("\"")) {
                        text = text.substring(0, text.length() - 1);
                    }
                }
            }
            return text;
        }

        @Override
        public String toString() {
            // Only authCode, resultStatus, memo and result are printed; alipayOpenId and
            // resultCode are left out.
            return "authCode={" + authCode + "}; resultStatus={" + resultStatus
                    + "}; memo={" + memo + "}; result={" + result + "}";

        }

        private String getValue(String key, String content) {
            // Returns the characters after the first key.length() characters; with key auth_code=
            // and content auth_code=xyz the result is xyz.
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

}
