/*
 * Exercises NetOpenShopDataSource against the local test backend, with each test signing in its
 * own phone number before it builds a source. The certify helper saves a personal certification
 * first, because the real-name, auth, margin and order calls in later tests use the id and store
 * number it returns. Streams are read with blockingFirst, or inspected with test(), to check how
 * the source reports failures: a NetException carrying the server's code and message, a
 * NoDataException when the reply has no data, or false from the step calls.
 */
package com.obreno.belbeto.openshop.data.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.belbeto.GlobalConstants;
import com.belbeto.cloud.exception.NetException;
import com.belbeto.cloud.exception.NoDataException;
import com.obreno.baselib.utils.LoginCacheUtils;
import com.obreno.belbeto.openshop.data.net.request.ShopCertificationRequest;
import com.obreno.belbeto.openshop.data.net.response.DictListResponse;
import com.obreno.belbeto.openshop.data.net.response.Margin;
import com.obreno.belbeto.openshop.data.net.response.ShopCertificationResponse;
import com.obreno.testing.TestBackend;
import com.obreno.testing.TestLogin;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The open-shop data source against the backend stand-in, logged in through HttpRequest. */
@RunWith(RobolectricTestRunner.class)
public class NetOpenShopDataSourceTest {
    /**
     * Created for each test instance before any login, so TestLogin can register the user on this
     * server.
     */
    private final StubServer server = TestBackend.server();

    /**
     * Logs in first, then builds a new source. The token is read from LoginCacheUtils when a
     * request is made, as the later setToken call shows.
     */
    private NetOpenShopDataSource loggedIn(String tel) {
        TestLogin.login(server, tel);
        return new NetOpenShopDataSource();
    }

    /** A personal certification as step 3 saves it: name, ID number, both photos. */
    private static ShopCertificationResponse certify(NetOpenShopDataSource source) {
        // Indexed by code minus one: code 1 is the name, 2 the ID number, 3 and 4 the front and
        // back photo paths. Every row gets type 1.
        String[] values = {"张三", "11010519491231002X", "a/front.jpg", "a/back.jpg"};
        List<ShopCertificationRequest.ListBean> list = new ArrayList<>();
        for (int code = 1; code <= values.length; code++) {
            ShopCertificationRequest.ListBean row = new ShopCertificationRequest.ListBean();
            row.setCode(code);
            row.setType(1);
            row.setValue(values[code - 1]);
            list.add(row);
        }
        ShopCertificationRequest request = new ShopCertificationRequest();
        request.setType(ShopCertificationRequest.SHOP_TYPE_PERSONAL);
        request.setList(list);
        // Blocks until the save answers; the tests read the returned id and store number from it.
        return source.saveShopCertification(request).blockingFirst();
    }

    @Test
    public void failedEnvelopeIsNetExceptionAndMissingDataNoDataException() {
        NetOpenShopDataSource source = loggedIn("13900000001");
        // A new user has no certification yet, so the reply carries no data and the source fails
        // with NoDataException rather than NetException.
        source.getShopCertification().test().assertError(NoDataException.class);
        String token = source.refreshToken("13900000001").blockingFirst();
        // The refresh returns a new token without writing it to the cache, so the cached token
        // still differs.
        assertNotEquals(LoginCacheUtils.getToken(), token);

        // With an unknown token the server answers with result code 401 and a message, and both
        // arrive in the NetException.
        LoginCacheUtils.setToken("tk-unknown");
        Throwable e = source.getShopCertification().test().errors().get(0);
        assertEquals(401, ((NetException) e).getCode());
        assertEquals("登录已失效，请重新登录", e.getMessage());
        // refresh ignores the result code: only its missing data fails it.
        source.refreshToken("13900000001").test().assertError(NoDataException.class);
    }

