/*
 * Lets the user pick goods categories for a personal shop, shows the margin those picks require,
 * and pays it through the Alipay SDK before opening step 6. renderUI adds one checkable item per
 * category, tagged with its kind id. Each check change is debounced by 500 ms through mHandler,
 * then queryMargin asks the server about the checked ids. Next creates an order, fetches a payment
 * string and runs payV2 on a background thread, whose result returns to mHandler. Status 9000
 * saves the margin info and opens step 6; otherwise waitPay lets the next tap reopen payment
 * without a new order.
 */
package com.obreno.belbeto.openshop.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.alipay.sdk.app.PayTask;
import com.obreno.baselib.activity.BaseActivity;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.OpenShopInjection;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.data.net.response.GoodsKind;
import com.obreno.belbeto.openshop.data.net.response.Margin;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep5PersonalBinding;
import com.obreno.belbeto.openshop.domain.usecase.CreateOrder;
import com.obreno.belbeto.openshop.domain.usecase.PayDeposit;
import com.obreno.belbeto.openshop.domain.usecase.SaveMarginInfo;
import com.obreno.belbeto.openshop.widget.GoodsItemView;
import com.belbeto.util.ListUtil;
import com.norrovio.ios_dialog.iOS_Dialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ==============================================================================
 * <p/>
 * 开店-个人-选择类目和缴纳保证金页面
 * ==============================================================================
 */

