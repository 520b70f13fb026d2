/*
 * Feeds HttpCall.doCall and doCall1 prepared response envelopes and one failing stream, then
 * checks that a Recorder sees the right callback for each flag. A 200 code gives onSuccess with
 * the data. A 401 through doCall fails with the error message, and a 500 through doCall1 fails
 * with the data. The exact strings also prove that every answer came on the main thread.
 */
package com.obreno.network;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obreno.network.listener.CallBackLis;
import com.obreno.network.listener.CallBackList;
import com.obreno.testing.TestBackend;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpCallTest {

    /** Records each answer by flag, marked with whether it came on the main thread. */
    static class Recorder implements CallBackLis<Integer>, CallBackList<Integer> {
        /**
         * A concurrent map, because callbacks may write from another thread while the test thread
         * reads it. There is one entry per flag, so a repeated flag would overwrite the earlier
         * answer.
         */
        final Map<String, String> got = new ConcurrentHashMap<>();

        private void put(String flag, String what) {
            // An answer on the main looper keeps its bare text, and any other thread appends " off
            // main", so each assertEquals also checks the thread.
            got.put(flag, what + (Looper.myLooper() == Looper.getMainLooper() ? "" : " off main"));
        }

        @Override
        public void onSuccess(String flag, Integer data) {
            put(flag, "success " + data);
        }

        @Override
        public void onFailure(String flag, Integer data) {
            put(flag, "failure data " + data);
        }

        @Override
        public void onFailure(String flag, String msg) {
            put(flag, "failure " + msg);
        }
    }

    /** The envelope as the app receives it: JSON read by Gson. */
    private static Observable<ResponseModel<Integer>> answer(int result, String errorMsg, Integer data) {
        // errorMsg is pasted in unescaped, so it must hold no quote or backslash. The TypeToken
        // makes Gson read data as Integer rather than Double.
        String json = "{\"result\":" + result + ",\"errorMsg\":\"" + errorMsg + "\",\"data\":" + data + "}";
        return Observable.just(new Gson().fromJson(json, new TypeToken<ResponseModel<Integer>>() { }.getType()));
    }

    @Test
    public void resultCodeDecidesTheCallbackOnTheMainThread() {
        Recorder r = new Recorder();
        HttpCall.doCall(answer(200, "成功", 7), r, "ok");
        HttpCall.doCall(answer(401, "登录已失效", 7), r, "refused");
        HttpCall.doCall1(answer(500, "手机号格式错误", 9), r, "refused1");
        HttpCall.doCall1(answer(200, "成功", 3), r, "ok1");
        HttpCall.doCall(Observable.error(new IOException("reset")), r, "broken");
        // until() idles the main looper so that answers queued there run. The five flags are
        // distinct, so a size of 5 means every call answered.
        TestBackend.until(() -> r.got.size() == 5);

        assertEquals("success 7", r.got.get("ok"));
        assertEquals("failure 登录已失效", r.got.get("refused"));
        assertEquals("failure data 9", r.got.get("refused1"));
        assertEquals("success 3", r.got.get("ok1"));
        // The stream error yields a fixed network-failure text, not the exception's own "reset".
        assertEquals("failure 服务器无响应或网络异常！", r.got.get("broken"));
    }
}
