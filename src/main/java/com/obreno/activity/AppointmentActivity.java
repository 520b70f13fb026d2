/*
 * Shows the appointment screen, where the back icon closes it and the radio group decides which of
 * the line1 and line2 views is visible for the selected appointment type.
 */
package com.obreno.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obreno.baselib.activity.BaseActivity;
import com.obreno.obreno.R;
import com.obreno.obreno.databinding.ActivityAppointmentBinding;

public class AppointmentActivity extends BaseActivity<ActivityAppointmentBinding> {

    @Override
    public void initListener() {
        super.initListener();
        binding.backIv.setOnClickListener(view -> finish());
        // customized_rb hides both lines, photography_rb shows only line1 and presale_rb shows
        // only line2; any other checked id leaves the visibility unchanged.
        binding.appointmentRg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.customized_rb:
                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                    break;
                case R.id.photography_rb:
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.line2.setVisibility(View.GONE);
                    break;
                case R.id.presale_rb:
                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.VISIBLE);
                    break;
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Starts the screen with a plain explicit Intent and no extras, so callers pass no data.
     */
    public static void actionStart(Context context){
        context.startActivity(new Intent(context,AppointmentActivity.class));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_appointment;
    }
}
