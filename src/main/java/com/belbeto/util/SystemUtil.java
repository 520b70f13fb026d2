package com.belbeto.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

public class SystemUtil {

    /**
     * 获取缓存目录
     */
    public static File getDiskCacheDir() {
        File diskCacheDir;
        // Internal cache only when external storage is not mounted and is removable; otherwise the
        // external cache.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.isExternalStorageRemovable()) {
            diskCacheDir = ContextUtil.getContext().getCacheDir();
        } else {
            diskCacheDir = ContextUtil.getContext().getExternalCacheDir();
        }

        return diskCacheDir;
    }

    /**
     * 获取应用版本号
     */
    public static String getVersionName() {
        String versionName = "";
        Context context = ContextUtil.getContext();
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 通过版本号/versionName 比较 是否需要升级
     * 注意: 版本号不可以带英文字母
     */
    public static boolean isNewVersion(String newVersion) {
        // A string that fails to parse leaves the new value at 0. An unreadable new version
        // therefore never counts as newer.
        int newVersionInt = 0, currentVersionInt = 0;

        String currentVersion = getVersionName();
        try {
            //按 '.' 分段
            // The parts are compared as numbers one by one, a missing part counting as 0, so
            // "1.10" is newer than "1.9.1". The first part that differs decides.
            String[] newParts = newVersion.split("\\."), currentParts = currentVersion.split("\\.");
            for (int i = 0; i < Math.max(newParts.length, currentParts.length) && newVersionInt == currentVersionInt; i++) {
                newVersionInt = i < newParts.length ? Integer.parseInt(newParts[i]) : 0;
                currentVersionInt = i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            newVersionInt = 0;
        }

        if (newVersionInt > currentVersionInt) {
            //需要升级
            return true;
        }
        //不需要升级
        return false;
    }



    //------------------------- 重启进程--------------------------

    /**
     * 重启进程1
     * 采用 PendingIntent ==> AlarmManager 方式
     */
    public static void restartThroughPendingIntentAlarmManager(Context context,Class<? extends Activity> claz) {
        Intent intent = new Intent(context, claz);
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code 0 before
        // creating this one.
        PendingIntent restartIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        // 立即触发重启
        AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is held by the system, so it still fires after System.exit below and starts
        // the activity in a new process.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() , restartIntent);
        System.exit(0);
    }

    /**
     * 重启进程2
     * 会重新设置Task, 将清空整个Task Activity 重新开始
     */
    public static void restartThroughIntentCompatMakeRestartActivityTask(Context context,Class<? extends Activity> claz) {
        Intent intent = new Intent(context, claz);
       // makeRestartActivityTask clears the task and starts the activity as its root; the exit
       // then ends the current process.
       context.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
        System.exit(0);
    }

}
