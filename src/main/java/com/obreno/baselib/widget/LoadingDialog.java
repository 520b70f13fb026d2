/*
 * Builds a modal progress dialog in code, without a layout file: a vertical box holds a spinner
 * above a text line, and the text can be swapped while the dialog shows.
 */
package com.obreno.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obreno.baselib.R;
import com.belbeto.util.ScreenUtils;

/**
 * A spinner with a message below it, in a small rounded box.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context, R.style.iOSDialog);
        setCancelable(cancelable);
        // Touches outside never close it; only back can, and only when cancelable is true.
        setCanceledOnTouchOutside(false);
        // 20dp of padding is converted to pixels once and reused, with the full value around the
        // box and half of it between the spinner and the text.
        int padding = ScreenUtils.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundResource(R.drawable.shape_dialog_ios);
        layout.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setText("加载中...");
        messageView.setPadding(0, padding / 2, 0, 0);
        layout.addView(messageView);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