    @Test
    public void certificationStepsAnswerFalseOnFailure() {
        NetOpenShopDataSource source = loggedIn("13900000002");
        ShopCertificationResponse cert = certify(source);
        // An id one past the saved certification answers false; the real id answers true, and the
        // realName flag then reads back as 1.
        assertFalse(source.updateRealName(cert.getId() + 1, 1, 1, 1).blockingFirst());
        assertTrue(source.updateRealName(cert.getId(), 1, 1, 1).blockingFirst());
        assertEquals(1, source.getShopCertification().blockingFirst().getRealName());

        // The auth token needs the auth info fetched for the store first.
        assertFalse(source.getUserAuthToken(cert.getStoreNumber(), "ac1").blockingFirst());
        // Fetching the auth info for the store must come first; after it, the same auth code
        // yields true.
        source.getUserAuthCode(cert.getStoreNumber()).blockingFirst();
        assertTrue(source.getUserAuthToken(cert.getStoreNumber(), "ac1").blockingFirst());

        // Arguments in the order InitAlipayVerify passes them: bizCode, name, ID number, store, return URL.
        String passing = source.initAlipayCertify("FACE_ALIPAY_SDK", "张三", "11010519491231002X", cert.getStoreNumber(), "").blockingFirst();
        // Same name and a different last ID character. Its certify id queries false, as does an id
        // the server never issued.
        String badId = source.initAlipayCertify("FACE_ALIPAY_SDK", "张三", "110105194912310020", cert.getStoreNumber(), "").blockingFirst();
        assertTrue(source.queryAlipayCertify(passing).blockingFirst());
        assertFalse(source.queryAlipayCertify(badId).blockingFirst());
        assertFalse(source.queryAlipayCertify("no-such-certify").blockingFirst());
    }

    @Test
    public void marginIdsAreJoinedAsTheServerReadsThem() {
        NetOpenShopDataSource source = loggedIn("13900000003");
        // Margin and order calls need a certification on the account, so one is saved first.
        certify(source);
        // The ids list is joined with commas, so [1, 3] goes out as "1,3", and the server echoes
        // that string in skuInfo with a price of 5000.
        Margin margin = source.getMargin(Arrays.asList(1, 3)).blockingFirst();
        Margin.SkuInfosBean sku = margin.getSkuInfos().get(0);
        assertEquals(5000, sku.getPrice(), 0);
        assertEquals("1,3", sku.getSkuInfo());
        // The order is created with the margin's goods id, quantity 1 and the first sku; its id is
        // then passed to saveMarginInfo.
        long order = source.createOrder(margin.getGoodsId(), 1, sku.getSkuId()).blockingFirst();

        // Only id 1 answers false, while the ids the margin was fetched with, 1 and 3, succeed and
        // leave a payMarginId on the certification.
        assertFalse(source.saveMarginInfo(Arrays.asList(1), 1, order, 5000).blockingFirst());
        assertTrue(source.saveMarginInfo(Arrays.asList(1, 3), 1, order, 5000).blockingFirst());
        assertTrue(source.getShopCertification().blockingFirst().getPayMarginId() > 0);
    }

    @Test
    public void dictionaryKeyedByCodeIsFetchedOnEveryCall() throws IOException {
        NetOpenShopDataSource source = loggedIn("13900000004");
        // Dictionary type 2 holds 11 entries. The SparseArray is keyed by each entry's code, so
        // get(8) returns the entry whose code is 8.
        SparseArray<DictListResponse.Dict> company = source.getDictList(2).blockingFirst();
        assertEquals(11, company.size());
        for (int code = 1; code <= 11; code++) {
            assertEquals(code, company.get(code).getCode());
        }
        assertEquals("法人身份证号", company.get(8).getTitle());

        // The data source always evicts and fetches: with the server gone it fails.
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        GlobalConstants.BASE_URL = "http://127.0.0.1:" + closedPort + "/";
        // The new source is built after BASE_URL changes, so it targets the closed port.
        NetOpenShopDataSource unreachable = new NetOpenShopDataSource();
        TestBackend.server();
        // With nothing listening, the fetch fails with an IOException instead of answering from an
        // earlier result.
        unreachable.getDictList(2).test().assertError(IOException.class);
    }
}
