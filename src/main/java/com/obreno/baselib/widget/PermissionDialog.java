/*
 * Shows a two-button consent prompt built from the dialog_ios layout. The title and button labels
 * are fixed in code, and the window is sized to three quarters of the screen width.
 */
package com.obreno.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.obreno.baselib.R;

/**
 * Explains a permission before the system asks for it: the message (spans kept) with 拒绝 and 同意.
 * Either button dismisses the dialog first and then runs its action.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(Context context, CharSequence message, Runnable agree, Runnable refuse) {
        super(context, R.style.iOSDialog);
        View view = View.inflate(context, R.layout.dialog_ios, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText("权限申请");
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        TextView refuseView = view.findViewById(R.id.tv_cancel);
        TextView agreeView = view.findViewById(R.id.tv_confirm);
        refuseView.setText("拒绝");
        agreeView.setText("同意");
        // dismiss runs before the action, so an action that opens the system permission request or
        // another dialog starts with this one gone. Neither Runnable may be null, since each is
        // run without a check.
        refuseView.setOnClickListener(v -> {
            dismiss();
            refuse.run();
        });
        agreeView.setOnClickListener(v -> {
            dismiss();
            agree.run();
        });
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, a 1080-pixel-wide screen gives an 810-pixel dialog, and the height follows
        // the content.
        params.width = (int) (metrics.widthPixels * 0.75F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
