/*
 * Shows a workbench screen inside MainActivity that, on every resume, checks shop certification
 * and then shop info through Rx use cases, and prompts the user to open a shop, continue opening
 * one, or log out. When the user is logged in but no profile with a phone number is held, it also
 * loads the personal profile and fills the nickname and avatar. Tapping the nickname either runs
 * one-key phone login, after the READ_PHONE_STATE permission is granted, or opens the company
 * step-3 screen. mUserInfoBean is the shared state that decides between these paths, and the
 * dialog field caches the no-shop prompt across resumes.
 */
package com.obreno.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.obreno.activity.AppointmentActivity;
import com.obreno.activity.LoginActivity;
import com.obreno.baselib.activity.PermissionResult;
import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.entity.UserInfoBean;
import com.obreno.baselib.fragment.BaseFragment;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.baselib.widget.PermissionDialog;
import com.obreno.config.ConfigUtils;
import com.obreno.frame.MainActivity;
import com.obreno.http.HttpRequest;
import com.obreno.network.listener.CallBackLis;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.FragmentWorkBinding;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.presentation.OpenShopStep1Activity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3CompanyActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep3PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4CompanyActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep4PersonalActivity;
import com.obreno.belbeto.openshop.presentation.OpenShopStep5PersonalActivity;
import com.obreno.belbeto.openshop.presentation.SetShopActivity;
import com.belbeto.cloud.exception.NoDataException;
import com.belbeto.util.ListUtil;
import com.belbeto.util.SystemUtil;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工作台
 */
public class WorkFragment extends BaseFragment<FragmentWorkBinding> {

    public static final String TAG = "WorkFragment";
    /**
     * Set by casting the host in initView, so the fragment must be hosted by MainActivity; login()
     * relies on it for permission checks and the application context.
     */
    MainActivity activity;
    /**
     * Built lazily the first time certification reports NoDataException, then reused on later
     * resumes; onDestroy dismisses it and drops the reference if it is showing.
     */
    private Dialog dialog;
    /**
     * Filled only by a successful getPersonal call and cleared when the fragment becomes visible
     * while logged out; null or an empty phone number makes onResume refetch and makes the
     * nickname click start login.
     */
    private UserInfoBean mUserInfoBean;


    /**
     * Returns a fresh instance with no arguments on each call.
     */
    public static WorkFragment getInstance() {
        return new WorkFragment();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Must run before login() or the quit and open-shop flows use activity, since those read
        // this field.
        activity = (MainActivity) getActivity();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_work;
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.tvYuyue.setOnClickListener(view -> AppointmentActivity.actionStart(_activity));

        binding.tvNickname.setOnClickListener(view -> {
            // An empty phone number counts as not logged in here even if the login cache says
            // otherwise, because the profile has not been loaded yet.
            if (mUserInfoBean == null || TextUtils.isEmpty(mUserInfoBean.getTel())){
                login();
            }else {
                Intent intent=new Intent();
                intent.setClass(getContext(), OpenShopStep3CompanyActivity.class);
                getContext().startActivity(intent);
            }
        });


    }