public class OpenShopStep5PersonalActivity extends BaseActivity<ActivityOpenShopStep5PersonalBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Message codes for mHandler: a debounced margin query, and a payment result from the pay
     * thread.
     */
    private static final int MSG_QUERY_MARGIN = 1;
    private static final int MSG_PAY = 2;
    /**
     * Margin for the current selection. A reply is stored only if the checked ids still match
     * those it was requested for.
     */
    private Margin margin;
    /**
     * True from the start of a query until the reply for the current selection arrives. Next
     * refuses to act while it is set.
     */
    private boolean queryingMargin;
    /**
     * Order from CreateOrder, reused by PayDeposit and later by SaveMarginInfo.
     */
    private long orderId;
    /**
     * Payment string from the server. goAlipayApp2Pay does nothing while it is empty.
     */
    private String encryptionStr;
    /**
     * Read from the intent, 0 when absent, and passed on to step 6 unchanged.
     */
    private int shopType;

    //待支付
    private boolean waitPay;

    @Override
    public void parseIntent() {
        shopType = getIntent().getIntExtra("shopType", 0);
    }

    //跳转下一步
    private void goNextStep() {
        Intent intent = new Intent();
        intent.setClass(this, OpenShopStep6PersonalActivity.class);
        intent.putExtra("shopType", shopType);
        startActivity(intent);
    }

    private void saveMarginInfo() {
        // Sends the checked kind ids, the order id and the first SKU's price. It runs after a
        // successful payment without waiting for the answer: success is ignored and failure only
        // toasts, as step 6 is opened at the same moment.
        SaveMarginInfo.RequestValues requestValues = SaveMarginInfo.RequestValues.of(getCheckedGoodsId(), 1, orderId, margin.getSkuInfos().get(0).getPrice());
        OpenShopInjection.provideSaveMarginInfo().executeUseCaseDefault(requestValues).subscribe(new Consumer<Boolean>() {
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

    public static void actionStart(Context context, int shopType) {
        Intent starter = new Intent(context, OpenShopStep5PersonalActivity.class);
        starter.putExtra("shopType", shopType);
        context.startActivity(starter);
    }

    //查询所选品类需缴纳的保证金
    private void queryMargin() {
        // Set before the selection is read, so a tap on Next during the request is refused.
        queryingMargin = true;
        // Captured for the callbacks. List.equals compares element by element in order, and since
        // the ids follow the container's child order, an unchanged selection yields an equal list.
        List<Integer> value = getCheckedGoodsId();
        if (!ListUtil.isEmpty(value)) {
            OpenShopInjection.provideGetMargin().executeUseCaseDefault(value).subscribe(new Consumer<Margin>() {
                @Override
                public void accept(Margin margin) throws Exception {
                    // An answer for a selection that has changed since is dropped; the query for
                    // the current selection is still to come.
                    if (!value.equals(getCheckedGoodsId())) {
                        return;
                    }
                    OpenShopStep5PersonalActivity.this.margin = margin;
                    queryingMargin = false;
                    // A null margin, or one without SKUs, is still stored but Next is not enabled.
                    // onClick's own check then reports the failure.
                    if (margin != null && !ListUtil.isEmpty(margin.getSkuInfos())) {
                        binding.btnNext.setEnabled(true);
                        binding.tvMargin.setText("¥" + margin.getSkuInfos().get(0).getPrice());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (!value.equals(getCheckedGoodsId())) {
                        return;
                    }
                    // An error for the current selection ends the query and shows a network toast.
                    queryingMargin = false;
                    throwable.printStackTrace();
                    toastNetError(throwable);
                }
            });
        } else {
            // With nothing checked the query is skipped, Next is disabled and the margin shows
            // zero.
            queryingMargin = false;
            binding.btnNext.setEnabled(false);
            binding.tvMargin.setText("¥0");
        }
    }

    /**
     * Returns null if the container has no children, otherwise the Integer tags of the checked
     * items in child order, which may be an empty list. Each child is cast to GoodsItemView, the
     * type renderUI adds.
     */
    private List<Integer> getCheckedGoodsId() {
        List<Integer> value = null;
        if (binding.container.getChildCount() > 0) {
            value = new ArrayList<>();
            for (int i = 0; i < binding.container.getChildCount(); i++) {
                GoodsItemView itemView = (GoodsItemView) binding.container.getChildAt(i);
                if (itemView.isChecked()) {
                    value.add((Integer) itemView.getTag());
                }
            }
        }
        return value;
    }

    @Override
    public void initView() {
        super.initView();
        // Next stays disabled until a margin query for a non-empty selection succeeds.
        binding.btnNext.setEnabled(false);
        binding.titleLayout.title.setText("开店");
    }

    @Override
    public void initListener() {
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void initData() {
        OpenShopInjection.provideGetGoodsKindList().executeUseCaseDefault(0).subscribe(new Consumer<List<GoodsKind>>() {
            @Override
            public void accept(List<GoodsKind> goodsKinds) throws Exception {
                renderUI(goodsKinds);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                toastNetError(throwable);
            }
        });
    }

    private void renderUI(List<GoodsKind> list) {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        for (GoodsKind goodsKind : list) {
            GoodsItemView itemView = new GoodsItemView(this);
            itemView.setText(goodsKind.getKindName());
            // The kind id tag is what getCheckedGoodsId reads back and sends to the margin query.
            itemView.setTag(goodsKind.getKindId());
            itemView.setOnCheckedChangeListener(this);
            binding.container.addView(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnNext) {
            // A pending debounced message also counts as querying, so a tap within 500 ms of a
            // check change is refused.
            if (mHandler.hasMessages(MSG_QUERY_MARGIN) || queryingMargin) {
                toast("正在查询保证金，请稍后");
                return;
            }
            if (margin == null || ListUtil.isEmpty(margin.getSkuInfos())) {
                toast("保证金获取异常");
                return;
            }
            // Retry after an unfinished payment reuses the existing order and payment string.
            if (waitPay) {
                goAlipayApp2Pay();
                return;
            }
            showLoading();
            binding.btnNext.setEnabled(false);
            // The order uses the margin's goods id and the first SKU's id, the same SKU whose
            // price is shown.
            CreateOrder.RequestValues requestValues = CreateOrder.RequestValues.of(margin.getGoodsId(), 1, margin.getSkuInfos().get(0).getSkuId());
            OpenShopInjection.provideCreateOrder().executeUseCaseDefault(requestValues).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    // Loading stays up and Next stays disabled until the payment request's
                    // callbacks reset the page.
                    orderId = aLong;
                    //支付
                    remotePayDeposit();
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

    private void remotePayDeposit() {
        // Asks for the payment string of orderId for the logged-in user id, parsed as an Integer.
        PayDeposit.RequestValues requestValues = PayDeposit.RequestValues.of(orderId, 3, 0, Integer.valueOf(LoginCacheUtils.getUserId()));
        OpenShopInjection.provideInvokePay().executeUseCaseDefault(requestValues).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                resetPageStatus();
                encryptionStr = s;
                goAlipayApp2Pay();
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

    // 跳转支付宝支付页面
    private void goAlipayApp2Pay() {
        if (TextUtils.isEmpty(encryptionStr)) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OpenShopStep5PersonalActivity.this);
                // payV2 blocks until the user leaves the payment screen, so it runs on this
                // thread. The result map is then posted to the main thread as MSG_PAY.
                Map<String, String> result = alipay.payV2(encryptionStr, true);
                Message msg = new Message();
                msg.what = MSG_PAY;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void onBackPressed() {
        // Same confirm as step 4: back never closes the page directly, and confirming starts the
        // implicit action string without finishing this activity.
        new iOS_Dialog.Builder(this)
                .setMessage("正在开店，确定返回吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", view -> startActivity(new Intent("com.belbeto.main.MainActivity")))
                .show();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step5_personal;
    }


    /**
     * Field initializers run during construction, so this handler exists and is bound to the main
     * thread before any message is posted, even though it is declared last.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_QUERY_MARGIN: {
                    // Runs 500 ms after the last check change, on the main thread where the item
                    // views are read.
                    queryMargin();
                    break;
                }
                case MSG_PAY: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        waitPay = false;
                        saveMarginInfo();
                        goNextStep();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        waitPay = true;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务结果类
     */
    private static class PayResult {
        /**
         * Copied from the raw map by key. With a null map all three stay null, so the status check
         * fails and waitPay is set.
         */
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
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
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo
                    + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // An unpaid order was made for the old selection, so the next tap orders anew.
        waitPay = false;
        // Removing the pending query before posting a new one collapses rapid changes: checks at 0
        // ms and 300 ms give one query at 800 ms covering both items.
        if (mHandler.hasMessages(MSG_QUERY_MARGIN)) {
            mHandler.removeMessages(MSG_QUERY_MARGIN);
        }
        mHandler.sendEmptyMessageDelayed(MSG_QUERY_MARGIN, 500);
    }


}
