/*
 * Checkbox styled as a selectable goods chip: the check box button is removed so the checked state
 * shows only through the background and text color selectors.
 */
package com.obreno.belbeto.openshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.obreno.belbeto.openshop.R;
import com.belbeto.util.ScreenUtils;

public class GoodsItemView extends AppCompatCheckBox {

    public GoodsItemView(Context context) {
        this(context, null);
    }

    public GoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClickable(true);

        // Without font padding the height is the text plus the 8dp padding below.
        setIncludeFontPadding(false);

        setButtonDrawable(null);
        setBackgroundResource(R.drawable.selector_goods_item);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        setTextColor(ContextCompat.getColorStateList(context, R.color.color_selector_goods_item));

        // Sizes are in dp, converted to pixels for this screen: 20dp left and right, 8dp top and
        // bottom.
        setPadding(ScreenUtils.dip2px(context, 20), ScreenUtils.dip2px(context, 8),
                ScreenUtils.dip2px(context, 20), ScreenUtils.dip2px(context, 8));

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ScreenUtils.dip2px(context, 13);
        layoutParams.bottomMargin = ScreenUtils.dip2px(context, 8);

        // These margins apply when the view is added in code without params; inflation from XML
        // replaces them with the layout's own.
        setLayoutParams(layoutParams);
    }
}
