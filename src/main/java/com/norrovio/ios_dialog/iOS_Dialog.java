/*
 * Shows a title, a message and up to two buttons in the iOSDialog theme, configured only through
 * the nested Builder. The private constructor copies the builder's fields and builds the view in
 * contentView. It then sizes the window to 75% of the screen width with wrap-content height.
 * Cancelable and the dismiss listener are applied only when the builder set them. A button with
 * neither text nor listener is hidden, together with the shared divider. Clicking a visible button
 * closes the dialog first and then calls that button's listener.
 */
package com.norrovio.ios_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 名称：iOS风格对話框
 *
 */
public class iOS_Dialog extends Dialog {
    private Context mContext;
    private String mTitle;
    private String mMessage;
    private String mNegativeText;
    private String mPositiveText;
    private OnClickLis mNegativeClickLis;
    private OnClickLis mPositiveClickLis;

    //对话框只有一个构造方法供定义的Builder访问
    private iOS_Dialog(Builder builder) {
        super(builder.context, R.style.iOSDialog);
        mContext = builder.context;
        mTitle = builder.title;
        mMessage = builder.message;
        mPositiveText = builder.positiveText;
        mPositiveClickLis = builder.positiveClickLis;
        mNegativeText = builder.negativeText;
        mNegativeClickLis = builder.negativeClickLis;
        setContentView(contentView());
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        params.width = (int) (metrics.widthPixels * 0.75F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // A null Boolean means setCancelable was never called, so Dialog's default cancel
        // behaviour is kept.
        if (builder.cancelable != null){
            this.setCancelable(builder.cancelable);
        }
        if (builder.onDismissListener != null){
            this.setOnDismissListener(builder.onDismissListener);
        }
    }

    //控制对话框界面逻辑
    private View contentView() {
        View view = View.inflate(mContext, R.layout.dialog_ios, null);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView msgView = view.findViewById(R.id.tv_message);
        TextView negativeView = view.findViewById(R.id.tv_cancel);
        TextView positiveView = view.findViewById(R.id.tv_confirm);
        View divider = view.findViewById(R.id.view_divider);

        // Empty title, message or button text leaves the text already in the dialog_ios layout.
        if (!TextUtils.isEmpty(mTitle)) {
            titleView.setText(mTitle);
        }

        if (!TextUtils.isEmpty(mPositiveText)) {
            positiveView.setText(mPositiveText);
        }
        if (!TextUtils.isEmpty(mNegativeText)) {
            negativeView.setText(mNegativeText);
        }
        // A button is hidden only when its text is empty and its listener is null as well; text
        // alone or a listener alone keeps it. Hiding either button also hides the divider. For
        // example, calling only setPositiveButton hides the cancel view and the divider, leaving a
        // single confirm button.
        if (TextUtils.isEmpty(mNegativeText) && mNegativeClickLis == null) {
            negativeView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(mPositiveText) && mPositiveClickLis == null) {
            positiveView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mMessage)) {
            msgView.setText(mMessage);
        }

        // dismiss runs before the listener, the reverse of InputDialog, so a listener cannot stop
        // the dialog from closing. A visible button with a null listener just closes the dialog.
        negativeView.setOnClickListener((v)->{
            dismiss();
            if (mNegativeClickLis != null) {
                mNegativeClickLis.onClick(v);
            }
        });

        positiveView.setOnClickListener((v)->{
            dismiss();
            if (mPositiveClickLis != null) {
                mPositiveClickLis.onClick(v);
            }
        });

        return view;
    }

    //构造器 负责产出对话框
    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private iOS_Dialog.OnClickLis positiveClickLis;
        private iOS_Dialog.OnClickLis negativeClickLis;
        /**
         * A wrapper type, so null can mean "not set", unlike a primitive boolean.
         */
        private Boolean cancelable;
        private DialogInterface.OnDismissListener onDismissListener;

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public Builder setCancelable(Boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickLis listener) {
            this.positiveText = text;
            this.positiveClickLis = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickLis listener) {
            this.negativeText = text;
            this.negativeClickLis = listener;
            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current fields, so one builder can
         * produce several dialogs.
         */
        public Dialog build() {
            return new iOS_Dialog(this);
        }

        /**
         * The built dialog is shown but not returned, so the caller keeps no reference to dismiss
         * it in code.
         */
        public void show() {
            build().show();
        }
    }


    public interface OnClickLis {
        /**
         * Receives the clicked button view, after the dialog has already been dismissed.
         */
        void onClick(View view);
    }


}
