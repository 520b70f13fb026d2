/*
 * Account page fragment that fetches the user's profile on each resume until one with a phone
 * number is stored, then shows the avatar, nickname and phone. Clicks open a logout confirmation,
 * a share dialog carrying the phone number, an invite-code input, or the shop settings screen. An
 * entered code goes to fetchDictList, which loads a dictionary and passes it to updateShopInfo.
 * That method saves the code as one shop field and, on success, calls refreshInviteCode to lock
 * the bind row into display mode. The private login method checks a permission, then runs a
 * one-key phone login whose token is exchanged with the server and cached.
 */
package com.obreno.fragment;

import android.Manifest;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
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
import com.obreno.obreno.databinding.FragmentMineBinding;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.data.net.request.SaveShopInfoRequest;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.domain.usecase.GetDictList;
import com.obreno.belbeto.openshop.presentation.SetShopActivity;
import com.belbeto.util.ListUtil;
import com.belbeto.util.SystemUtil;
import com.norrovio.ios_dialog.InputDialog;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    public static final String TAG = "MineFragment";
    /**
     * Host activity, cast once in initView. login and updateShopInfo use it for permissions and
     * error toasts, so the host must be a MainActivity and initView must run before either of
     * them.
     */
    MainActivity activity;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(View RootView) {
        super.initView(RootView);
        activity = (MainActivity) getActivity();
        // The cached login name is shown only when both user id and token are non-empty. Otherwise
        // the log-in prompt stays until loadUserMess replaces it.
        if (!TextUtils.isEmpty(LoginCacheUtils.getUserId()) && !TextUtils.isEmpty(LoginCacheUtils.getToken())) {
            binding.tvNickname.setText(LoginCacheUtils.getLoginName());
        } else {
            binding.tvNickname.setText("请先登录");
        }
    }

    public void refreshInviteCode(String code) {
        // Takes effect at most once per view: the first non-empty code disables rlBind, so the
        // isEnabled check turns later calls into no-ops. An empty or null code changes nothing.
        if (!TextUtils.isEmpty(code) && binding.rlBind.isEnabled()) {
            binding.rlBind.setEnabled(false);
            binding.tvBindName.setText("邀请码");
            binding.ivArrow.setVisibility(View.GONE);
            binding.tvCode.setVisibility(View.VISIBLE);
            binding.tvCode.setText(code);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.rlQuit.setOnClickListener(this);
        binding.rlInvite.setOnClickListener(this);
        binding.rlBind.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
    }

    @Override
    public void updateStatusBar() {
        if (_activity != null) {
            _activity.setDimStatusBar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume until a profile with a non-empty phone number has been stored,
        // so a failed or incomplete fetch is retried the next time the page resumes.
        if (mUserInfoBean == null || TextUtils.isEmpty(mUserInfoBean.getTel())) {
            loadUserMess();
        }
    }

    /**
     * Last profile returned by the server, null until the first successful fetch. onResume reads
     * it to decide whether to reload, and the invite click needs it for the phone number.
     */
    private UserInfoBean mUserInfoBean;

    //    获取用户个人信息
    private void loadUserMess() {
        // The profile arrives as a list of name/value entries rather than fixed fields, so each
        // wanted value is picked out by matching its display name.
        HttpRequest.getPersonal(new CallBackLis<UserInfoBean>() {
            @Override
            public void onSuccess(String flag, UserInfoBean dataBean) {
                mUserInfoBean = dataBean;
                String headUrl = null;
                String nickName = null;
                String tel = null;
                String sex = null;
                String birthday = null;
                String intro = null;
                List<UserInfoBean.ListBean> list = dataBean.getList();
                // Each entry is checked against every name. If a name repeats, the later entry
                // wins, except that blank nicknames are skipped: nickname entries "abc" then ""
                // keep "abc".
                for (int i = 0; i < list.size(); i++) {
                    if (TextUtils.equals("头像", list.get(i).name)) {
                        headUrl = list.get(i).value;
                    }
                    if (TextUtils.equals("账号", list.get(i).name)) {
                        tel = list.get(i).value;
                    }
                    if (TextUtils.equals("昵称", list.get(i).name)){
                        if (list.get(i).value == null || list.get(i).value.equals("")){
                            continue;
                        }
                        nickName = list.get(i).value;
                    }
                    if (TextUtils.equals("性别", list.get(i).name)) {
                        sex = list.get(i).value;
                        // "0" maps to male; any other value, null included, maps to female.
                        if ("0".equals(list.get(i).value)) {
                            sex = "男";
                        } else {
                            sex = "女";
                        }
                    }
                    if (TextUtils.equals("个人简介", list.get(i).name)) {
                        intro = list.get(i).value;
                    }
                    if (TextUtils.equals("生日", list.get(i).name)) {
                        birthday = list.get(i).value;
                    }
                }
                // Glide needs a live activity, so the avatar load is skipped when none is attached
                // while the text fields are still set. A null or failing URL shows the default
                // avatar.
                if (getActivity()!=null){
                    Glide.with(getActivity()).load(headUrl).placeholder(R.mipmap.ic_default_avatar).error(R.mipmap.ic_default_avatar).into(binding.ivHead);
                }
                // An empty nickname falls back to the account value, so the name line shows the
                // phone number instead.
                if (TextUtils.isEmpty(nickName)){
                    binding.tvNickname.setText(tel);
                }else {
                    binding.tvNickname.setText(nickName);
                }
                binding.tvTel.setText(tel);

            }

            @Override
            public void onFailure(String flag, String message) {
                // Any failure resets the name line to the log-in prompt. mUserInfoBean keeps its
                // previous value, so if it was null the next resume retries.
                binding.tvNickname.setText("请先登录");
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
    }

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    private void login() {
        // The one-key login chain starts only from onSuccess of the permission callback below,
        // after READ_PHONE_STATE has been granted.
        String[] LOGIN_PERMISSIONS = new String[]{
                Manifest.permission.READ_PHONE_STATE};

        PermissionResult result = new PermissionResult() {
            @Override
            public void onSuccess() {
                //获取手机状态权限成功
                OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                    @Override
                    public void getPhoneInfoStatus(int code, String result) {
                        try {
                            // The result JSON must contain message and innerDesc. If either is
                            // missing, the exception is caught below and the auth page is never
                            // opened.
                            JSONObject obj = new JSONObject(result);
                            String desc = obj.getString("message");
                            String innerDesc = obj.getString("innerDesc");
                            toast(desc);
                            // The theme is set before openLoginAuth so that the auth page opens
                            // with the dialog and landscape configurations.
                            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getDialogUiConfig(activity.getApplicationContext()), ConfigUtils.getCJSLandscapeUiConfig(activity.getApplicationContext()));
                            OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
                                @Override
                                public void getOpenLoginAuthStatus(int code, String result) {
                                    // Only code 1000 counts as the page having opened. Any other
                                    // code shows a failure toast.
                                    if (code != 1000) {
                                        toast("授权失败");
                                    }
                                }
                            }, new OneKeyLoginListener() {
                                @Override
                                public void getOneKeyLoginStatus(int code, String result) {
                                    // On code 1000 the token from the result JSON is sent to the
                                    // server together with fixed machineCode and type values. If
                                    // parsing fails, the map carries a null token.
                                    if (code == 1000) {
                                        String token = null;
                                        try {
                                            token = new JSONObject(result).getString("token");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("token", token);
                                        map.put("machineCode", 0);
                                        map.put("type", 3);
                                        HttpRequest.oneAppLogin(map, new CallBackLis<LoginResBean.DataBean>() {
                                            @Override
                                            public void onSuccess(String flag, LoginResBean.DataBean dataBean) {
                                                // Caches the token, the id as a string, the login
                                                // flag and the full info before closing the auth
                                                // page, so later LoginCacheUtils reads see the new
                                                // session.
                                                LoginCacheUtils.setToken(dataBean.getToken());
                                                LoginCacheUtils.setUserId(String.valueOf(dataBean.getId()));
                                                LoginCacheUtils.setLogin(true);
                                                LoginCacheUtils.setUserInfo(dataBean);
                                                OneKeyLoginManager.getInstance().finishAuthActivity();
                                            }

                                            @Override
                                            public void onFailure(String flag, String message) {
                                                toast(message);
                                            }
                                        });
                                    } else {
                                        toast("失败");
                                    }
                                }
                            });
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onFailure() {
                // A plain denial requests the permission again, passing this same callback.
                activity.initPermissions(LOGIN_PERMISSIONS, this);

            }

            @Override
            public void onFailureWithNeverAsk() {
                toast("为了使用此功能，需要您去设置中开启读写权限");
            }
        };
        // Without the permission, an explanation dialog appears first, with characters 5 to 8 of
        // the message tinted. Agreeing starts the system request; declining only shows a toast.
        if (!activity.hasPermission(LOGIN_PERMISSIONS)) {
            SpannableString msg = new SpannableString("云鹿仓申请(获取手机状态)权限，否则影响使用。");
            msg.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            new PermissionDialog(_activity, msg, () -> activity.initPermissions(LOGIN_PERMISSIONS, result),
                    () -> toast("同意相关权限才可使用该功能"))
                    .show();
        } else {
            activity.initPermissions(LOGIN_PERMISSIONS, result);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.rlQuit) {
            showQuitDialog();
        } else if (v == binding.rlInvite) {
            // The share needs the phone number, so this click does nothing until a profile has
            // loaded.
            if (mUserInfoBean != null) {
                WXShareDialog dialog = new WXShareDialog(getContext(), mUserInfoBean.getTel());
                dialog.show();
            }
        } else if (v == binding.rlBind) {
            new InputDialog(getContext()).setTitle("请输入邀请码")
                    .setInputLines(1)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new InputDialog.OnClickLis() {
                        @Override
                        public void onClick(View v, String input) {
                            // Empty input is ignored; any other input is passed to fetchDictList.
                            if (!TextUtils.isEmpty(input)) {
                                fetchDictList(input);
                            }
                        }
                    })
                    .show();
        } else if (v == binding.ivHead) {
            // Tapping the avatar opens the shop settings screen, passing 0 as its second argument.
            SetShopActivity.actionStart(getContext(),0);
        }
    }

    /**
     * Fetches the dictionary of type DIAN_PU_XIN_XI as a SparseArray keyed by int and hands it,
     * with the entered code, to updateShopInfo. Errors here are only printed, so the user sees no
     * message for this step.
     */
    private void fetchDictList(final String inputCode) {
        GetDictList.RequestValues requestValues = new GetDictList.RequestValues();
        requestValues.setType(GetDictList.DIAN_PU_XIN_XI);
        OpenShopInjection.provideGetDictList().executeUseCaseDefault(requestValues)
                .subscribe(new Consumer<SparseArray<DictListResponse.Dict>>() {
                    @Override
                    public void accept(SparseArray<DictListResponse.Dict> dictSparseArray)
                            throws Exception {
                        updateShopInfo(dictSparseArray, inputCode);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        throwable.printStackTrace();
                    }
                });


    }

    private void updateShopInfo(SparseArray<DictListResponse.Dict> dictSparseArray, final String inputCode) {
        // An empty dictionary ends the flow with no request and no message.
        if (ListUtil.isEmpty(dictSparseArray)) {
            return;
        }
        SaveShopInfoRequest request = new SaveShopInfoRequest();
        List<SaveShopInfoRequest.ListBean> listBeanList = new ArrayList<>(1);
        // The entry at key 7 describes the field that stores the code: its id, title, code and
        // type are copied, and the entered code becomes the value. Input X yields a one-item list
        // holding entry 7's id, title, code and type with value X.
        DictListResponse.Dict dict = dictSparseArray.get(7);
        SaveShopInfoRequest.ListBean listBean = new SaveShopInfoRequest.ListBean();
        listBean.setId(dict.getId());
        listBean.setTitle(dict.getTitle());
        listBean.setValue(inputCode);
        listBean.setCode(dict.getCode());
        listBean.setType(dict.getType());
        listBeanList.add(listBean);
        request.setList(listBeanList);
        OpenShopInjection.provideSaveShopInfo().executeUseCaseDefault(request)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isSuccess) throws Exception {
                        // Only a true result updates the UI, through refreshInviteCode. A false
                        // result leaves the bind row clickable.
                        if (isSuccess) {
                            refreshInviteCode(inputCode);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e)
                            throws Exception {
                        e.printStackTrace();
                        // Unlike errors from the dictionary fetch, save errors reach the user
                        // through the host activity's network error toast.
                        activity.toastNetError(e);
                    }
                });

    }

    private void showQuitDialog() {
        new iOS_Dialog.Builder(_activity)
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new iOS_Dialog.OnClickLis() {
                    @Override
                    public void onClick(View v) {
                        // Clears the cached login first, then waits 100 ms before restarting the
                        // task into LoginActivity. The Runnable is posted on rlQuit, so it runs on
                        // the main thread after this click handler returns.
                        LoginCacheUtils.clear();
                        binding.rlQuit.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                SystemUtil.restartThroughIntentCompatMakeRestartActivityTask(_activity, LoginActivity.class);
                            }
                        }, 100L);
                    }
                })
                .show();
    }
}
