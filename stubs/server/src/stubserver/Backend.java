// Stand-in for the app's REST backend (which can't be had here): the state and the rules of every
// endpoint the app's jobs call. StubServer carries the HTTP side; see its header for the rules.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

/** In-memory backend. Every public entry point is synchronized on this object. */
final class Backend {

    /** A failed answer: envelope {@code result} (not 200), {@code errorMsg} and {@code data}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int result;
        final Object data;

        Fail(int result, String msg, Object data) {
            super(msg, null, false, false);
            this.result = result;
            this.data = data;
        }
    }

    private interface Route {
        Object handle(User user, JsonObject body);
    }

    static final int MARGIN_GOODS_ID = 8001;

    private static final class User {
        int id;
        String tel, nickname, sex, headPic = "", intro = "", birthday = ""; // sex is null until set
        Cert cert;
        final TreeMap<Integer, Map<String, Object>> store = new TreeMap<>();
    }

    private static final class Cert {
        int id, type, realName, auditStatus, bindStatus, source, isStatement, payMarginId, storeState;
        String reason, storeNumber, addTime, authInfo, alipayUserCode, businessCategory;
        List<Map<String, Object>> verifyList = new ArrayList<>();
    }

    private static final Cert NO_CERT = new Cert();

    static {
        NO_CERT.storeNumber = "";
    }

    private static final class Certify {
        String id, name, certNo, returnUrl;
        int userId;
    }

    private static final class Order {
        long id;
        int userId, skuId, count;
        double amount;
        boolean paid;
    }

    /** This server's base URL, set by StubServer once bound. */
    volatile String baseUrl = "http://127.0.0.1/";
    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> dicts = new ArrayList<>();
    private final List<JsonObject> goodsKinds = new ArrayList<>();
    private final Map<String, Route> open = new HashMap<>(), authed = new HashMap<>();

    private final Map<String, User> usersByTel = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // tel -> {code, sentAtMillis}
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Certify> certifies = new HashMap<>();
    private final Map<Integer, Double> skus = new HashMap<>();           // skuId -> price
    private final Map<Integer, String> skuKinds = new HashMap<>();
    private final Map<Long, Order> orders = new HashMap<>();
    private final Map<String, String[]> sts = new HashMap<>();          // accessKeyId -> {secret, token, expiresAtMillis}
    private final Map<String, Object> appVersion = new LinkedHashMap<>();
    private int nextUserId = 10001, nextCertId = 1, nextSkuId = 1, nextStoreRow = 1, nextMarginId = 1;
    private long nextOrderId = 202400000001L;

