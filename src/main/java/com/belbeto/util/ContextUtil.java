/*
 * Keeps a process-wide Context: one set through setContext wins, otherwise getContext looks up the
 * running Application via reflection on ActivityThread and caches it.
 */
package com.belbeto.util;

import android.content.Context;

import java.lang.reflect.Method;

public class ContextUtil {

  private static Context CONTEXT_INSTANCE;

  public static void setContext(Context context) {
    CONTEXT_INSTANCE = context;
  }

  /**
   * 未设置时通过反射 ActivityThread 获取 Application
   *
   * @return Context
   */
  public static Context getContext() {
    if (CONTEXT_INSTANCE == null) {  //获取 Application本地实例
        synchronized (ContextUtil.class) {
          if (CONTEXT_INSTANCE == null) {
            try {
              // currentActivityThread is static, so the receiver passed to invoke is ignored.
              Class<?> activityThreadClass = Class.forName(
                      "android.app.ActivityThread");
              // 获得该类对象
              Object activityThreadObject = activityThreadClass.getMethod("currentActivityThread")
                      .invoke(
                              activityThreadClass); //mainThread
              Method getApplicationMethod = activityThreadObject.getClass()
                      .getMethod("getApplication");
              CONTEXT_INSTANCE = (Context) getApplicationMethod.invoke(activityThreadObject);


            } catch (Exception e) {
              // On failure the field stays null, so null is returned and the next call tries the
              // lookup again.
              e.printStackTrace();
            }
          }
        }
    }
    return CONTEXT_INSTANCE;
  }





}
