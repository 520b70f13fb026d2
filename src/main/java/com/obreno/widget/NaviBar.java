/*
 * A FrameLayout holding one square back icon, vertically centred at its start edge, whose click
 * handler the owner sets.
 */
package com.obreno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obreno.obreno.R;

/**
 * Top bar of the login screen: a back button at its left edge.
 */
public class NaviBar extends FrameLayout {
    private final ImageView leftBtn;

    public NaviBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48 dp in pixels; at density 3.0 this is 144.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        leftBtn = new ImageView(context);
        leftBtn.setScaleType(ImageView.ScaleType.CENTER);
        leftBtn.setImageResource(R.drawable.abc_ic_ab_back_material);
        leftBtn.setContentDescription("返回");
        addView(leftBtn, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));
    }

    /**
     * Only the icon receives the listener, not the whole bar.
     */
    public void setOnLeftBtnClickListener(OnClickListener listener) {
        leftBtn.setOnClickListener(listener);
    }
}
