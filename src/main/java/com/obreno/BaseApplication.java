/*
 * Sets up process-wide services when the app process starts. MultiDex is installed in
 * attachBaseContext, then onCreate stores the instance for getBaseApp and runs initialisers
 * according to which process it is running in. Only the process whose name equals the package name
 * gets the saved server address, analytics, the YLCloud Authorization header and the WeChat API.
 * initEase runs in every process but initialises EMClient only in that same process, while the
 * one-key login SDK is initialised in every process. Both checks match the current pid against
 * ActivityManager's running-process list.
 */
package com.obreno;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.oss.OSS;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.baselib.utils.Preferences;
import com.belbeto.GlobalConstants;
import com.belbeto.cloud.CommonHeaderListener;
import com.belbeto.cloud.YLCloud;
import com.belbeto.cloud.entity.Header;
import com.belbeto.util.ContextUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApplication extends Application {
    /**
     * Set in onCreate, so getBaseApp returns null until the Application has been created.
     */
    private static BaseApplication baseApp;

    public static BaseApplication getBaseApp() {
        return baseApp;
    }

    public static OSS getOSS() {
        return oss;
    }

    /**
     * Public static and never assigned in this class; getOSS returns whatever other code has
     * stored here, or null.
     */
    public static OSS oss;
    /**
     * Created and registered by initWeixin, which runs only in the UI process, so it stays null in
     * every other process.
     */
    public static IWXAPI api;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done here rather than in onCreate so that classes in secondary dex files can already be
        // loaded by everything onCreate initialises.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApp = this;
        // If the current pid has no entry, the process name stays empty and isUIProcess is false,
        // so that process skips all four initialisers.
        if (isUIProcess()) {
            //只在界面进程初始化的
            initGlobal();
            initYoumeng();
            initYLCloud();
            initWeixin();
        }
        // Called outside the UI-process check because initEase does its own process-name check
        // through getAppName.
        initEase();

        //一键登录初始化
        OneKeyLoginManager.getInstance().init(getApplicationContext(), "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {

            }
        });
    }

    private void initWeixin() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        //将应用的appId注册到微信
        api.registerApp(WX_APP_ID);
    }


    private void initYLCloud() {
        YLCloud.setGlobalDefaultConfig(new CommonHeaderListener() {

            @Override
            public List<Header> getHeaders() {
                // Sized for two entries but only ever holds the single Authorization header.
                List headers = new ArrayList(2);
                headers.add(new Header("Authorization", new Header.GetValue() {
                    @Override
                    public String getValue() {
                        // The token is read from LoginCacheUtils each time getValue is called, not
                        // when the header is built, so a token saved later by LoginActivity is
                        // what later calls return.
                        return LoginCacheUtils.getToken();
                    }
                }));
                return headers;
            }
        });
    }

    private void initGlobal() {
        ContextUtil.setContext(this);
        //用保存的服务器地址初始化BaseUrl
        String ip = Preferences.getString("ip", Preferences.getSharedPreferences());
        // The "ip" preference is written by IpActivity; when it is empty or missing, the existing
        // GlobalConstants.BASE_URL value stays in effect.
        if (!TextUtils.isEmpty(ip)) {
            GlobalConstants.BASE_URL = ip;
        }
    }

    private void initYoumeng() {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initEase() {
        EMOptions options = new EMOptions();
        // 默认添加好友时，是不需要验证的，改成需要验证
        options.setAcceptInvitationAlways(false);
        //设置是否自动上传消息附件
        options.setAutoTransferMessageAttachments(true);
        //设置是否自动下载缩略图
        options.setAutoDownloadThumbnail(true);

        // 获取当前进程 id
        int pid = android.os.Process.myPid();
        // 获取当前进程名
        String processName = getAppName(pid);

        // 如果 app 启用了远程的 service，此 application:onCreate 会被调用 2 次
        // 为了防止环信 SDK 被初始化 2 次，需要做如下判断
        // 默认的 app 会在以包名为默认的 process name 下运行，
        // 如果查到的 process name 不是 app 的 process name 就立即返回
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            EMClient.getInstance().init(this, options);
            /**
             * debug mode, you'd better set it to false, if you want release
             * your App officially.
             */
            EMClient.getInstance().setDebugMode(true);

        } else {
            Log.e("===obreno===", "enter the service process!");
        }
    }


    /**
     * Scans the running-process list for the given pid and returns that entry's name, or null when
     * no entry matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * 判断是否为界面进程，可根据进程名判断
     */
    public boolean isUIProcess() {
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // The break stops at the first pid match; with no match, processName keeps its empty
        // default and the comparison below returns false.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                //记录下来
                break;
            }
        }
        return TextUtils.equals(BaseApplication.this.getPackageName(), processName);
    }

}
