/*
 * Shop-opening step that reads the shop type from the launching intent and forwards it to
 * SetShopActivity when next is tapped. The title back button and system back both open a
 * confirmation dialog whose confirm button starts the main screen.
 */
package com.obreno.belbeto.openshop.presentation;

import android.content.Intent;
import android.view.View;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep6PersonalBinding;
import com.norrovio.ios_dialog.iOS_Dialog;

public class OpenShopStep6PersonalActivity extends BaseActivity<ActivityOpenShopStep6PersonalBinding> implements View.OnClickListener {

    private int shopType;//店铺类型 1:个人店铺 2:企业店铺

    @Override
    public void parseIntent() {
        // The default is 0 when the extra is missing, and SetShopActivity treats 0 as edit mode.
        shopType = getIntent().getIntExtra("shopType",0);
    }

    @Override
    public void initView() {
        binding.titleLayout.title.setText("开店");
    }

    @Override
    public void initListener() {
        binding.titleLayout.back.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.titleLayout.back) {
            onBackPressed();
        }else if (v == binding.btnNext) {
            SetShopActivity.actionStart(this, shopType);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called here, so back only shows the dialog, and only
        // its confirm button leaves, starting the main screen by intent action.
        new iOS_Dialog.Builder(this)
                .setMessage("正在开店，确定返回吗？")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", view -> startActivity(new Intent("com.belbeto.main.MainActivity")))
                .show();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step6_personal;
    }
}
