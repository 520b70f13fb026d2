/*
 * Bottom sheet dialog that shares a web page to WeChat, either to a chat or to the timeline, with
 * the phone number passed in built into the page link. The constructor inflates the layout, wires
 * the three buttons and pins the window to the bottom at full width. A click on either share
 * button sends one request through the application's shared WeChat API object and closes the
 * dialog; cancel only closes it.
 */
package com.obreno.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.obreno.BaseApplication;
import com.obreno.obreno.R;

public class WXShareDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private View weixin;
    private View pengyouquan;
    private View cancel;
    private String tel;

    public WXShareDialog(Context context, String tel) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        this.tel = tel;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wx_share, null);
        initView(view);
        setContentView(view);
        Window window = getWindow();
        // getWindow can return null, in which case the animation, gravity and size settings are
        // skipped.
        if (window != null) {
            window.setWindowAnimations(R.style.BottomDialog_Animation);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width with content height, together with bottom gravity, makes the dialog sit
            // along the bottom edge as a sheet.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    private void initView(View view) {
        weixin = view.findViewById(R.id.tv_weixin);
        pengyouquan = view.findViewById(R.id.tv_pengyouquan);
        cancel = view.findViewById(R.id.tv_cancel);
        weixin.setOnClickListener(this);
        pengyouquan.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The buttons are told apart by view id. Both share buttons send the request before
        // dismissing the dialog.
        if (view.getId() == R.id.tv_weixin) {
            shareTo(1);
            dismiss();
        } else if (view.getId() == R.id.tv_pengyouquan) {
            shareTo(2);
            dismiss();
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void shareTo(int type) {
        WXWebpageObject webpageObject
                = new WXWebpageObject();
        // tel is concatenated as is into the code query parameter, so a null tel becomes the text
        // "null" in the link.
        webpageObject.webpageUrl
                = "https://seller.example/share/index.html?code="
                + tel;
        WXMediaMessage mediaMessage
                = new WXMediaMessage(webpageObject);
        mediaMessage.title = "云鹿集邀您开店";
        mediaMessage.description = "量身定做的四坑电商平台";
        mediaMessage.setThumbImage(BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_app_icon_small));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webPage";
        req.message = mediaMessage;
        // Type 1 selects a chat session; any other value, such as 2 from the second button,
        // selects the timeline.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        BaseApplication.api.sendReq(req);
    }
}
