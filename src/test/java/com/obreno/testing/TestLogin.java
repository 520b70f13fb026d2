/*
 * Runs the login as two round trips: it sends a code, reads that code back from the stub server,
 * verifies it, and then caches the session. Each step waits with TestBackend.until, so a request
 * that never succeeds fails the test after ten seconds instead of hanging.
 */
package com.obreno.testing;

import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.entity.CodeEntity;
import com.obreno.http.HttpRequest;
import com.obreno.network.listener.CallBackLis;
import com.obreno.network.listener.CallBackList;

import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;

/** Logs a phone in as LoginCodeActivity does: code sent, read off the server, verified, session cached. */
public final class TestLogin {
    private TestLogin() {
    }

    public static LoginResBean.DataBean login(StubServer server, String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // Slot 0 marks the code as sent and slot 1 holds the verified user. An array is used
        // because the anonymous callbacks can only change the contents of a final variable.
        Object[] got = new Object[2];
        HttpRequest.sendVerificationCode(map, new CallBackList<CodeEntity>() {
            @Override
            public void onSuccess(String flag, CodeEntity response) {
                got[0] = true;
            }

            @Override
            public void onFailure(String flag, CodeEntity response) {
            }

            @Override
            public void onFailure(String flag, String msg) {
            }
        });
        TestBackend.until(() -> got[0] != null);
        // This is read only after the send has answered, so the server has handled it. The map
        // keeps "tel" and gains "code" for the verify call.
        map.put("code", server.lastSmsCode(tel));
        HttpRequest.verifyLogin(map, new CallBackLis<LoginResBean.DataBean>() {
            @Override
            public void onSuccess(String flag, LoginResBean.DataBean data) {
                got[1] = data;
            }

            @Override
            public void onFailure(String flag, String msg) {
            }
        });
        TestBackend.until(() -> got[1] != null);
        LoginResBean.DataBean data = (LoginResBean.DataBean) got[1];
        // This is reached only with data from a successful verify, because a failure leaves slot 1
        // null and until() fails first.
        LoginCacheUtils.setToken(data.getToken());
        LoginCacheUtils.setUserId(String.valueOf(data.getId()));
        LoginCacheUtils.setLogin(true);
        LoginCacheUtils.setUserInfo(data);
        return data;
    }
}
