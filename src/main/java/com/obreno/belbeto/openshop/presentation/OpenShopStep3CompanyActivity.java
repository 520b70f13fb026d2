/*
 * Collects a company's shop certification data, uploads the four required images to OSS and
 * submits everything as one certification request, or shows an earlier submission and its review
 * state. initData loads the OSS client and the dict list in the background: uploads need the
 * client, and submission needs the dicts. Tapping an image disables the image views, asks for
 * permissions and opens the Matisse picker. onActivityResult then uploads the chosen file, and its
 * URL lands in one of the four *OSS fields that submission reads. The realname value from the
 * intent decides whether the form starts empty or locked and filled from the server.
 */
package com.obreno.belbeto.openshop.presentation;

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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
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
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationDetail;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep3CompanyBinding;
import com.obreno.belbeto.openshop.domain.usecase.GetDictList;
import com.belbeto.util.ListUtil;
import com.belbeto.util.StringUtils;
import com.jalvivo.third.citypicker.OnCityItemClickListener;
import com.jalvivo.third.citypicker.bean.CityBean;
import com.jalvivo.third.citypicker.bean.DistrictBean;
import com.jalvivo.third.citypicker.bean.ProvinceBean;
import com.jalvivo.third.citypicker.cityjd.JDCityConfig;
import com.jalvivo.third.citypicker.cityjd.JDCityPicker;
import com.norrovio.ios_dialog.iOS_Dialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * One screen that holds the form, the upload state and the review state together. The four local
 * path fields record images picked on this device, and the four *OSS fields hold the URLs that are
 * actually sent. realname tracks the review state and decides what a swipe refresh does.
 */
public class OpenShopStep3CompanyActivity extends BaseActivity<ActivityOpenShopStep3CompanyBinding> implements View.OnClickListener {

    /**
     * Local file path of the picked business licence image. It is set only in onActivityResult and
     * is read by hasInputInfo and upLoadImg.
     */
    private String businessLicensePhotoPath;
    private String openingPermitPhotoPath;
    private String frontPhotoPath;
    private String backPhotoPath;

    /**
     * Client set asynchronously by fetchOss. It stays null until that call succeeds, and
     * onActivityResult checks for null before any upload is started.
     */
    private OSS oss;

    /**
     * URL of the uploaded business licence, or the stored URL put in by refreshUI. Submission
     * checks only these *OSS fields, so an image whose upload has not finished counts as missing.
     */
    private String businessLicensePhotoPathOSS;
    private String openingPermitPhotoPathOSS;
    private String frontPhotoPathOSS;
    private String backPhotoPathOSS;

    /**
     * The four request codes serve two purposes: they are the Matisse result codes, and they are
     * the type argument of upLoadImg. They must stay distinct so that each result and each upload
     * lands in its own image slot.
     */
    private static final int BUSINESS_LICENSE_REQUEST_CODE = 100;
    private static final int OPENING_PERMIT_REQUEST_CODE = 101;
    private static final int FRONT_REQUEST_CODE = 102;
    private static final int BACK_REQUEST_CODE = 103;
    /**
     * Review state taken from the "realname" extra. It is -1 when the extra is absent, which means
     * a fresh form. Otherwise it is compared with the ShopCertificationRequest REALNAME_*
     * constants, and a successful submit or a failed review updates it.
     */
    private int realname;

    /**
     * Dict entries for company certification, keyed 1 to 11 in the order of the submitted list.
     * The field stays null until fetchDictList succeeds.
     */
    private SparseArray<DictListResponse.Dict> dicts;

