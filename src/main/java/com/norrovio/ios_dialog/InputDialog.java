/*
 * Shows a single-line-or-more text input dialog in the iOSDialog theme, with a title, an input box
 * and two buttons. The constructor inflates the dialog_input layout, looks up its views and sizes
 * the window, so every setter can be called right after construction. Each setter returns this for
 * chaining. The button setters attach click handlers that hand the EditText's current text to an
 * OnClickLis and then close the dialog. A button whose setter is never called gets no click
 * handler here.
 */
package com.norrovio.ios_dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 名称：iOS风格输入对話框
 *
 */


public class InputDialog extends Dialog {

    private TextView txt_title;      //标题
    private TextView btn_neg;        //取消按钮
    private TextView btn_pos;        //确定按钮
    private EditText editText;        //输入框

    private Context context;
    private boolean showMsg;


    public InputDialog(Context context) {
        super(context, R.style.iOSDialog);
        this.context = context;
        initView();
    }

    //初始化界面控件
    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        setContentView(view);
        txt_title = view.findViewById(R.id.tv_title);
        btn_neg = view.findViewById(R.id.tv_cancel);
        btn_pos = view.findViewById(R.id.tv_confirm);
        editText = view.findViewById(R.id.et_input);
        // Runs after setContentView. The width is 75% of the screen width in pixels, truncated by
        // the int cast, so a 1080 px screen gives 810.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 0.75F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }


    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public InputDialog setTitle(String title) {
        // Null or empty input falls back to the default 提示 text.
        if (TextUtils.isEmpty(title)) {
            txt_title.setText("提示");
        } else {
            txt_title.setText(title);
        }
        return this;
    }


    /**
     * 设置输入提示
     *
     * @param input
     * @return
     */
    public InputDialog setInputHint(String input) {
        // Null or empty input leaves the hint already set in the layout.
        if (!TextUtils.isEmpty(input)) {
            editText.setHint(input);
        }
        return this;
    }

    /**
     * 设置输入类型
     *
     * @param inputType
     * @return
     */
    public InputDialog setInputType(int inputType) {
        // The value goes straight to EditText, so it takes android.text.InputType flag
        // combinations.
        editText.setInputType(inputType);
        return this;
    }

    /**
     * 设置输入框的行数
     *
     * @param line
     * @return
     */
    public InputDialog setInputLines(int line) {
        // Equal min and max fix the box at exactly that many lines. Zero or a negative count keeps
        // the layout's own line settings.
        if (line > 0) {
            editText.setMinLines(line);
            editText.setMaxLines(line);
        }
        return this;
    }


    /**
     * 设置确定按钮,自定义按钮文字和样式
     *
     * @param str
     * @param listener
     * @return
     */
    public InputDialog setPositiveButton(String str, final OnClickLis listener) {
        if ("".equals(str)) {
            btn_pos.setText("");
        } else {
            btn_pos.setText(str);
        }
        btn_pos.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (listener != null) {
                    // The text is read when the button is clicked, not when the setter ran. The
                    // listener runs before dismiss, and dismiss follows whatever the listener
                    // does, so the listener cannot keep the dialog open.
                    listener.onClick(v, editText.getText().toString());
                }
                dismiss();
            }
        });
        return this;
    }

    /**
     * 设置取消按钮,自定义按钮文字和样式
     *
     * @param str
     * @param listener
     * @return
     */
    public InputDialog setNegativeButton(String str, final OnClickLis listener) {
        if ("".equals(str)) {
            btn_neg.setText("");
        } else {
            btn_neg.setText(str);
        }
        btn_neg.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (listener != null) {
                    listener.onClick(v, editText.getText().toString());
                }
                dismiss();
            }
        });
        return this;
    }


    /**
     * 监听器
     */
    public interface OnClickLis {
        /**
         * input holds the EditText contents at the moment of the click, and may be empty.
         */
        void onClick(View view, String input);
    }

}