    @Override
    public void updateStatusBar() {
        // _activity can be null while the fragment is detached, so the status bar call is skipped
        // then.
        if (_activity != null){
            _activity.setDimStatusBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible refreshes the header; hiding changes nothing.
        if (!hidden){
            // Clearing mUserInfoBean here makes the next onResume fetch the profile again once the
            // user logs in.
            if (!LoginCacheUtils.isLogin()){
                binding.tvNickname.setText("请先登录");
                binding.ivHead.setImageBitmap(null);
                mUserInfoBean = null;
            }else {
                // Prefers the cached nickname and falls back to the phone number, e.g. a nickname
                // of "" shows the tel value; the avatar is left as it is in this branch.
                String nickName = LoginCacheUtils.getUserInfo().getNickname();
                String account = "";
                if (!TextUtils.isEmpty(nickName)){
                    account = nickName;
                }else {
                    account = LoginCacheUtils.getUserInfo().getTel();
                }
                binding.tvNickname.setText(account);
                LoginCacheUtils.getUserInfo();
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume regardless of login state, so the shop prompts can reappear each
        // time the screen returns.
        getShopCertification();

        // The profile is requested only when logged in and no phone number is held yet, so a
        // loaded profile is not fetched again on later resumes.
        if (LoginCacheUtils.isLogin() && (mUserInfoBean == null || TextUtils.isEmpty(mUserInfoBean.getTel()))){
            HttpRequest.getPersonal(new CallBackLis<UserInfoBean>() {
                @Override
                public void onSuccess(String flag, UserInfoBean userInfoBean) {
                    // Stored before parsing so the nickname click sees the phone number even if a
                    // later step fails.
                    mUserInfoBean = userInfoBean;
                    List<UserInfoBean.ListBean> list = userInfoBean.getList();
                    String headUrl=null;
                    String nickName=null;


                    String account = null;

                    // Scans the profile's name/value pairs by label; a repeated label overwrites
                    // the earlier value, and a nickname is kept only when non-empty.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.equals("头像",list.get(i).name)){
                            //头像
                            headUrl = list.get(i).value;
                        }
                        if (TextUtils.equals("账号",list.get(i).name)){
                            account = list.get(i).value;
                        }
                        if (TextUtils.equals("昵称",list.get(i).name)&&list.get(i).value!=null&&!list.get(i).value.equals("")){
                            nickName = list.get(i).value;
                        }
                        if (TextUtils.equals("性别",list.get(i).name)){
                            "0".equals(list.get(i).value);
                        }
                        if (TextUtils.equals("个人简介",list.get(i).name)){
                            String desc = list.get(i).value;
                        }
                        if (TextUtils.equals("生日",list.get(i).name)){
                            String birthday = list.get(i).value;
                        }
                    }

                    // With no nickname the account value is shown instead, which stays null if no
                    // account entry exists; Glide then loads headUrl, falling back to the default
                    // avatar when it is null or fails.
                    if (TextUtils.isEmpty(nickName)){
                        binding.tvNickname.setText(account);
                    }else {
                        binding.tvNickname.setText(nickName);
                    }
                    //设置头像
                    if (getActivity()!=null)
                        Glide.with(getActivity())
                                .load(headUrl)
                                .placeholder(R.mipmap.ic_default_avatar)
                                .error(R.mipmap.ic_default_avatar)
                                .into(binding.ivHead);
                    // Writes the parsed values back into the cached user info, so a null nickname
                    // here later makes onHiddenChanged show the phone number.
                    LoginCacheUtils.getUserInfo().setHeadPic(headUrl);
                    LoginCacheUtils.getUserInfo().setNickname(nickName);
                }

                @Override
                public void onFailure(String flag, String message) {
                    // mUserInfoBean stays null on failure, so the next resume retries the request.
                    binding.tvNickname.setText("请先登录");
                }
            });
        }
    }


    /**
     * Maps the saved certification progress to the step where opening the shop resumes; the five
     * fields are read once and captured for the button handler.
     */
    private void checkOpenShopStatus(ShopCertificationDetail certificationDetail) {
        final int realName = certificationDetail.getRealName();
        final int bindStatus = certificationDetail.getBindStatus();
        final int auditStatus = certificationDetail.getAuditStatus();
        final int payMarginId = certificationDetail.getPayMarginId();
        final int type = certificationDetail.getType();
        new iOS_Dialog.Builder(_activity)
                .setCancelable(false)
                .setMessage("检测到您之前的开店还没有完成，请前往继续开店")
                .setNegativeButton("退出登录", view -> showQuitDialog())
                .setPositiveButton("继续开店", new iOS_Dialog.OnClickLis() {
                    @Override
                    public void onClick(View view) {
                        // Real-name failed or under review returns to step 3, personal or company
                        // by type; the return keeps the later checks from also starting a screen.
                        if (realName == ShopCertificationRequest.REALNAME_NOTPASS || realName == ShopCertificationRequest.REALNAME_REVIEWING) {
                            if (type == ShopCertificationRequest.SHOP_TYPE_PERSONAL) {
                                OpenShopStep3PersonalActivity.actionStart(getContext());
                            } else {
                                OpenShopStep3CompanyActivity.actionStart(getContext(), realName);
                            }
                            return;
                        }
                        // Real-name passed but not bound goes to step 4; there is no return, so
                        // control falls through to the next check.
                        if (realName == ShopCertificationRequest.REALNAME_PASSED && bindStatus == ShopCertificationRequest.BINDSTATUS_UNBIND) {
                            if (type == ShopCertificationRequest.SHOP_TYPE_PERSONAL) {
                                OpenShopStep4PersonalActivity.actionStart(getContext());
                            } else {
                                OpenShopStep4CompanyActivity.actionStart(getContext());
                            }
                        }
                        // Passed, bound and audited goes to step 5 when payMarginId is zero or
                        // negative, e.g. 0 starts step 5 with the type; otherwise SetShop starts
                        // only if the store list is empty, and any other combination starts no
                        // screen.
                        if (realName == ShopCertificationRequest.REALNAME_PASSED && bindStatus == ShopCertificationRequest.BINDSTATUS_BIND
                                && auditStatus == ShopCertificationRequest.AUDITSTATUS_PASSED) {
                            if (payMarginId <= 0) {
                                OpenShopStep5PersonalActivity.actionStart(getContext(), type);
                            } else {
                                if (ListUtil.isEmpty(certificationDetail.getStoreList())) {
                                    SetShopActivity.actionStart(getContext(), type);
                                }
                            }
                        }
                    }
                })
                .build().show();
    }

    /**
     * Success chains straight into getShopInfo with the certification detail; NoDataException
     * means no shop exists yet and shows the open-shop prompt; any other error is toasted and
     * printed.
     */
    private void getShopCertification() {
        OpenShopInjection.provideGetShopCertification().executeUseCaseDefault()
                .subscribe(new Consumer<ShopCertificationDetail>() {
                    @Override
                    public void accept(ShopCertificationDetail certificationDetail) throws Exception {
                        getShopInfo(certificationDetail);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof NoDataException) {
                            // Non-cancelable, so the user must choose between opening a shop and
                            // logging out.
                            if (dialog == null) {
                                dialog =  new iOS_Dialog.Builder(_activity)
                                        .setCancelable(false)
                                        .setMessage("检测到您还没有开启店铺，请前往开启店铺")
                                        .setNegativeButton("退出登录", view -> showQuitDialog())
                                        .setPositiveButton("去开店", view -> OpenShopStep1Activity.actionStart(getContext()))
                                        .build();
                            }
                            dialog.show();
                        } else {
                            // The throwable's message is toasted as it is.
                            toast(throwable.getMessage());
                            throwable.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uses the earlier certification detail only to decide the resume step; the store map comes
     * from this second response.
     */
    private void getShopInfo(final ShopCertificationDetail certificationDetail) {
        OpenShopInjection.provideGetShopInfo().executeUseCaseDefault()
                .subscribe(new Consumer<ShopCertificationDetail>() {
                    @Override
                    public void accept(ShopCertificationDetail shopCertificationDetail) throws Exception {
                        SparseArray<ShopCertificationDetail.StoreListBean> storeMap = shopCertificationDetail.getStoreMap();
                        ShopCertificationDetail.StoreListBean storeListBean;
                        // A missing map, a missing entry at key 3, or an empty value there shows
                        // the continue-opening dialog; the assignment inside the condition runs
                        // only when the map is non-null.
                        if (storeMap == null || (storeListBean = storeMap.get(3)) == null || TextUtils.isEmpty(storeListBean.getValue())) {
                            checkOpenShopStatus(certificationDetail);
                        }
                        // Passes the value at key 7 to the mine fragment; any null or cast failure
                        // is caught and printed so it never reaches the error consumer.
                        try {
                            ((MainActivity) getActivity()).mineFragment.refreshInviteCode(shopCertificationDetail.getStoreMap().get(7).getValue());
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only NoDataException is logged; every other error is dropped without a
                        // message.
                        if (throwable instanceof NoDataException) {
                            System.out.println("zhaomin 没有店铺信息");
                        }
                    }
                });
    }

    /**
     * 每次进入当前界面，如果没有开店就会弹出提示
     * 但是该界面被销毁时需要做处理
     */
    @Override
    public void onDestroy() {
        // Dismissing the showing prompt here keeps it from outliving the fragment's host.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }


    //一键登录
    private void login() {
        // The login chain is permission, then phone info, then the auth page theme, then opening
        // the auth page, then the token exchange with the server, then caching the login.
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
        PermissionResult result = new PermissionResult() {
            @Override
            public void onSuccess() {
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        // The result must contain both "message" and "innerDesc". If either is
                        // missing, getString throws, "授权失败" is shown, and the auth page does
                        // not open.
                        try {
                            // The code argument is not consulted; the auth page opens whenever
                            // this JSON parses and both keys are present.
                            JSONObject o = new JSONObject(result);
                            String message = o.getString("message");
                            String desc = o.getString("innerDesc");
                            toast(message);
                            //授权页以dialog样式展示的跳转方法
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(activity.getApplicationContext()), ConfigUtils.getCJSLandscapeUiConfig(activity.getApplicationContext()));
                            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                                @Override
                                public void getOpenLoginAuthStatus(int code, String result) {
                                    // Any code other than 1000 is treated as the auth page not
                                    // opening.
                                    if (code != 1000) {
                                        //没用拉起授权页
                                        toast("授权失败");
                                    }
                                }
                            }, new OneKeyLoginListener() {
                                @Override
                                public void getOneKeyLoginStatus(int code, String result) {
                                    // Only code 1000 proceeds to the server exchange; every other
                                    // code shows a generic failure toast.
                                    if (code==1000){
                                        //拉起授权登录成功
                                        String token = null;
                                        try {
                                            // If the result has no token, the JSONException is
                                            // printed and a null token is still sent to the
                                            // server.
                                            token = new JSONObject(result).getString("token");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        HashMap<String, Object> params = new HashMap<>();
                                        params.put("token",token);
                                        // machineCode and type are sent as the fixed values 0 and
                                        // 3.
                                        params.put("machineCode",0);
                                        params.put("type", 3);
                                        HttpRequest.oneAppLogin(params, new CallBackLis<LoginResBean.DataBean>() {
                                            @Override
                                            public void onSuccess(String flag, LoginResBean.DataBean responseBody) {

                                                // Token, user id, login flag and user info are
                                                // cached in that order before the auth page closes;
                                                // on failure the auth page stays open with the
                                                // message toasted. The header is not refreshed here,
                                                // so the next resume fetches the profile because
                                                // mUserInfoBean is still null.
                                                LoginCacheUtils.setToken(responseBody.getToken());
                                                LoginCacheUtils.setUserId(String.valueOf(responseBody.getId()));
                                                LoginCacheUtils.setLogin(true);
                                                LoginCacheUtils.setUserInfo(responseBody);
                                                OneKeyLoginManager.getInstance().finishAuthActivity();
                                            }

                                            @Override
                                            public void onFailure(String flag, String message) {
                                                toast(message);
                                            }
                                        });
                                    }else {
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
                // A denial requests the same permission again with this same callback.
                activity.initPermissions(permissions, this);
            }

            @Override
            public void onFailureWithNeverAsk() {
                // Once the user has chosen never to ask again, only a toast is shown and login
                // does not continue.
                toast("为了使用此功能，需要您去设置中开启读写权限");
            }
        };
        // When the permission is missing, an explanatory dialog comes first; the span colors
        // characters at indexes 5 to 8, with the end index exclusive.
        if (!activity.hasPermission(permissions)) {
            SpannableString content = new SpannableString("云鹿仓申请(获取手机状态)权限，否则影响使用。");
            content.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), 5, 9,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Agreeing starts the permission request; declining only shows a toast.
            new PermissionDialog(_activity, content, () -> {
                activity.initPermissions(permissions, result);
            }, () -> {
                toast("同意相关权限才可使用该功能");
            }).show();

        } else {
            // With the permission already held, the same initPermissions path and callback are
            // used, so both branches end in result.
            activity.initPermissions(permissions, result);
        }
    }

    /**
     * Asks for confirmation before logging out; cancel does nothing.
     */
    private void showQuitDialog() {
        new iOS_Dialog.Builder(_activity)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new iOS_Dialog.OnClickLis() {
                    @Override
                    public void onClick(View view) {
                        // The login cache is cleared first, then the restart into LoginActivity is
                        // posted 100 ms later on the avatar view, so it runs on the main thread
                        // after this click handler returns.
                        LoginCacheUtils.clear();
                        binding.ivHead.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SystemUtil.restartThroughIntentCompatMakeRestartActivityTask(_activity, LoginActivity.class);
                            }
                        }, 100);
                    }
                })
                .show();
    }
}
