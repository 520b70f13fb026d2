/*
 * First screen of the open-shop flow: the user picks a personal or company shop type, confirms in
 * a dialog, and moves on to step two with that type. The choice lives in one boolean. The two row
 * click handlers flip it and mirror it onto the two radio images. The next button reads it only
 * when the dialog's positive button is tapped.
 */
package com.obreno.belbeto.openshop.presentation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.belbeto.openshop.R;
import com.obreno.belbeto.openshop.databinding.ActivityOpenShopStep1Binding;
import com.norrovio.ios_dialog.iOS_Dialog;

public class OpenShopStep1Activity extends BaseActivity<ActivityOpenShopStep1Binding> {

    /**
     * True means personal. It starts true, so tapping next without touching either row opens step
     * two with "person".
     */
    private boolean personalChecked = true;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, OpenShopStep1Activity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_open_shop_step1;
    }

    @Override
    public void initView() {
        super.initView();
        binding.titleLayout.title.setText("开店");
    }

    @Override
    public void onBackPressed() {
        // Hides any loading indicator before the default back handling runs. The title bar's back
        // button routes through here too.
        dismissLoading();
        super.onBackPressed();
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

        binding.rlPersonal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The early return skips redundant image updates when the personal row is already
                // selected. The company handler mirrors this with the opposite test.
                if (personalChecked) return;
                personalChecked = true;
                binding.radioPersonal.setImageResource(R.mipmap.ic_checked);
                binding.radioCompany.setImageResource(R.mipmap.ic_unchecked);
            }
        });

        binding.rlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!personalChecked) return;
                personalChecked = false;
                binding.radioPersonal.setImageResource(R.mipmap.ic_unchecked);
                binding.radioCompany.setImageResource(R.mipmap.ic_checked);
            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog warns that the shop type cannot be changed once the details are
                // submitted. The negative button has no listener, so only the positive one
                // continues. It maps the boolean to "person" or "legal" at tap time.
                new iOS_Dialog.Builder(OpenShopStep1Activity.this)
                        .setMessage("请注意资料一旦提交将无法变更店铺类型，您确定继续吗？")
                        .setNegativeButton("我再想想", null)
                        .setPositiveButton("继续", new iOS_Dialog.OnClickLis() {
                            @Override
                            public void onClick(View view) {
                                if (personalChecked) {
                                    OpenShopStep2Activity.actionStart(OpenShopStep1Activity.this, "person");
                                } else {
                                    OpenShopStep2Activity.actionStart(OpenShopStep1Activity.this, "legal");
                                }
                            }
                        }).build().show();
            }
        });
    }
}
