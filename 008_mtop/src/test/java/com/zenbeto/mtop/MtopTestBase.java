package com.zenbeto.mtop;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.cmn.domain.SysDict;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.phoenix.utils.MD5Util;
import com.zenbeto.stubs.StubServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Starts the stand-ins and the gateway once for every test class, and builds signed calls.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = MtopApplication.class)
@AutoConfigureMockMvc
public abstract class MtopTestBase {

    static final String ADMIN = "13900000000";
    static final String ADMIN_PASSWORD = "admin123";
    private static final Map<String, String> MATS = new ConcurrentHashMap<>();
    private static final AtomicLong MOBILES = new AtomicLong(System.currentTimeMillis() % 100000000L);

    static {
        // Free ports for the stand-ins, so that test runs on one machine don't collide; the gateway's
        // settings are pointed at them.
        try {
            int dubboPort = freePort();
            int httpPort = freePort();
            String http = "http://127.0.0.1:" + httpPort;
            System.setProperty("stubs.dubboPort", String.valueOf(dubboPort));
            System.setProperty("stubs.httpPort", String.valueOf(httpPort));
            System.setProperty("stubs.admins", ADMIN + ":" + ADMIN_PASSWORD + ":0");
            System.setProperty("backend.dubbo", "dubbo://127.0.0.1:" + dubboPort);
            System.setProperty("mtop.cors.origins", "http://h5.test");
            for (String service : new String[] {"sms", "cos", "sts", "taobao", "groupGoods"}) {
                System.setProperty("outside." + service, http + "/" + service);
            }
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected RedisManagerImpl redisManager;

    @Autowired
    protected JedisPool jedisPool;

    /** Seconds left on a Redis key (-1 without expiry, -2 when absent). */
    protected long ttl(String key) {
        try (Jedis jedis = jedisPool.getResource()) {
            return jedis.ttl(key);
        }
    }

    /** A signed request of the api at the path, with the data object and the token. */
    protected MockHttpServletRequestBuilder request(String path, String api, Object data, String mat) {
        String json = data == null ? "" : (data instanceof String ? (String) data : JSON.toJSONString(data));
        String ts = String.valueOf(System.currentTimeMillis());
        String sign = MD5Util.md5Encode(String.format("api=%s&v=%s&ttid=%s&data=%s&mat=%s&ts=%s&did=%s&lng=%s&lat=%s",
                api, "1.0", "test@iphone", json, mat == null ? "" : mat, ts, "", "", ""));
        MockHttpServletRequestBuilder request = post(path).param("api", api).param("v", "1.0")
                .param("ttid", "test@iphone").param("ts", ts).param("sign", sign).param("data", json);
        return mat == null ? request : request.param("mat", mat);
    }

    /** The gateway's response to a request. */
    protected MockHttpServletResponse response(RequestBuilder request) throws Exception {
        return mvc.perform(request).andReturn().getResponse();
    }

    /** The "result" of a response's JSON body. */
    protected static JSONObject result(MockHttpServletResponse response) throws Exception {
        return JSON.parseObject(response.getContentAsString()).getJSONObject("result");
    }

    /** The "meta" of a response's JSON body. */
    protected static JSONObject meta(MockHttpServletResponse response) throws Exception {
        return JSON.parseObject(response.getContentAsString()).getJSONObject("meta");
    }

    /** The result of a signed /mtop call. */
    protected JSONObject call(String api, Object data, String mat) throws Exception {
        return result(response(request("/mtop", api, data, mat)));
    }

    /** The result's data as the backend stand-in got it, for an API that hands its params on. */
    protected JSONObject sent(String api, Object data, String mat) throws Exception {
        JSONObject result = call(api, data, mat);
        if (!result.getBooleanValue("success")) {
            throw new AssertionError(api + " failed: " + result);
        }
        return result.getJSONObject("data");
    }

    protected static String newMobile() {
        return String.valueOf(13000000000L + MOBILES.incrementAndGet());
    }

    /** Asks for a verification code and reads it back from the SMS stand-in. */
    protected String smsCode(String mobile) throws Exception {
        call("mtop.test.verificationCode", JSON.parseObject("{\"mobile\":\"" + mobile + "\"}"), null);
        Matcher code = Pattern.compile("\\d{6}").matcher(StubServer.lastSms(mobile));
        return code.find() ? code.group() : null;
    }

    /** Signs up a new user of the type (1 buyer, 2 seller, 4 promoter) and signs in; returns the mat. */
    protected String signIn(int userType) throws Exception {
        return signIn(userType, null);
    }

    /** The same, signed up under the agent (a seller who came through an agent's link). */
    protected String signIn(int userType, String agentId) throws Exception {
        String mobile = newMobile();
        Map<String, Object> signUp = JSON.parseObject("{\"inviteCodeType\":\"1\",\"password\":\"pw1\",\"oldPassword\":\"pw1\",\"qq\":\"1\"}");
        signUp.put("mobile", mobile);
        signUp.put("userType", String.valueOf(userType));
        signUp.put("identCode", smsCode(mobile));
        signUp.put("agentId", agentId);
        call("mtop.uc.userLoginSignUp", signUp, null);
        Map<String, Object> signInData = JSON.parseObject("{\"password\":\"pw1\"}");
        signInData.put("mobile", mobile);
        signInData.put("userType", String.valueOf(userType));
        return matOf(response(request("/mtop", "mtop.user.login.signIn", signInData, null)));
    }

    /** Signs in the stand-in's back-office account; returns the mat. */
    protected String adminSignIn() throws Exception {
        return matOf(response(request("/mtop", "mtop.admin.login",
                "{\"mobile\":\"" + ADMIN + "\",\"password\":\"" + ADMIN_PASSWORD + "\"}", null)));
    }

    /** The mat of a back-office user (0) or of a user of the type, signed in once per test class. */
    protected String mat(int role) throws Exception {
        String key = getClass().getName() + role;
        if (!MATS.containsKey(key)) {
            MATS.put(key, role == 0 ? adminSignIn() : signIn(role));
        }
        return MATS.get(key);
    }

    protected String admin() throws Exception {
        return mat(0);
    }

    protected String buyer() throws Exception {
        return mat(1);
    }

    protected String seller() throws Exception {
        return mat(2);
    }

    /** The user id the token of the mat holds. */
    protected static String idOf(String mat) {
        return UserTokenHelper.getToken(mat).getId();
    }

    /** The mobile the token of the mat holds. */
    protected static String mobileOf(String mat) {
        return String.valueOf(UserTokenHelper.getToken(mat).getUserId());
    }

    /** A JSON object from text, quotes and key quotes optional. */
    protected static JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    /** Epoch milliseconds of a "yyyy-MM-dd HH:mm:ss" local time. */
    protected static long millis(String time) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
    }

    /** The "yyyy-MM-dd" date of today plus the offset in days. */
    protected static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    /** The code of a call's result. */
    protected String code(String api, Object data, String mat) throws Exception {
        return call(api, data, mat).getString("code");
    }

    /** A dictionary entry. */
    protected static SysDict dict(String value, String label) {
        SysDict dict = new SysDict();
        dict.setValue(value);
        dict.setLabel(label);
        return dict;
    }

    private static String matOf(MockHttpServletResponse response) throws Exception {
        if (!result(response).getBooleanValue("success")) {
            throw new AssertionError("sign-in failed: " + response.getContentAsString());
        }
        return meta(response).getString("mat");
    }
}
