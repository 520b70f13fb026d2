// Stand-in for the verification-code input view library (not served by the registries): a row of
// 6 boxes fed by one see-through EditText (child 0, digits only, at most 6). Every change calls
// onInput(); filling the last box calls onComplete(code). Tapping the row focuses the EditText.
package com.wynsbin.vciv;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerificationCodeInputView extends LinearLayout {
    private static final int BOXES = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final EditText input;
    private final TextView[] boxes = new TextView[BOXES];
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the view's own XML attributes, so it always shows six boxes, 48 dp
     * high, with 22 sp black text on light grey. The library instead takes the count, size and
     * colours from its vciv_ attributes.
     */
    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(BOXES)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setAlpha(0f);
        addView(input, new LayoutParams(1, 1));
        for (int i = 0; i < BOXES; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.BLACK);
            box.setBackgroundColor(0xFFF2F2F2);
            LayoutParams lp = new LayoutParams(0, dp(48), 1f);
            lp.setMargins(dp(4), 0, dp(4), 0);
            addView(box, lp);
            boxes[i] = box;
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString();
                for (int i = 0; i < BOXES; i++) {
                    boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
                }
                if (listener != null) {
                    listener.onInput();
                    if (code.length() == BOXES) listener.onComplete(code);
                }
            }
        });
        setOnClickListener(v -> {
            input.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) imm.showSoftInput(input, 0);
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void clearCode() {
        input.setText("");
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
