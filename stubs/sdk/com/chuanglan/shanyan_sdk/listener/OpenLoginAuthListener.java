// Stand-in for the one-key login SDK (a sign-in service that can't run here): the callback
// through which OneKeyLoginManager answers, on the main thread, with a code (1000 = success) and a JSON text.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