    Backend() {
        JsonObject data;
        try (InputStream in = Backend.class.getResourceAsStream("dicts.json")) {
            if (in == null) throw new IllegalStateException("stubserver/dicts.json missing from the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : data.getAsJsonArray("dicts")) dicts.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("goodsKinds")) goodsKinds.add(e.getAsJsonObject());
        setAppVersion("1.0.1", 2, false, "");

        open.put("Basics/sendVerificationCode", this::sendCode);
        open.put("Basics/verifyLogin", this::verifyLogin);
        open.put("Basics/appLogin", this::appLogin);
        authed.put("Basics/refresh", this::refresh);
        authed.put("Basics/Apis/Personal/getPersonalAll", this::personal);
        authed.put("Basics/Apis/Oss/stsToken", this::stsToken);
        authed.put("Basics/Apis/SysDict/getWholeClass", this::dictList);
        authed.put("Basics/Apis/shopCertification/saveAndUpdate", this::saveCert);
        authed.put("Basics/Apis/shopCertification/getUserCertificationStore", (u, b) -> u.cert == null ? null : detail(u, true));
        authed.put("Basics/Apis/shopCertification/updateRealName", this::updateRealName);
        authed.put("Orders/Seller/initialize/initAuthentication", this::initCertify);
        authed.put("Orders/Seller/initialize/stratAuthentication", this::startCertify);
        authed.put("Orders/Seller/initialize/getAuthentication", this::queryCertify);
        authed.put("Orders/Seller/initialize/getUserInfoAuthCode", this::authInfo);
        authed.put("Orders/Seller/initialize/getSystemOauthToken", this::bindAuthCode);
        authed.put("Basics/Apis/payMargin/getGoodsKindList", this::goodsKindList);
        authed.put("Basics/Apis/payMargin/GetPaymentAmount", this::margin);
        authed.put("Orders/Seller/order/confirm", this::createOrder);
        authed.put("Orders/Seller/play/payDeposit", this::payDeposit);
        authed.put("Basics/Seller/payMargin/savePayMargin", this::saveMargin);
        authed.put("Basics/Apis/storeInfo/saveAndUpdate", this::saveStore);
        authed.put("Basics/Apis/storeInfo/getInfo", (u, b) -> u.cert == null && u.store.isEmpty() ? null : detail(u, false));
        authed.put("Basics/Apis/appVersion/getNewAppVersion",
                (u, b) -> num(b, "id") == (int) appVersion.get("appType") ? new LinkedHashMap<>(appVersion) : null);
    }

    /** Finds the route the path ends with (so a base URL with a path prefix still works), or null. */
    synchronized String route(String path) {
        for (String k : open.keySet()) if (path.endsWith("/" + k)) return k;
        for (String k : authed.keySet()) if (path.endsWith("/" + k)) return k;
        return null;
    }

    /** Runs a route; answers its data, or throws Fail. */
    synchronized Object call(String route, String authorization, String body) {
        JsonObject b;
        try {
            JsonElement e = body == null || body.trim().isEmpty() ? null : JsonParser.parseString(body);
            b = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, "请求体不是合法的JSON", null);
        }
        Route r = open.get(route);
        if (r != null) return r.handle(null, b);
        String token = authorization == null ? "" : authorization.trim();
        if (token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        User u = usersByToken.get(token);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录", null);
        return authed.get(route).handle(u, b);
    }

    static boolean validPhone(String tel) {
        return tel != null && tel.matches("1[3-9]\\d{9}");
    }

    private Object sendCode(User none, JsonObject b) {
        String tel = str(b, "tel");
        if (!validPhone(tel)) throw new Fail(500, "手机号格式错误", map("code", null, "erryData", "手机号格式错误"));
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(tel, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(tel, code);
        // The code is only printed to standard output, where lastSmsCode can also read it; no text
        // message is sent.
        System.out.println("[stub-sms] to " + tel + ": 您的验证码是 " + code + "，5分钟内有效。");
        return map("code", null, "erryData", null);     // the code goes by "SMS" only
    }

    private Object verifyLogin(User none, JsonObject b) {
        String tel = str(b, "tel"), code = str(b, "code");
        if (!validPhone(tel)) throw new Fail(500, "手机号格式错误", null);
        if (code == null || code.isEmpty()) throw new Fail(500, "请输入验证码", null);
        String[] sent = smsCodes.get(tel);
        if (sent == null || System.currentTimeMillis() - Long.parseLong(sent[1]) > 5 * 60_000L)
            throw new Fail(500, "验证码已失效，请重新获取", null);
        if (!sent[0].equals(code)) throw new Fail(500, "验证码错误", null);
        smsCodes.remove(tel);
        return login(tel);
    }

    private Object appLogin(User none, JsonObject b) {
        String token = str(b, "token");
        // The one-click token is not checked with any carrier service. Any token of the form
        // onekey: followed by a valid mobile number logs that number in, and creates the user on
        // first use.
        String tel = token != null && token.startsWith("onekey:") ? token.substring(7) : null;
        if (!validPhone(tel)) throw new Fail(500, "一键登录失败，请使用验证码登录", null);
        return login(tel);
    }

    private Map<String, Object> login(String tel) {
        User u = usersByTel.get(tel);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.tel = tel;
            u.nickname = "用户" + tel.substring(7);
            usersByTel.put(tel, u);
        }
        return map("id", u.id, "token", newToken(u), "tel", u.tel, "nickname", u.nickname, "headPic", u.headPic);
    }

    private String newToken(User u) {
        String t = "tk" + hex(16);
        usersByToken.put(t, u);
        return t;
    }

    private Object refresh(User u, JsonObject b) {
        String tel = str(b, "tel");
        if (tel != null && !tel.equals(u.tel)) throw new Fail(403, "手机号与登录账号不符", null);
        return newToken(u);
    }

    private Object personal(User u, JsonObject b) {
        List<Map<String, Object>> list = new ArrayList<>();
        String[][] rows = {{"头像", u.headPic}, {"账号", u.tel}, {"昵称", u.nickname}, {"性别", u.sex},
                {"个人简介", u.intro}, {"生日", u.birthday}};
        for (String[] r : rows) list.add(map("name", r[0], "value", r[1]));
        return map("id", u.id, "tel", u.tel, "list", list);
    }

    private List<Map<String, Object>> dictsOf(int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject d : dicts) {
            if (d.get("type").getAsInt() != type) continue;
            int code = d.get("code").getAsInt();
            Map<String, Object> m = map("id", d.get("id").getAsInt(), "parentTitle", null, "title", d.get("title").getAsString(),
                    "type", type, "fieldName", d.get("fieldName").getAsString(), "code", code, "parentId", 0,
                    "classify", type, "sortId", code, "list", null);
            out.add(m);
        }
        return out;
    }

    private JsonObject dictEntry(int type, int code) {
        for (JsonObject d : dicts)
            if (d.get("type").getAsInt() == type && d.get("code").getAsInt() == code) return d;
        return null;
    }

    private Object dictList(User u, JsonObject b) {
        return dictsOf(num(b, "id"));
    }

    private Object stsToken(User u, JsonObject b) {
        // These keys are random values known only to this server, not Alibaba Cloud STS
        // credentials. ossCredentialsValid is the only place that reads the sts map back, and it
        // accepts them until the one-hour expiry.
        String ak = "STS." + hex(8), sk = hex(16), st = hex(32);
        long expires = System.currentTimeMillis() + 3600_000L;
        sts.put(ak, new String[]{sk, st, String.valueOf(expires)});
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return map("accessKeyId", ak, "accessKeySecret", sk, "securityToken", st, "expiration", iso.format(new Date(expires)));
    }

    /**
     * OSS write check: the access key (V1 "OSS ak:sig" or V4 "OSS4-HMAC-SHA256 Credential=ak/...") was issued
     * by stsToken, is unexpired, and the security token matches. The signature itself is not checked.
     */
    synchronized boolean ossCredentialsValid(String authorization, String securityToken) {
        String a = authorization == null ? "" : authorization.trim(), v4 = "OSS4-HMAC-SHA256 Credential=";
        String ak = a.startsWith(v4) ? a.substring(v4.length()).split("/")[0]
                : a.startsWith("OSS ") && a.indexOf(':') > 0 ? a.substring(4, a.indexOf(':')).trim() : "";
        String[] s = sts.get(ak);
        return s != null && s[1].equals(securityToken) && System.currentTimeMillis() < Long.parseLong(s[2]);
    }

    private Object saveCert(User u, JsonObject b) {
        int type = num(b, "type");
        if (type != 1 && type != 2) throw new Fail(500, "店铺类型错误", null);
        int id = num(b, "id");
        if (id != 0 && (u.cert == null || u.cert.id != id)) throw new Fail(404, "认证信息不存在", null);
        if (u.cert != null && u.cert.type != type) throw new Fail(500, "店铺类型提交后不可变更", null);
        JsonArray list = b.has("list") && b.get("list").isJsonArray() ? b.getAsJsonArray("list") : new JsonArray();
        Map<Integer, Map<String, Object>> byCode = new TreeMap<>();
        for (JsonElement e : list) {
            if (!e.isJsonObject()) throw new Fail(400, "list 格式错误", null);
            JsonObject o = e.getAsJsonObject();
            int code = num(o, "code");
            JsonObject d = dictEntry(type, code);
            if (d == null) throw new Fail(500, "未知的认证字段: " + code, null);
            String v = str(o, "value");
            byCode.put(code, map("id", num(o, "id"), "title", d.get("title").getAsString(), "value", v == null ? "" : v,
                    "code", code, "type", num(o, "type")));
        }
        for (JsonObject d : dicts) {       // every field but the invite code (the last code) is required
            int code = d.get("code").getAsInt();
            if (d.get("type").getAsInt() == type && dictEntry(type, code + 1) != null
                    && (!byCode.containsKey(code) || "".equals(byCode.get(code).get("value"))))
                throw new Fail(500, "请填写" + d.get("title").getAsString(), null);
        }
        Cert c = u.cert;
        if (c == null) {
            c = new Cert();
            c.id = nextCertId++;
            c.type = type;
            c.addTime = now();
            c.storeNumber = "SN" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", c.id);
            u.cert = c;
        }
        c.verifyList = new ArrayList<>(byCode.values());
        c.source = num(b, "source");
        c.isStatement = b.has("isStatement") ? num(b, "isStatement") : 1;
        c.reason = null;
        if (type == 2) {            // a company waits in review until the operator decides
            c.realName = 2;
            c.auditStatus = 2;
            c.bindStatus = 0;
        } else {
            c.realName = num(b, "realName");
            c.auditStatus = num(b, "auditStatus");
            c.bindStatus = num(b, "bindStatus");
        }
        return certFields(u, c);
    }

    private Map<String, Object> certFields(User u, Cert c) {
        if (c == null) c = NO_CERT;
        Map<String, Object> m = map("id", c.id, "storeName", null, "storeLogoPic", null, "storeDesc", null, "storeNum", null,
                "charterRegionId", 0, "specifiedRegionId", 0, "auditStatus", c.auditStatus, "realName", c.realName);
        m.putAll(map("payMarginId", c.payMarginId, "bindStatus", c.bindStatus, "reason", c.reason, "storeNumber", c.storeNumber,
                "userId", u.id, "isStatement", c.isStatement, "type", c.type, "source", c.source, "storeState", c.storeState,
                "addTime", c.addTime));
        return m;
    }

    private Map<String, Object> detail(User u, boolean withVerifyList) {
        Map<String, Object> m = certFields(u, u.cert);
        m.put("storeList", new ArrayList<>(u.store.values()));
        m.put("verifyList", withVerifyList && u.cert != null ? u.cert.verifyList : Collections.emptyList());
        return m;
    }

    private Cert ownCert(User u, int id) {
        if (u.cert == null || (id != 0 && u.cert.id != id)) throw new Fail(404, "认证信息不存在", null);
        return u.cert;
    }

    private Object updateRealName(User u, JsonObject b) {
        Cert c = ownCert(u, num(b, "id"));
        int realName = num(b, "realName");
        if (c.type == 2 && c.realName != 1 && realName == 1)
            throw new Fail(500, c.realName == 2 ? "企业资料审核中，请耐心等待" : "企业资料未通过审核", null);
        c.realName = realName;
        c.auditStatus = num(b, "auditStatus");
        c.bindStatus = num(b, "bindStatus");
        return null;
    }

    /** Operator decision on a company certification in review; false when none is in review. */
    synchronized boolean review(String tel, boolean pass, String reason) {
        User u = usersByTel.get(tel);
        if (u == null || u.cert == null || u.cert.type != 2 || u.cert.realName != 2) return false;
        u.cert.realName = pass ? 1 : 0;
        u.cert.auditStatus = pass ? 1 : 0;
        u.cert.reason = pass ? null : (reason == null || reason.isEmpty() ? "资料未通过审核" : reason);
        return true;
    }

    /** GB 11643: 17 digits plus a check digit (0-9 or X). */
    static boolean idNumberValid(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private Object initCertify(User u, JsonObject b) {
        Certify c = new Certify();
        c.id = hex(16);
        c.userId = u.id;
        c.name = str(b, "certName");
        c.certNo = str(b, "certNo");
        c.returnUrl = str(b, "returnUrl");
        certifies.put(c.id, c);
        return c.id;
    }

    private Certify ownCertify(User u, JsonObject b) {
        Certify c = certifies.get(str(b, "strPar"));
        if (c == null || c.userId != u.id) throw new Fail(404, "认证记录不存在", null);
        return c;
    }

    private Object startCertify(User u, JsonObject b) {
        Certify c = ownCertify(u, b);
        String url = baseUrl + "alipay/certify?certify_id=" + c.id;
        return c.returnUrl == null ? url : url + "&return_url=" + java.net.URLEncoder.encode(c.returnUrl, StandardCharsets.UTF_8);
    }

    private Object queryCertify(User u, JsonObject b) {
        Certify c = ownCertify(u, b);
        // Alipay's query reports the outcome of a real identity check. Here passed only needs a
        // non-blank name and an ID number whose GB 11643 check digit fits, so any well-formed
        // number passes without anyone being verified.
        boolean passed = c.name != null && !c.name.trim().isEmpty() && idNumberValid(c.certNo);
        // The sign field is random hex, not an RSA2 signature over the response.
        return new Gson().toJson(map("alipay_user_certify_open_query_response", map("code", "10000", "msg", "Success",
                "material_info", "{}", "passed", passed ? "T" : "F"), "sign", hex(32)));
    }

    private Cert certByStoreNumber(User u, String storeNumber) {
        if (u.cert == null || storeNumber == null || !storeNumber.equals(u.cert.storeNumber))
            throw new Fail(404, "店铺编号不存在", null);
        return u.cert;
    }

    private Object authInfo(User u, JsonObject b) {
        Cert c = certByStoreNumber(u, str(b, "strPar"));
        // The string has the shape of an Alipay account-auth request, but its sign is random hex
        // rather than an RSA2 signature made with a merchant key.
        c.authInfo = "apiname=com.alipay.account.auth&app_id=2021000000000000&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=2088000000000000"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2&target_id=" + c.storeNumber + "&sign=" + hex(32);
        return c.authInfo;
    }

    private Object bindAuthCode(User u, JsonObject b) {
        Cert c = certByStoreNumber(u, str(b, "storeNumber"));
        String code = str(b, "userCode");
        if (c.authInfo == null) throw new Fail(500, "请先获取授权信息", null);
        if (code == null || code.trim().isEmpty()) throw new Fail(500, "授权码为空", null);
        c.alipayUserCode = code;
        return null;
    }

    private Object goodsKindList(User u, JsonObject b) {
        int father = num(b, "fatherKindId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject k : goodsKinds)
            if (k.get("fatherKindId").getAsInt() == father)
                out.add(map("kindId", k.get("kindId").getAsInt(), "kindName", k.get("kindName").getAsString(),
                        "fatherKindId", father, "deposit", k.get("deposit").getAsDouble()));
        return out;
    }

    private Object margin(User u, JsonObject b) {
        String ids = str(b, "ids");
        if (ids == null || ids.trim().isEmpty()) throw new Fail(500, "请选择经营类目", null);
        TreeSet<Integer> kinds = new TreeSet<>();
        double due = 0;
        for (String s : ids.split(",")) {
            JsonObject kind = null;
            for (JsonObject k : goodsKinds) if (s.trim().equals(k.get("kindId").getAsString())) kind = k;
            if (kind == null) throw new Fail(500, "未知的经营类目: " + s.trim(), null);
            kinds.add(kind.get("kindId").getAsInt());
            due = Math.max(due, kind.get("deposit").getAsDouble());
        }
        String key = kinds.toString().replaceAll("[\\[\\] ]", "");
        int skuId = 0;
        for (Map.Entry<Integer, String> e : skuKinds.entrySet()) if (e.getValue().equals(key)) skuId = e.getKey();
        if (skuId == 0) {
            skuId = nextSkuId++;
            skuKinds.put(skuId, key);
            skus.put(skuId, due);
        }
        Map<String, Object> sku = map("goodsId", MARGIN_GOODS_ID, "price", due, "quantity", 1, "skuId", skuId, "skuInfo", key);
        return map("goodsId", MARGIN_GOODS_ID, "goodsName", "店铺保证金", "storeId", 0, "lowestPrice", (int) due,
                "skuInfos", Collections.singletonList(sku));
    }

    private Object createOrder(User u, JsonObject b) {
        int skuId = num(b, "skuId"), count = num(b, "goodsCount");
        if (num(b, "goodsId") != MARGIN_GOODS_ID || !skus.containsKey(skuId)) throw new Fail(404, "商品不存在", null);
        if (count < 1) throw new Fail(500, "商品数量错误", null);
        Order o = new Order();
        o.id = nextOrderId++;
        o.userId = u.id;
        o.skuId = skuId;
        o.count = count;
        o.amount = skus.get(skuId) * count;
        orders.put(o.id, o);
        return o.id;
    }

    private Order ownOrder(User u, JsonObject b) {
        Order o = orders.get(lng(b, "orderId"));
        if (o == null || o.userId != u.id) throw new Fail(404, "订单不存在", null);
        return o;
    }

    private Object payDeposit(User u, JsonObject b) {
        Order o = ownOrder(u, b);
        if (o.paid) throw new Fail(500, "订单已支付", null);
        // The order string is signed with random hex rather than RSA2, and no payment or payment
        // notice happens here. The order is marked paid only when savePayMargin later reports a
        // matching amount and category set.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&sign_type=RSA2&timestamp="
                + now().replace(' ', '+') + "&biz_content={\"out_trade_no\":\"" + o.id + "\",\"total_amount\":\""
                + String.format(Locale.US, "%.2f", o.amount) + "\",\"subject\":\"店铺保证金\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
                + "&sign=" + hex(32);
    }

    private Object saveMargin(User u, JsonObject b) {
        Cert c = ownCert(u, 0);
        Order o = ownOrder(u, b);
        if (Math.abs(dbl(b, "paymentAmount") - o.amount) > 0.005) throw new Fail(500, "保证金金额与订单不符", null);
        String cats = str(b, "businessCategory");
        if (cats == null || !sameSet(skuKinds.get(o.skuId), cats))
            throw new Fail(500, "经营类目与订单不符", null);
        o.paid = true;
        c.payMarginId = nextMarginId++;
        c.businessCategory = cats;
        return null;
    }

    private static boolean sameSet(String a, String b) {
        return new TreeSet<>(Arrays.asList(a.split(","))).equals(new TreeSet<>(Arrays.asList(b.replace(" ", "").split(","))));
    }

    private Object saveStore(User u, JsonObject b) {
        if (!b.has("list") || !b.get("list").isJsonArray() || b.getAsJsonArray("list").size() == 0)
            throw new Fail(500, "店铺信息为空", null);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("list")) {
            if (!e.isJsonObject()) throw new Fail(400, "list 格式错误", null);
            JsonObject o = e.getAsJsonObject();
            int code = num(o, "code");
            JsonObject d = dictEntry(3, code);
            if (d == null) throw new Fail(500, "未知的店铺字段: " + code, null);
            String v = str(o, "value");
            rows.add(map("title", d.get("title").getAsString(), "value", v == null ? "" : v, "type", num(o, "type"), "code", code));
        }
        for (Map<String, Object> r : rows) {
            int code = (Integer) r.get("code");
            Map<String, Object> old = u.store.get(code);
            Map<String, Object> row = map("id", old == null ? nextStoreRow++ : old.get("id"), "title", r.get("title"),
                    "value", r.get("value"), "type", r.get("type"), "code", code);
            row.put("userId", u.id);
            row.put("addTime", old == null ? now() : old.get("addTime"));
            u.store.put(code, row);
        }
        Map<String, Object> name = u.store.get(3);
        if (u.cert != null && name != null && !"".equals(name.get("value"))) u.cert.storeState = 1;
        return null;
    }

    synchronized void setAppVersion(String versionName, int versionCode, boolean forced, String description) {
        appVersion.clear();
        appVersion.putAll(map("id", versionCode, "newVersion", versionName, "minVersion", forced ? versionName : "1.0.1",
                "appType", 2, "downloadUrl", "market://details?id=com.obreno.obreno", "updateDescription",
                description == null ? "" : description, "isForceUpdate", forced ? 1 : 0, "updateDate", now()));
    }

    synchronized String lastSmsCode(String tel) {
        return lastSms.get(tel);
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) throw new Fail(400, "参数错误: " + k, null);
        return e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        return (int) lng(o, k);
    }

    private static long lng(JsonObject o, String k) {
        return (long) dbl(o, k);
    }

    private static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsBigDecimal().doubleValue();
        } catch (RuntimeException x) {
            throw new Fail(400, "参数错误: " + k, null);
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
