/*
 * Second open-shop screen: it shows a seller agreement in a WebView and lets the user continue
 * only once the read checkbox is ticked. The shop type arrives as the "type" intent extra from
 * step one. On next, "person" leads to the personal step-three screen, and any other value,
 * including null, leads to the company one.
 */
package com.obreno.belbeto.openshop.presentation;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep2Binding;

public class OpenShopStep2Activity extends BaseActivity<ActivityOpenShopStep2Binding> {

    private String type;

    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, OpenShopStep2Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step2;
    }

    @Override
    public void parseIntent() {
        // getStringExtra returns null when the extra is missing, which the next handler treats the
        // same as a company shop.
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("开店");
        // JavaScript is enabled for the agreement page that initData loads.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.titleLayout.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.cbRead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Button enablement follows the checkbox both ways, so unticking disables next
                // again.
                binding.btnNext.setEnabled(isChecked);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(type, "person")) {
                    OpenShopStep3PersonalActivity.actionStart(OpenShopStep2Activity.this);
                } else {
                    // Unlike the personal path, the company screen takes an extra int argument,
                    // here -1.
                    OpenShopStep3CompanyActivity.actionStart(OpenShopStep2Activity.this, -1);
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Loads the seller agreement page into the WebView whose settings initView configured.
        binding.webView.loadUrl("https://shop-platform.example/sellerAgreement/index.html");
    }
}
