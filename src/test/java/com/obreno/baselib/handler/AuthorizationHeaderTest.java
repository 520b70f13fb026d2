/*
 * Logs two users in one after the other and checks that the token cached at login reaches the
 * server through two separate clients: the open-shop data source's token refresh and the profile
 * request. After the second login, a refresh for the first user's phone fails, which shows that
 * the header follows the cache rather than keeping the first token.
 */
package com.obreno.baselib.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belbeto.cloud.exception.NoDataException;
import com.obreno.baselib.entity.LoginResBean;
import com.obreno.baselib.entity.UserInfoBean;
import com.obreno.belbeto.openshop.data.net.NetOpenShopDataSource;
import com.obreno.http.HttpRequest;
import com.obreno.network.listener.CallBackLis;
import com.obreno.testing.TestBackend;
import com.obreno.testing.TestLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The Authorization header BaseApplication sets up reaches the server through YLCloud and RetrofitHelper. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationHeaderTest {

    /**
     * Turns the callback-based profile request into a plain return value by storing the answer in
     * a one-element array that the lambda can read.
     */
    private static String profileTel() {
        UserInfoBean[] got = {null};
        HttpRequest.getPersonal(new CallBackLis<UserInfoBean>() {
            @Override
            public void onSuccess(String flag, UserInfoBean response) {
                got[0] = response;
            }

            @Override
            public void onFailure(String flag, String msg) {
                // On failure an empty bean is stored, so the wait still ends and the tel
                // comparison fails instead of waiting forever.
                got[0] = new UserInfoBean();
            }
        });
        TestBackend.until(() -> got[0] != null);
        return got[0].getTel();
    }

    @Test
    public void bothClientsSendTheCachedTokenAndFollowItsChange() {
        StubServer server = TestBackend.server();
        LoginResBean.DataBean first = TestLogin.login(server, "13700000001");
        NetOpenShopDataSource shop = new NetOpenShopDataSource();

        // Basics/refresh answers only the caller whose phone it names.
        assertTrue(shop.refreshToken(first.getTel()).blockingFirst().startsWith("tk"));
        assertEquals(first.getTel(), profileTel());

        LoginResBean.DataBean second = TestLogin.login(server, "13700000002");
        // With the second user's token now cached, refreshing for the first phone errors with
        // NoDataException.
        shop.refreshToken(first.getTel()).test().assertError(NoDataException.class);
        assertTrue(shop.refreshToken(second.getTel()).blockingFirst().startsWith("tk"));
        assertEquals(second.getTel(), profileTel());
    }
}
