/*
 * Runs the personal-identity step of opening a shop: it collects a name, ID number, optional
 * invitation code and two ID-card photos, then starts an Alipay identity check. On start, the OSS
 * client and the field dictionary are fetched in parallel into fields. Each photo is picked or
 * shot through Matisse and uploaded at once, and its public URL is kept for the form. Tapping next
 * validates the input and then chains these calls: save the certification, refresh the token,
 * create a certify id, fetch the certify URL, and launch the Alipay SDK. When the activity gets a
 * new intent, it queries the result, marks the real name as passed, and opens step 4.
 */
package com.obreno.belbeto.openshop.presentation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.bumptech.glide.Glide;
import com.obreno.baselib.activity.BaseActivity;
import com.obreno.baselib.activity.PermissionResult;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.baselib.utils.MyGlideEngine;
import com.obreno.baselib.widget.PermissionDialog;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep3PersonalBinding;
import com.obreno.belbeto.openshop.domain.usecase.GetDictList;
import com.obreno.belbeto.openshop.domain.usecase.InitAlipayVerify;
import com.obreno.belbeto.openshop.domain.usecase.UpdateRealname;
import com.belbeto.util.StringUtils;
import com.norrovio.ios_dialog.iOS_Dialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles every click on the page itself, and keeps the state of the verification chain in fields
 * so each asynchronous step can read what the step before it stored.
 */