    /**
     * Reads realname, so parseIntent must already have run. When an earlier submission exists, the
     * form is locked first and then filled in by the detail request.
     */
    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("开店");
        // For any value other than -1, the server record decides the UI. If the record is PASSED,
        // the user goes straight to step 4.
        if (realname != -1) {
            disableAll();
            fetchShopCertificationDetail();
        }
    }

    /**
     * A missing extra yields -1, and the rest of the class treats -1 as "no earlier submission".
     */
    @Override
    public void parseIntent() {
        super.parseIntent();
        realname = getIntent().getIntExtra("realname", -1);
    }

    /**
     * Every clickable view goes through the single onClick below, which tells them apart by
     * identity.
     */
    @Override
    public void initListener() {
        super.initListener();
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.etBusinessLicenseAddress.setOnClickListener(this);
        binding.ivBusinessLicense.setOnClickListener(this);
        binding.ivOpeningPermit.setOnClickListener(this);
        binding.ivIdcardFront.setOnClickListener(this);
        binding.ivIdcardBack.setOnClickListener(this);
        // Pull to refresh only queries the server while a review is pending. For a fresh or
        // rejected form there is nothing to poll, so the spinner is simply stopped after 1000 ms.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (realname == -1 || realname == ShopCertificationRequest.REALNAME_NOTPASS) {
                    binding.refreshLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.refreshLayout.setRefreshing(false);
                        }
                    }, 1000);
                } else if (realname == ShopCertificationRequest.REALNAME_REVIEWING) {
                    //审核中 请求数据
                    fetchShopCertificationStatus();
                }
            }
        });
        binding.refreshLayout.setColorSchemeResources(R.color.color_2B8CFF);
    }

    /**
     * Polls the review result. On PASSED it moves to step 4. On NOTPASS it unlocks the form for
     * editing and resubmission and records the new state in realname, so later refreshes stop
     * polling. Unlike fetchShopCertificationDetail, it does not refill the form, because the
     * fields already hold the submitted values.
     */
    private void fetchShopCertificationStatus() {
        OpenShopInjection.provideGetShopCertification().executeUseCaseDefault().subscribe(new Consumer<ShopCertificationDetail>() {
            @Override
            public void accept(ShopCertificationDetail detail) throws Exception {
                if (detail.getRealName() == ShopCertificationRequest.REALNAME_PASSED) {
                    goNextStep();
                } else if (detail.getRealName() == ShopCertificationRequest.REALNAME_NOTPASS) {
                    realname = ShopCertificationRequest.REALNAME_NOTPASS;
                    enableAll();
                    binding.btnNext.setText("提交审核");
                    new iOS_Dialog.Builder(OpenShopStep3CompanyActivity.this)
                            .setMessage("您提交的资料没有通过审核！").setPositiveButton("知道了", null).build().show();
                }
                // The spinner is stopped for every outcome, including a state that is still
                // reviewing, where nothing else changes.
                binding.refreshLayout.setRefreshing(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On error the spinner is stopped too, and the failure is only printed, with no
                // toast.
                binding.refreshLayout.setRefreshing(false);
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 如果已经填写了信息 就直接查询信息
     */
    private void fetchShopCertificationDetail() {
        // Loads the stored submission. PASSED skips ahead to step 4. Any other state refills the
        // form through refreshUI, and then either unlocks it for editing (NOTPASS) or leaves it
        // locked with the button showing the reviewing label.
        OpenShopInjection.provideGetShopCertification().executeUseCaseDefault().subscribe(new Consumer<ShopCertificationDetail>() {
            @Override
            public void accept(ShopCertificationDetail detail) throws Exception {
                if (detail.getRealName() == ShopCertificationRequest.REALNAME_PASSED) {
                    goNextStep();
                } else {
                    refreshUI(detail);

                    // The form was locked by initView, so only a rejected submission is made
                    // editable again.
                    if (detail.getRealName() == ShopCertificationRequest.REALNAME_NOTPASS) {
                        //审核不过
                        enableAll();
                        binding.btnNext.setText("提交审核");
                        new iOS_Dialog.Builder(OpenShopStep3CompanyActivity.this)
                                .setMessage("您提交的资料没有通过审核！").setPositiveButton("知道了", null).build().show();
                    } else if (detail.getRealName() == ShopCertificationRequest.REALNAME_REVIEWING) {
                        //审核中
                        binding.btnNext.setText("审核中");
                    }
                }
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
     * Starts step 4 without finishing this activity.
     */
    private void goNextStep() {
        OpenShopStep4CompanyActivity.actionStart(this);
    }

    private void refreshUI(ShopCertificationDetail detail) {
        // The verifyMap keys 1 to 11 follow the same order as the dict keys that onClick submits.
        // Putting the stored URLs into the *OSS fields lets the form be resubmitted without
        // picking the images again. The local path fields stay null, so hasInputInfo does not
        // count this prefilled data.
        if (!ListUtil.isEmpty(detail.getVerifyMap())) {
            binding.etCompanyName.setText(detail.getVerifyMap().get(1).getValue());
            binding.etUscc.setText(detail.getVerifyMap().get(2).getValue());
            String businessLicenseUrl = detail.getVerifyMap().get(3).getValue();
            Glide.with(this).load(businessLicenseUrl).into(binding.ivBusinessLicense);
            binding.ivBusinessLicense.setBackground(null);
            businessLicensePhotoPathOSS = businessLicenseUrl;

            binding.etBusinessLicenseAddress.setText(detail.getVerifyMap().get(4).getValue());
            binding.etBusinessLicenseAddress.setTag(detail.getVerifyMap().get(4).getValue());
            binding.etBusinessLicenseDetailAddress.setText(detail.getVerifyMap().get(5).getValue());
            String openingPermitUrl = detail.getVerifyMap().get(6).getValue();
            Glide.with(this).load(openingPermitUrl).into(binding.ivOpeningPermit);
            binding.ivOpeningPermit.setBackground(null);
            openingPermitPhotoPathOSS = openingPermitUrl;

            binding.etLegalPerson.setText(detail.getVerifyMap().get(7).getValue());
            binding.etLegalPersonId.setText(detail.getVerifyMap().get(8).getValue());

            String idcardFrontUrl = detail.getVerifyMap().get(9).getValue();
            Glide.with(this).load(idcardFrontUrl).into(binding.ivIdcardFront);
            binding.ivIdcardFront.setBackground(null);
            frontPhotoPathOSS = idcardFrontUrl;
            String idcardBackUrl = detail.getVerifyMap().get(10).getValue();
            Glide.with(this).load(idcardBackUrl).into(binding.ivIdcardBack);
            binding.ivIdcardBack.setBackground(null);
            backPhotoPathOSS = idcardBackUrl;
            binding.etInvitationCode.setText(detail.getVerifyMap().get(11).getValue());
        }
    }

    @Override
    public void initData() {
        super.initData();
        fetchOss();
        fetchDictList();
    }

    /**
     * Fetches the OSS client once at start. onActivityResult calls it again when a pick arrives
     * while the client is still null.
     */
    private void fetchOss() {
        OpenShopInjection.provideGetOSS().executeUseCaseDefault().subscribe(new Consumer<OSS>() {
            @Override
            public void accept(OSS oss1) throws Exception {
                oss = oss1;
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
     * Requests the dict entries for the company certification type. The result replaces dicts
     * wholesale, and onClick calls this again when submission finds dicts still null.
     */
    private void fetchDictList() {
        GetDictList.RequestValues values = new GetDictList.RequestValues();
        values.setType(GetDictList.QI_YE_REN_ZHENG);//企业用户
        OpenShopInjection.provideGetDictList().executeUseCaseDefault(values).subscribe(new Consumer<SparseArray<DictListResponse.Dict>>() {
            @Override
            public void accept(SparseArray<DictListResponse.Dict> dictSparseArray) throws Exception {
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
     * Leaving with unsaved input asks for confirmation first. The confirm action opens the main
     * screen through an implicit intent action string and does not call finish here. Without
     * input, normal back handling applies.
     */
    @Override
    public void onBackPressed() {
        if (hasInputInfo()) {
            new iOS_Dialog.Builder(this).setMessage("正在开店，确定返回吗？").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
                startActivity(new Intent("com.belbeto.main.MainActivity"));
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * True as soon as any form text or any locally picked image exists. The invitation code and
     * the *OSS URLs are not checked, so a form holding only those counts as empty.
     */
    private boolean hasInputInfo() {
        if (!TextUtils.isEmpty(binding.etCompanyName.getText().toString()))
            return true;
        if (!TextUtils.isEmpty(binding.etUscc.getText().toString()))
            return true;
        // Local paths are set only by a pick in this session, never by refreshUI.
        if (frontPhotoPath != null || backPhotoPath != null || businessLicensePhotoPath != null || openingPermitPhotoPath != null)
            return true;
        if (!TextUtils.isEmpty(binding.etBusinessLicenseAddress.getText().toString()))
            return true;
        if (!TextUtils.isEmpty(binding.etBusinessLicenseDetailAddress.getText().toString()))
            return true;
        if (!TextUtils.isEmpty(binding.etLegalPerson.getText().toString()))
            return true;
        if (!TextUtils.isEmpty(binding.etLegalPersonId.getText().toString()))
            return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The order of the checks matters. The missing-client check runs before the
        // cancelled-picker check, so even a cancelled pick triggers the retry when the client is
        // null. In both cases enableTakePhoto undoes the lock that onClick applied before the
        // picker opened.
        super.onActivityResult(requestCode, resultCode, data);
        // Without an OSS client the picked image is not used at all. The client is requested
        // again, and the image views are re-enabled so that the user can pick the image again.
        if (oss == null) {
            toast("未获取到OSS服务，清稍后重试.");
            fetchOss();
            enableTakePhoto();
            return;
        }
        if (data == null) {
            enableTakePhoto();
            return;
        }
        if (resultCode == RESULT_OK) {
            // Matisse is configured with maxSelectable(1), so the first path is the only one.
            String path = Matisse.obtainPathResult(data).get(0);
            // The request code picks the slot. Each branch stores the local path, previews it,
            // clears the placeholder background and starts the upload under the same code.
            if (requestCode == FRONT_REQUEST_CODE) {
                frontPhotoPath = path;
                Glide.with(this).load(frontPhotoPath).into(binding.ivIdcardFront);
                binding.ivIdcardFront.setBackground(null);
                upLoadImg(frontPhotoPath, FRONT_REQUEST_CODE);
            } else if (requestCode == BACK_REQUEST_CODE) {
                backPhotoPath = path;
                Glide.with(this).load(backPhotoPath).into(binding.ivIdcardBack);
                binding.ivIdcardBack.setBackground(null);
                upLoadImg(backPhotoPath, BACK_REQUEST_CODE);
            } else if (requestCode == BUSINESS_LICENSE_REQUEST_CODE) {
                businessLicensePhotoPath = path;
                Glide.with(this).load(businessLicensePhotoPath).into(binding.ivBusinessLicense);
                binding.ivBusinessLicense.setBackground(null);
                upLoadImg(businessLicensePhotoPath, BUSINESS_LICENSE_REQUEST_CODE);
            } else if (requestCode == OPENING_PERMIT_REQUEST_CODE) {
                openingPermitPhotoPath = path;
                Glide.with(this).load(openingPermitPhotoPath).into(binding.ivOpeningPermit);
                binding.ivOpeningPermit.setBackground(null);
                upLoadImg(openingPermitPhotoPath, OPENING_PERMIT_REQUEST_CODE);
            }
        }
    }

    /**
     * Uploads one local file to OSS and, on success, stores the object's public URL in the *OSS
     * field chosen by type. The object key is the user id, a slash and the file name, for example
     * "42/x.jpg". Two files with the same name from the same user therefore map to the same key.
     */
    private void upLoadImg(String path, int type) {

        PutObjectRequest put = new PutObjectRequest("shyximages", LoginCacheUtils.getUserId() + "/" + getPicNameFromPath(path), path);

        // The progress label stays visible until one of the two completion callbacks hides it. The
        // progress callback itself does nothing.
        binding.progressTv.setVisibility(View.VISIBLE);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }
        });

        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Builds the public URL from the bucket and the key of the finished request. The
                // URL is stored in its field before any UI work is posted.
                String url = oss.presignPublicObjectURL("shyximages", request.getObjectKey());
                if (type == FRONT_REQUEST_CODE) {
                    frontPhotoPathOSS = url;
                } else if (type == BACK_REQUEST_CODE) {
                    backPhotoPathOSS = url;
                } else if (type == BUSINESS_LICENSE_REQUEST_CODE) {
                    businessLicensePhotoPathOSS = url;
                } else if (type == OPENING_PERMIT_REQUEST_CODE) {
                    openingPermitPhotoPathOSS = url;
                }
                // View changes must run on the main thread. Re-enabling the image views here ends
                // the lock that was taken before the picker opened.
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
                // Client-side errors are only printed. Only a service error's code is shown to the
                // user.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                // Like onSuccess, this callback runs on a background thread.
                runOnUiThread(() -> {
                    binding.progressTv.setVisibility(View.GONE);
                    enableTakePhoto();
                    if (serviceException != null) {
                        toast(serviceException.getErrorCode());
                    }
                });
            }
        });
    }

    /**
     * Opens the image picker under requestCode once the storage and camera permissions are
     * granted. If they are missing, an explanation dialog comes first. Every path that does not
     * open the picker calls enableTakePhoto, so the image views do not stay locked.
     */
    private void selectOrTakePicture(int requestCode) {
        String[] permissions = new String[]{
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        PermissionResult permissionResult = new PermissionResult() {
            @Override
            public void onSuccess() {
                // The picker offers gallery images and camera capture, with one image at most.
                // Capture uses a FileProvider whose authority is the package name plus
                // ".fileprovider", so the manifest must declare a provider with that authority.
                Matisse.from(OpenShopStep3CompanyActivity.this)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(1)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider", "obreno"))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new MyGlideEngine())
                        .forResult(requestCode);
            }

            @Override
            public void onFailure() {
                initPermissions(permissions, this);
            }

            @Override
            public void onFailureWithNeverAsk() {
                toast("为了使用此功能，需要您去设置中开启读写权限");
                enableTakePhoto();
            }
        };
        if (!hasPermission(permissions)) {
            SpannableString spannableStr = new SpannableString("示例店申请(读写)权限，相册需要您同意读写权限，否则此功能不可用。");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0099EE"));
            // Colours the characters at indexes 5 to 8 of the message.
            spannableStr.setSpan(span, 5, 9, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            new PermissionDialog(_context, spannableStr, () -> initPermissions(permissions, permissionResult),
                    () -> {
                        toast("同意相关权限才可使用该功能");
                        enableTakePhoto();
                    }).show();
        } else {
            initPermissions(permissions, permissionResult);
        }
    }

    /**
     * Entry point for this screen. Pass -1 for a fresh form, or a REALNAME_* state to load and
     * show the stored submission.
     */
    public static void actionStart(Context context, int realname) {
        Intent intent = new Intent(context, OpenShopStep3CompanyActivity.class);
        intent.putExtra("realname", realname);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step3_company;
    }

    /**
     * Returns the last path segment after backslashes are normalised to slashes. For example,
     * "/storage/DCIM/x.jpg" splits into "", "storage", "DCIM" and "x.jpg", which gives "x.jpg". A
     * path with no separator at all, such as "x.jpg", returns an empty string.
     */
    public static String getPicNameFromPath(String path) {
        // The regex "\\\\" matches one literal backslash, so Windows-style separators are split as
        // well.
        String replace = path.replaceAll("\\\\", "/");
        String[] split = replace.split("/");
        String picName = "";
        if (split.length > 1) {
            picName = split[split.length - 1];
        }
        return picName;
    }

    @Override
    public void onClick(View v) {
        // Submit. The checks run in form order and the first failure shows a toast and returns, so
        // only one problem is reported per tap. The ID number is checked for emptiness before its
        // format.
        if (v == binding.btnNext) {
            //提交验证
            String company = binding.etCompanyName.getText().toString().trim();
            String usCode = binding.etUscc.getText().toString().trim();
            String address = binding.etBusinessLicenseAddress.getText().toString().trim();
            String fullAddress = binding.etBusinessLicenseDetailAddress.getText().toString().trim();
            String peopleName = binding.etLegalPerson.getText().toString().trim();
            String peopleIdCard = binding.etLegalPersonId.getText().toString().trim();
            String invitationCode = binding.etInvitationCode.getText().toString().trim();
            if (TextUtils.isEmpty(company)) {
                toast("请填写企业名称");
                return;
            }
            if (TextUtils.isEmpty(usCode)) {
                toast("请填写社会统一信用代码");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                toast("请填写您的营业执照所在地");
                return;
            }
            if (TextUtils.isEmpty(fullAddress)) {
                toast("请填写您的营业执照详细地址");
                return;
            }
            if (TextUtils.isEmpty(peopleName)) {
                toast("请填写企业法人姓名");
                return;
            }
            if (TextUtils.isEmpty(peopleIdCard)) {
                toast("请填写企业法人身份证");

                return;
            }
            if (!StringUtils.isIdCardNum(peopleIdCard)) {
                toast("企业法人身份证号格式错误");
                return;
            }
            // The four image checks read the uploaded URLs, not the local paths. A picked image
            // whose upload failed or is still running blocks submission here.
            if (TextUtils.isEmpty(businessLicensePhotoPathOSS)) {
                toast("请上传营业执照");
                return;
            }
            if (TextUtils.isEmpty(openingPermitPhotoPathOSS)) {
                toast("请上传银行开户许可证电子版");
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

            // Without the dict list the request cannot be built. It is requested again, and the
            // user has to submit again.
            if (dicts == null) {
                toast("未获取到认证信息字典，请稍后重试");
                fetchDictList();
                return;
            }

            // A new submission always starts in the reviewing state as an unbound company shop
            // from the app. Resubmitting after a rejection sends the same values.
            ShopCertificationRequest request = new ShopCertificationRequest();
            request.setAuditStatus(ShopCertificationRequest.AUDITSTATUS_REVIEWING);
            request.setBindStatus(ShopCertificationRequest.BINDSTATUS_UNBIND);
            request.setType(ShopCertificationRequest.SHOP_TYPE_COMPANY);
            request.setRealName(ShopCertificationRequest.REALNAME_REVIEWING);
            request.setSource(ShopCertificationRequest.SOURCE_APP);
            // Eleven entries, one per dict key. The list order must match the keys 1 to 11.
            List<ShopCertificationRequest.ListBean> list = new ArrayList<>(11);
            //1 企业名称
            {
                // Each block below copies the id, title, code and type of one dict entry and adds
                // the user's value. Keys 1 to 11 are added in order.
                DictListResponse.Dict dict = dicts.get(1);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(company);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //2 统一社会信用代码
            {
                DictListResponse.Dict dict = dicts.get(2);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(usCode);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //3 营业执照
            {
                DictListResponse.Dict dict = dicts.get(3);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(businessLicensePhotoPathOSS);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //4 营业执照所在地
            {
                DictListResponse.Dict dict = dicts.get(4);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                // The value sent here is the id string stored in the view's tag, not the visible
                // text. The city picker's onSelected and refreshUI set that tag.
                listBean.setValue((String) binding.etBusinessLicenseAddress.getTag());
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //5 营业执照详细地址
            {
                DictListResponse.Dict dict = dicts.get(5);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(fullAddress);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //6 银行开户许可证
            {
                DictListResponse.Dict dict = dicts.get(6);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(openingPermitPhotoPathOSS);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //7 法人姓名
            {
                DictListResponse.Dict dict = dicts.get(7);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(peopleName);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //8 法人身份证
            {
                DictListResponse.Dict dict = dicts.get(8);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(peopleIdCard);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //9 身份证正面
            {
                DictListResponse.Dict dict = dicts.get(9);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(frontPhotoPathOSS);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //10 身份证反面
            {
                DictListResponse.Dict dict = dicts.get(10);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(backPhotoPathOSS);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }
            //11 邀请码
            {
                DictListResponse.Dict dict = dicts.get(11);
                ShopCertificationRequest.ListBean listBean = new ShopCertificationRequest.ListBean();
                listBean.setId(dict.getId());
                listBean.setTitle(dict.getTitle());
                listBean.setValue(invitationCode);
                listBean.setCode(dict.getCode());
                listBean.setType(dict.getType());
                list.add(listBean);
            }

            request.setList(list);
            // The button is disabled while the request runs, so it cannot be submitted twice.
            // resetPageStatus enables it again on failure.
            showLoading();
            binding.btnNext.setEnabled(false);
            OpenShopInjection.provideSaveShopCertification().executeUseCaseDefault(request).subscribe(new Consumer<ShopCertificationResponse>() {
                @Override
                public void accept(ShopCertificationResponse response) throws Exception {
                    new iOS_Dialog.Builder(OpenShopStep3CompanyActivity.this)
                            .setMessage("开店认证信息已提交，请等待一个工作日人工审核处理").setPositiveButton("知道了", null).build().show();
                    dismissLoading();
                    // After success the whole form is locked, and realname becomes REVIEWING, so
                    // pull to refresh now polls the review result.
                    disableAll();
                    realname = ShopCertificationRequest.REALNAME_REVIEWING;
                    binding.btnNext.setText("审核中");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    resetPageStatus();
                    throwable.printStackTrace();
                    toastNetError(throwable);
                }
            });

        } else if (v == binding.ivIdcardFront) {
            // The image views are locked before the permission flow starts, and every exit path of
            // that flow unlocks them again.
            disableTakePhoto();
            selectOrTakePicture(FRONT_REQUEST_CODE);
        } else if (v == binding.ivIdcardBack) {
            disableTakePhoto();
            selectOrTakePicture(BACK_REQUEST_CODE);
        } else if (v == binding.ivBusinessLicense) {
            disableTakePhoto();
            selectOrTakePicture(BUSINESS_LICENSE_REQUEST_CODE);
        } else if (v == binding.ivOpeningPermit) {
            disableTakePhoto();
            selectOrTakePicture(OPENING_PERMIT_REQUEST_CODE);
        } else if (v == binding.titleLayout.back) {
            onBackPressed();
        } else if (v == binding.etBusinessLicenseAddress) {
            JDCityPicker cityPicker = new JDCityPicker();
            JDCityConfig cityConfig = new JDCityConfig.Builder().build();
            cityConfig.setShowType(JDCityConfig.ShowType.PRO_CITY_DIS);
            cityPicker.init(this);
            cityPicker.setConfig(cityConfig);
            cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    // The visible text joins the names with spaces, and the tag joins the ids with
                    // percent signs. For ids p, c and d the text is "P C D" and the tag is
                    // "p%c%d". Submission sends the tag, so the two must always be set together.
                    binding.etBusinessLicenseAddress.setText(String.format("%s %s %s", province.getName(), city.getName(), district.getName()));
                    binding.etBusinessLicenseAddress.setTag(String.format("%s%%%s%%%s", province.getId(), city.getId(), district.getId()));
                }

                @Override
                public void onCancel() {
                }
            });
            cityPicker.showCityPicker();
        }
    }

    /**
     * Unlocks every input and the submit button for a new or rejected form. It uses setEnabled
     * only, which is enough to stop touch clicks from reaching onClick.
     */
    private void enableAll() {
        binding.etCompanyName.setEnabled(true);
        binding.etUscc.setEnabled(true);
        binding.ivBusinessLicense.setEnabled(true);
        binding.etBusinessLicenseAddress.setEnabled(true);
        binding.etBusinessLicenseDetailAddress.setEnabled(true);
        binding.ivOpeningPermit.setEnabled(true);
        binding.etLegalPerson.setEnabled(true);
        binding.etLegalPersonId.setEnabled(true);
        binding.ivIdcardFront.setEnabled(true);
        binding.ivIdcardBack.setEnabled(true);
        binding.etInvitationCode.setEnabled(true);
        binding.btnNext.setEnabled(true);
    }

    /**
     * Locks every input and the submit button while a submission is under review or has just been
     * sent.
     */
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

    /**
     * The image views are made both unclickable and disabled before a picker opens, so a second
     * tap cannot start another pick. enableTakePhoto re-enables them when the picker is cancelled,
     * when the permissions are refused, when there is no OSS client or after an upload ends.
     */
    private void disableTakePhoto() {
        binding.ivBusinessLicense.setClickable(false);
        binding.ivBusinessLicense.setEnabled(false);
        binding.ivOpeningPermit.setClickable(false);
        binding.ivOpeningPermit.setEnabled(false);
        binding.ivIdcardFront.setClickable(false);
        binding.ivIdcardFront.setEnabled(false);
        binding.ivIdcardBack.setClickable(false);
        binding.ivIdcardBack.setEnabled(false);
    }

    /**
     * Reverses disableTakePhoto for all four image views. It also re-enables them when disableAll
     * had locked them, which is safe only because no pick can start while the form is locked.
     */
    private void enableTakePhoto() {
        binding.ivBusinessLicense.setClickable(true);
        binding.ivBusinessLicense.setEnabled(true);
        binding.ivOpeningPermit.setClickable(true);
        binding.ivOpeningPermit.setEnabled(true);
        binding.ivIdcardFront.setClickable(true);
        binding.ivIdcardFront.setEnabled(true);
        binding.ivIdcardBack.setClickable(true);
        binding.ivIdcardBack.setEnabled(true);
    }

    /**
     * Failure path of submission: the loading indicator is removed and the button can be pressed
     * again. The form fields keep their values.
     */
    private void resetPageStatus() {
        dismissLoading();
        binding.btnNext.setEnabled(true);
    }
}