public class OpenShopStep3PersonalActivity extends BaseActivity<ActivityOpenShopStep3PersonalBinding> implements View.OnClickListener {
    /**
     * Request codes passed to Matisse; onActivityResult uses them to tell which ID side a picked
     * image belongs to.
     */
    private static final int FRONT_REQUEST_CODE = 111;
    private static final int BACK_REQUEST_CODE = 112;
    private String name;
    private String idNum;
    /**
     * Local file paths of the picked images. hasInputInfo reads them, and they are the source
     * files handed to the upload.
     */
    private String backPhotoPath;
    private String frontPhotoPath;
    /**
     * Public URLs of the uploaded images, set on the upload callback thread. Next is blocked while
     * either is empty, so a picked but not yet uploaded image does not count.
     */
    private String frontPhotoPathOSS;
    private String backPhotoPathOSS;
    private String invitationCode;
    private OSS oss;
    /**
     * Dictionary entries keyed by field code. Codes 1 to 4 are read without a null check, and code
     * 5, the invitation code, is added only when present. It stays null until the fetch succeeds.
     */
    private SparseArray<DictListResponse.Dict> dicts;
    private ShopCertificationResponse shopCertificationResponse;
    /**
     * Returned when verification is created. startAlipayVerify, goAlipayAppToVerify and
     * queryAlipayVerify all depend on it, and queryAlipayVerify does nothing while it is empty.
     */
    private String certifyId;
    private String certifyUrl;
    /**
     * Set from the SDK's result status: false only for "9000", true otherwise, and reset to false
     * in onNewIntent.
     */
    private boolean waitAlipayCertify;
    /**
     * The full code from the SDK, passed unchanged when the SDK is launched. A trimmed copy is
     * sent to the server.
     */
    private String bizCode;

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step3_personal;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("开店");
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.ivIdcardFront.setOnClickListener(this);
        binding.ivIdcardBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The two fetches are independent and unordered. Either can fail alone, so later steps
        // check each field for null and fetch it again.
        fetchOss();
        fetchDictList();
    }

    /**
     * Errors are only shown as a toast; dicts stays null, and the next button fetches again.
     */
    private void fetchDictList() {
        GetDictList.RequestValues requestValues = new GetDictList.RequestValues();
        requestValues.setType(GetDictList.GE_REN_REN_ZHENG);
        OpenShopInjection.provideGetDictList().executeUseCaseDefault(requestValues).subscribe(new Consumer<SparseArray<DictListResponse.Dict>>() {
            @Override
            public void accept(SparseArray<DictListResponse.Dict> dictSparseArray) throws Exception {
                // Replaces any earlier dictionary wholesale, so a second fetch started from the
                // next button simply overwrites the first.
                dicts = dictSparseArray;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                toastNetError(throwable);
            }
        });
    }

    /**
     * On success the client is stored for later uploads. On failure oss stays null, and
     * onActivityResult fetches again before it refuses the image.
     */
    private void fetchOss() {
        OpenShopInjection.provideGetOSS().executeUseCaseDefault().subscribe(new Consumer<OSS>() {
            @Override
            public void accept(OSS oss) throws Exception {
                OpenShopStep3PersonalActivity.this.oss = oss;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                toastNetError(throwable);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When anything has been entered, leaving needs a confirmation. Confirming starts the main
        // screen by action string and does not finish this activity.
        if(hasInputInfo()){
            new iOS_Dialog.Builder(this).setMessage("正在开店，确定返回吗？")
                    .setNegativeButton("取消",null)
                    .setPositiveButton("确定", view -> {
                        startActivity(new Intent("com.belbeto.main.MainActivity"));
                    }).show();
        }else{
            super.onBackPressed();
        }

    }

    /**
     * Compares untrimmed text, so a field holding only spaces still counts as input. A picked
     * photo counts even if its upload failed.
     */
    private boolean hasInputInfo() {
        if(!TextUtils.isEmpty(binding.etName.getText().toString())){
            return true;
        }
        if(!TextUtils.isEmpty(binding.etId.getText().toString())){
            return true;
        }
        // Uses the local paths rather than the OSS URLs, so a photo that was picked but not
        // uploaded still triggers the back confirmation.
        if(frontPhotoPath!=null||backPhotoPath!=null){
            return true;
        }
        if(!TextUtils.isEmpty(binding.etInvitationCode.getText().toString())){
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result itself, so with no OSS client the picked image is dropped and
        // must be picked again after the client arrives. The views are re-enabled here because no
        // upload will do it.
        if (oss == null) {
            toast("未获取到OSS服务，清稍后重试.");
            fetchOss();
            enableTakePhoto();
            return;
        }
        // A cancelled picker returns no data; re-enable the views, which were disabled when the
        // picture was tapped.
        if (data == null) {
            enableTakePhoto();
            return;
        }
        if (resultCode == RESULT_OK) {
            // maxSelectable(1) limits the pick to one image, so only the first path is used.
            String path = Matisse.obtainPathResult(data).get(0);
            if (requestCode == FRONT_REQUEST_CODE) {
                frontPhotoPath = path;
                Glide.with(this).load(frontPhotoPath).into(binding.ivIdcardFront);
                binding.ivIdcardFront.setBackground(null);
                // The type argument picks the field for the uploaded URL: 1 is the front and 2 is
                // the back. The picture views are re-enabled from the upload's callbacks, not here.
                upLoadImg(frontPhotoPath, 1);
            } else if (requestCode == BACK_REQUEST_CODE) {
                backPhotoPath = path;
                Glide.with(this).load(backPhotoPath).into(binding.ivIdcardBack);
                binding.ivIdcardBack.setBackground(null);
                upLoadImg(backPhotoPath, 2);
            }
        }
    }

    private void upLoadImg(String photoPath, int type) {
        final PutObjectRequest putObjectRequest = new PutObjectRequest("shyximages", LoginCacheUtils.getUserId() + "/" + getPicNameFromPath(photoPath), photoPath);
        binding.progressTv.setVisibility(View.VISIBLE);
        putObjectRequest.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }
        });
        // The completion callbacks are not assumed to run on the main thread, so both paths
        // change views only through runOnUiThread.
        oss.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds a public URL for the stored key without another network call. The type
                // argument, which the callback captured, decides which URL field is filled.
                String imgUrl = oss.presignPublicObjectURL("shyximages", request.getObjectKey());
                if (type == 1) {
                    frontPhotoPathOSS = imgUrl;
                } else if (type == 2) {
                    backPhotoPathOSS = imgUrl;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.progressTv.setVisibility(View.GONE);
                        enableTakePhoto();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A client-side error is only printed, while a service error is shown by its error
                // code. Either way the spinner hides and the views are re-enabled.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                runOnUiThread(() -> {
                    binding.progressTv.setVisibility(View.GONE);
                    enableTakePhoto();
                    if (serviceException != null) {
                        // 服务异常
                        toast(serviceException.getErrorCode());
                    }
                });
            }
        });
    }

    private void selectOrTakePicture(int requestCode) {
        // The same array is used both to check and to request, so a denial of any of the three
        // blocks the picker.
        final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        PermissionResult permissionResult = new PermissionResult() {
            @Override
            public void onSuccess() {
                Matisse.from(OpenShopStep3PersonalActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)                                                              // 是否开启摄像头
                        .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider", "obreno"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new MyGlideEngine())
                        .forResult(requestCode);
            }

            @Override
            public void onFailure() {
                // A plain denial requests again with this same callback, so each further denial
                // repeats the prompt until it is granted or blocked for good.
                OpenShopStep3PersonalActivity.this.initPermissions(permissions, this);
            }

            @Override
            public void onFailureWithNeverAsk() {
                toast("为了使用此功能，需要您去设置中开启读写权限");
                enableTakePhoto();
            }
        };
        // When a permission is missing, an explanation dialog comes first. Confirming it starts
        // the request, and declining it re-enables the photo views so the page is not left locked.
        if (!hasPermission(permissions)) {
            SpannableString spannableString = new SpannableString("云鹿仓申请(读写)权限，相册需要您同意读写权限，否则此功能不可用。");
            // Colours the characters from index 5 up to, but not including, 9: the bracketed part
            // of the message.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            PermissionDialog dialog = new PermissionDialog(_context, spannableString, () -> initPermissions(permissions, permissionResult),
                    () -> {
                        toast("同意相关权限才可使用该功能");
                        enableTakePhoto();
                    });
            dialog.show();
        } else {
            initPermissions(permissions, permissionResult);
        }
    }

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OpenShopStep3PersonalActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returns the part after the last separator. "/sdcard/DCIM/a.jpg" gives "a.jpg", while a bare
     * "a.jpg" splits into one piece and gives "", so the object key ends in a slash.
     */
    public static String getPicNameFromPath(String photoPath) {
        // Backslashes become forward slashes first, so "C:\dir\b.png" also yields "b.png".
        photoPath = photoPath.replaceAll("\\\\", "/");
        String split[] = photoPath.split("/");
        // Trailing separators are dropped by split, so "a/b/" gives "b", not an empty name.
        return split.length > 1 ? split[split.length - 1] : "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Each new intent counts as a return from verification and starts a result query.
        // queryAlipayVerify returns at once if no certify id has been created yet.
        waitAlipayCertify = false;
        queryAlipayVerify();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Checks run in page order and stop at the first failure with a toast. The trimmed values
        // are stored in fields before the checks run.
        if (v == binding.btnNext) {
            name = binding.etName.getText().toString().trim();
            idNum = binding.etId.getText().toString().trim();
            invitationCode = binding.etInvitationCode.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                toast("请输入姓名");
                return;
            }
            if (TextUtils.isEmpty(idNum)) {
                toast("请输入身份证号");
                return;
            }
            // The format check runs only after the emptiness check, so its message is shown only
            // for non-empty input.
            if (!StringUtils.isIdCardNum(idNum)) {
                toast("身份证号格式错误");
                return;
            }
            if (TextUtils.isEmpty(frontPhotoPathOSS)) {
                toast("请上传身份证正面照");
                return;
            }
            if (TextUtils.isEmpty(backPhotoPathOSS)) {
                toast("请上传身份证背面照");
                return;
            }
            // Without the dictionary the request cannot be built. It is requested again, and the
            // user has to tap next again.
            if (dicts == null) {
                toast("未获取到认证信息字典，请稍后重试");
                fetchDictList();
                return;
            }
            ShopCertificationRequest shopCertificationRequest = new ShopCertificationRequest();
            // The new certification is saved as reviewing, unbound, personal, real name under
            // review, and from the app. updateRealname later sends passed for the real name and
            // keeps audit and bind as they are.
            shopCertificationRequest.setAuditStatus(ShopCertificationRequest.AUDITSTATUS_REVIEWING);
            shopCertificationRequest.setBindStatus(ShopCertificationRequest.BINDSTATUS_UNBIND);
            shopCertificationRequest.setType(ShopCertificationRequest.SHOP_TYPE_PERSONAL);
            shopCertificationRequest.setRealName(ShopCertificationRequest.REALNAME_REVIEWING);
            shopCertificationRequest.setSource(ShopCertificationRequest.SOURCE_APP);
            List<ShopCertificationRequest.ListBean> list = new ArrayList<>(5);
            // The dictionary is keyed by the same codes set on each entry (1 to 4 here), and needs
            // entries 1 to 4.
            DictListResponse.Dict nameDict = dicts.get(1);
            ShopCertificationRequest.ListBean nameListBean = new ShopCertificationRequest.ListBean();
            nameListBean.setId(nameDict.getId());
            nameListBean.setTitle(nameDict.getTitle());
            nameListBean.setValue(name);
            nameListBean.setCode(1);
            nameListBean.setType(nameDict.getType());
            list.add(nameListBean);

            DictListResponse.Dict idNumDict = dicts.get(2);
            ShopCertificationRequest.ListBean idNumListBean = new ShopCertificationRequest.ListBean();
            idNumListBean.setId(idNumDict.getId());
            idNumListBean.setTitle(idNumDict.getTitle());
            idNumListBean.setValue(idNum);
            idNumListBean.setCode(2);
            idNumListBean.setType(idNumDict.getType());
            list.add(idNumListBean);

            DictListResponse.Dict frontDict = dicts.get(3);
            ShopCertificationRequest.ListBean frontListBean = new ShopCertificationRequest.ListBean();
            frontListBean.setId(frontDict.getId());
            frontListBean.setTitle(frontDict.getTitle());
            frontListBean.setValue(frontPhotoPathOSS);
            frontListBean.setCode(3);
            frontListBean.setType(frontDict.getType());
            list.add(frontListBean);

            DictListResponse.Dict backDict = dicts.get(4);
            ShopCertificationRequest.ListBean backListBean = new ShopCertificationRequest.ListBean();
            backListBean.setId(backDict.getId());
            backListBean.setTitle(backDict.getTitle());
            backListBean.setValue(backPhotoPathOSS);
            backListBean.setCode(4);
            backListBean.setType(backDict.getType());
            list.add(backListBean);

            // The invitation entry is sent whenever the dictionary defines code 5, even with an
            // empty value.
            DictListResponse.Dict invitationCodeDict = dicts.get(5);
            if(invitationCodeDict!=null){
                ShopCertificationRequest.ListBean invitationCodeBean = new ShopCertificationRequest.ListBean();
                invitationCodeBean.setId(invitationCodeDict.getId());
                invitationCodeBean.setTitle(invitationCodeDict.getTitle());
                invitationCodeBean.setValue(invitationCode);
                invitationCodeBean.setCode(5);
                invitationCodeBean.setType(invitationCodeDict.getType());
                list.add(invitationCodeBean);
            }


            shopCertificationRequest.setList(list);
            showLoading();
            // Disabling next stops a second submit. resetPageStatus enables it on any failure in
            // the chain, and the SDK callback enables it after verification is launched.
            binding.btnNext.setEnabled(false);
            OpenShopInjection.provideSaveShopCertification().executeUseCaseDefault(shopCertificationRequest).subscribe(new Consumer<ShopCertificationResponse>() {
                @Override
                public void accept(ShopCertificationResponse shopCertificationResponse) throws Exception {
                    OpenShopStep3PersonalActivity.this.shopCertificationResponse = shopCertificationResponse;
                    // The save result is kept for initAlipayVerify (store number) and
                    // updateRealname (id). The token refresh uses the cached user's phone number.
                    refreshToken(LoginCacheUtils.getUserInfo().getTel());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Clears the loading state so the user can submit again; that resubmit starts
                    // the whole chain over.
                    resetPageStatus();
                    throwable.printStackTrace();
                    toastNetError(throwable);
                }
            });
        } else if (v == binding.ivIdcardFront) {
            binding.ivIdcardFront.setEnabled(false);
            binding.ivIdcardFront.setClickable(false);
            binding.ivIdcardBack.setEnabled(false);
            binding.ivIdcardBack.setClickable(false);
            selectOrTakePicture(FRONT_REQUEST_CODE);
        } else if (v == binding.ivIdcardBack) {
            binding.ivIdcardFront.setEnabled(false);
            binding.ivIdcardFront.setClickable(false);
            binding.ivIdcardBack.setEnabled(false);
            binding.ivIdcardBack.setClickable(false);
            selectOrTakePicture(BACK_REQUEST_CODE);
        } else if (v == binding.titleLayout.back) {
            onBackPressed();
        }
    }

    /**
     * The chain goes on only after the new token is stored, so the following verification calls
     * run with it.
     */
    private void refreshToken(String tel) {
        OpenShopInjection.provideRefreshToken().executeUseCaseDefault(tel).subscribe(new Consumer<String>() {
            @Override
            public void accept(String token) throws Exception {
                LoginCacheUtils.setToken(token);
                initAlipayVerify();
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

    /**
     * Used by every failure branch of the submit chain and by the SDK callback; it undoes the
     * showLoading and button disable done at submit.
     */
    private void resetPageStatus() {
        dismissLoading();
        binding.btnNext.setEnabled(true);
    }

    private void initAlipayVerify() {
        // Without a store number from the save step, the chain stops quietly and only re-enables
        // the page.
        if (shopCertificationResponse == null || TextUtils.isEmpty(shopCertificationResponse.getStoreNumber())) {
            resetPageStatus();
            return;
        }
        // Read again on each attempt and stored, because goAlipayAppToVerify must pass the same
        // full value to the SDK.
        bizCode = ServiceFactory.build().getBizCode(this);
        // 服务端只需要 "_ALIPAY_SDK" 之前的部分，SDK 使用完整的 bizCode
        String requestBizCode = bizCode;
        if (!TextUtils.isEmpty(requestBizCode)) {
            // Cuts at the first occurrence of "_ALIPAY_SDK": "XYZ_ALIPAY_SDK_9" becomes "XYZ". A
            // value without the marker is sent unchanged.
            int idx = requestBizCode.indexOf("_ALIPAY_SDK");
            if (idx >= 0) {
                requestBizCode = requestBizCode.substring(0, idx);
            }
        }
        // Name and ID are read again from the inputs instead of the fields saved at submit. The
        // last argument is the app-scheme return address handed to the server.
        InitAlipayVerify.RequestValues requestValues = InitAlipayVerify.RequestValues.of(requestBizCode, binding.etName.getText().toString().trim(), binding.etId.getText().toString().trim(),
                shopCertificationResponse.getStoreNumber(), "belbeto://personal_alipay_verify");
        OpenShopInjection.provideInitAlipayVerify().executeUseCaseDefault(requestValues).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                certifyId = s;
                startAlipayVerify();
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

    /**
     * 获取支付宝认证地址
     */
    private void startAlipayVerify() {
        if (TextUtils.isEmpty(certifyId)) {
            resetPageStatus();
            return;
        }
        OpenShopInjection.provideStartAlipayVerify().executeUseCaseDefault(certifyId).subscribe(new Consumer<String>() {
            @Override
            public void accept(String url) throws Exception {
                // Loading is hidden here, but next stays disabled until the SDK callback calls
                // resetPageStatus.
                dismissLoading();
                certifyUrl = url;
                goAlipayAppToVerify();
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

    /**
     * 查询支付宝认证结果
     */
    private void queryAlipayVerify() {
        // Runs only after a certify id exists. A failed check is silent: the loading state hides
        // with no message, and the user can return again to query once more.
        if (TextUtils.isEmpty(certifyId)) {
            return;
        }
        showLoading();
        OpenShopInjection.provideQueryAlipayVerify().executeUseCaseDefault(certifyId).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean verifyPass) throws Exception {
                // A pass moves on to the real-name update, which hides the loading state itself. A
                // failed check hides it here.
                if (verifyPass) {
                    updateRealname();
                } else {
                    dismissLoading();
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
    /**
     * Reached only after a passed query. It relies on shopCertificationResponse from the save step
     * for the store id.
     */
    private void updateRealname(){
        UpdateRealname.RequestValues requestValues = new UpdateRealname.RequestValues();
        requestValues.setRealName(ShopCertificationRequest.REALNAME_PASSED);
        requestValues.setAuditStatus(ShopCertificationRequest.AUDITSTATUS_REVIEWING);
        requestValues.setBindStatus(ShopCertificationRequest.BINDSTATUS_UNBIND);
        // The store id from the save response links this update to the certification created at
        // submit.
        requestValues.setStoreId(shopCertificationResponse.getId());
        OpenShopInjection.provideUpdateRealname().executeUseCaseDefault(requestValues).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                dismissLoading();
                // A false result only hides the loading state, with no message, and the user stays
                // on this page.
                if(aBoolean){
                    gotoBindAlipay();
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
    private void gotoBindAlipay() {
        // Opens step 4 without finishing this activity, so back from step 4 returns here.
        OpenShopStep4PersonalActivity.actionStart(this);
    }

    /**
     * 使用认证地址、certifyId 和 bizCode 启动支付宝认证
     */
    private void goAlipayAppToVerify() {
        if (TextUtils.isEmpty(certifyUrl) || TextUtils.isEmpty(certifyId)) {
            resetPageStatus();
            return;
        }
        // All three values come from earlier steps in the chain: the URL from startAlipayVerify,
        // the id from initAlipayVerify, and the full code before trimming.
        com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
        param.put("url", certifyUrl);
        param.put("certifyId", certifyId);
        param.put("bizCode", bizCode);
        // 支付宝认证
        ServiceFactory.build().startService(this, param, new ICallback() {
            @Override
            public void onResponse(Map<String, String> resultMap) {
                String resultStatus = resultMap.get("resultStatus");
                // The page is re-enabled for every result status before it is checked, so a failed
                // or abandoned verification can be started again with next.
                resetPageStatus();
                System.out.println("alice " + resultStatus);
                // Only "9000" clears the wait flag; "9001" and every other or missing status set
                // it.
                if (android.text.TextUtils.equals("9001", resultStatus)) {
                    waitAlipayCertify = true;
                } else if (android.text.TextUtils.equals("9000", resultStatus)) {
                    // 验证成功
                    waitAlipayCertify = false;
                } else {
                    // 验证失败
                    waitAlipayCertify = true;
                }
            }
        });

    }

    /**
     * Counterpart of the disabling done before a picker opens: makes both ID photo views
     * clickable and enabled again.
     */
    private void enableTakePhoto() {
        binding.ivIdcardFront.setClickable(true);
        binding.ivIdcardFront.setEnabled(true);
        binding.ivIdcardBack.setClickable(true);
        binding.ivIdcardBack.setEnabled(true);
    }
}
