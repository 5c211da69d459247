/*
 * Pins down the gateway's ground rules, with each test driving one piece either directly or
 * through a signed MockMvc call from MtopTestBase. The unit-level tests build objects by hand and
 * call the registry parser, the API face enum, the parameter and sign checkers, and the request
 * readers. The remaining tests save a UserAuthToken straight into Redis with token(...) and then
 * send calls that read it back. Token age is set by back-dating accessTime. The one-minute margins
 * around the expiry cutoff therefore assume that the call follows the save closely.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alibaba.fastjson.JSONObject;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.api.config.ApiFaceEnum;
import com.zenbeto.mtop.api.config.ApiServiceInfo;
import com.zenbeto.mtop.biz.util.TokenHelper;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.check.impl.ParamEmptyChecker;
import com.zenbeto.mtop.check.impl.ParamSignChecker;
import com.zenbeto.mtop.client.domain.MtopRequest;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.mtop.request.MtopReqHelper;
import com.zenbeto.phoenix.utils.MD5Util;

import java.util.Date;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The rules the jobs rest on: API registry parsing, request checks, request reading, tokens, roles and cookies.
 */
public class GatewayRulesTest extends MtopTestBase {

    /**
     * One hour in milliseconds, the unit the token ages below are built from.
     */
    private static final long HOUR = 3600000L;

    @Test
    public void g1ApiServiceInfoOf() {
        // The spec is split on commas and each field trimmed: bean, login flag (1 means login is
        // needed), then method; a fourth field is ignored.
        ApiServiceInfo info = ApiServiceInfo.of("fooService, 1, bar, extra");
        assertEquals("fooService", info.getServiceBean());
        assertTrue(info.isNeedLogin());
        assertEquals("bar", info.getMethod());
        // With only two fields the method stays null, and a flag other than 1 (here 2) means no
        // login.
        ApiServiceInfo open = ApiServiceInfo.of("fooService,2");
        assertFalse(open.isNeedLogin());
        assertNull(open.getMethod());
        // Blank text gives null rather than an exception, while a non-numeric flag throws
        // NumberFormatException from the number parse.
        assertNull(ApiServiceInfo.of("  "));
        try {
            ApiServiceInfo.of("fooService, yes");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void g1ApiFaceToEnum() {
        // Lookup is exact and case-sensitive: "Admin", a non-ASCII name and null all give null
        // instead of throwing.
        assertEquals(ApiFaceEnum.m3rd, ApiFaceEnum.toEnum("m3rd"));
        assertNull(ApiFaceEnum.toEnum("Admin"));
        assertNull(ApiFaceEnum.toEnum("推广员"));
        assertNull(ApiFaceEnum.toEnum(null));
    }

    @Test
    public void g1AppVersion() {
        // The version is read from the ttid. With a '#' it is the text after the '#' up to the
        // next '_', so "x_9#2.3.1_y" gives 2.3.1. Without a '#' it is the part before '_', so
        // "2.3.1_ios" gives 2.3.1.
        assertEquals("2.3.1", appVersion("x_9#2.3.1_y"));
        assertEquals("2.3.1", appVersion("2.3.1_ios"));
        // No '_' at all, a blank ttid, or an empty segment between '#' and '_' all fall back to
        // the default 1.0.0.
        assertEquals("1.0.0", appVersion("2.3.1"));
        assertEquals("1.0.0", appVersion(" "));
        assertEquals("1.0.0", appVersion("x#_y"));
    }

    @Test
    public void g1ParamAndSignCheckers() throws Exception {
        // The five required fields, in the order the messages name them; each round blanks exactly
        // one.
        String[] names = {"api", "v", "ttid", "ts", "sign"};
        for (int i = 0; i < names.length; i++) {
            String[] f = {"mtop.a", "1.0", "t@iphone", "1", "s"};
            // All other fields stay filled, so the message must name the blanked field and not
            // some other one.
            f[i] = "";
            MtopResult result = new ParamEmptyChecker().check(request(f[0], f[1], f[2], f[3], f[4]));
            assertEquals("api_param_missing", result.getCode());
            assertEquals("接口参数[" + names[i] + "]缺失", result.getMsg());
        }
        ParamSignChecker signChecker = new ParamSignChecker();
        // The signature is the MD5 of api, v, ttid, data, mat, ts, did, lng and lat, joined as
        // key=value pairs with '&' in that order. request(...) fixes data to {}, mat to m, and
        // did, lng and lat to empty.
        String good = MD5Util.md5Encode("api=mtop.a&v=1.0&ttid=t@iphone&data={}&mat=m&ts=1&did=&lng=&lat=");
        assertTrue(signChecker.check(request("mtop.a", "1.0", "t@iphone", "1", good)).isSuccess());
        assertEquals("api_param_sign_error", signChecker.check(request("mtop.a", "1.0", "t@iphone", "1", "x")).getCode());
        // A wechat suffix alone does not skip the check: x@wechat still needs a valid sign, while
        // the four ttids below pass with a bad one.
        assertEquals("api_param_sign_error", signChecker.check(request("mtop.a", "1.0", "x@wechat", "1", "x")).getCode());
        for (String h5 : new String[] {"ycb@wechat", "admin@pc", "home@wireless", "ycb@wap"}) {
            assertTrue(signChecker.check(request("mtop.a", "1.0", h5, "1", "x")).isSuccess());
        }
        // The sign is computed with an empty mat before the mat parameter is added, so the
        // server's string differs and the full filter chain refuses the call.
        assertEquals("api_param_sign_error", result(response(request("/mtop", "mtop.user.logout", null, null)
                .param("mat", "other"))).getString("code"));
        // A call with only api set fails on v, which shows that the empty check runs before the
        // sign check.
        assertEquals("接口参数[v]缺失", result(response(post("/mtop").param("api", "mtop.user.logout"))).getString("msg"));
    }

    @Test
    public void g1RequestReading() {
        // format trims its input and turns null or blank into the empty string.
        assertEquals("", MtopReqHelper.format(null));
        assertEquals("", MtopReqHelper.format("  "));
        assertEquals("abc", MtopReqHelper.format(" abc "));
        MockHttpServletRequest both = new MockHttpServletRequest();
        both.setParameter("mat", " p ");
        both.setParameter("lang", "en");
        // A request parameter wins over a cookie of the same name, for both mat and lang, and the
        // parameter value is trimmed.
        both.setCookies(new Cookie("mat", "c"), new Cookie("lang", "ja"));
        // X-Real-IP wins over X-Forwarded-For when both headers are present.
        both.addHeader("X-Real-IP", "1.1.1.1");
        both.addHeader("X-Forwarded-For", "2.2.2.2, 3.3.3.3");
        MtopRequest request = MtopReqHelper.convert2MtopRequest(both);
        assertEquals("p", request.getAuthToken());
        assertEquals("en", request.getLang());
        assertEquals("1.1.1.1", request.getIp());
        MockHttpServletRequest cookies = new MockHttpServletRequest();
        // A blank mat parameter falls back to the cookie, whose value is trimmed as well.
        cookies.setParameter("mat", " ");
        cookies.setCookies(new Cookie("mat", " c "), new Cookie("lang", "ja"));
        cookies.addHeader("X-Forwarded-For", "2.2.2.2, 3.3.3.3");
        request = MtopReqHelper.convert2MtopRequest(cookies);
        assertEquals("c", request.getAuthToken());
        assertEquals("ja", request.getLang());
        // Without X-Real-IP the whole X-Forwarded-For value is kept, not split at the comma.
        assertEquals("2.2.2.2, 3.3.3.3", request.getIp());
        // With nothing supplied, the token is empty, the language defaults to zh_CN and the IP is
        // null.
        request = MtopReqHelper.convert2MtopRequest(new MockHttpServletRequest());
        assertEquals("", request.getAuthToken());
        assertEquals("zh_CN", request.getLang());
        assertNull(request.getIp());
    }

    @Test
    public void g1InnerRequestDropsOwnIdentity() {
        MtopRequest request = request("mtop.a", "1.0", "t@iphone", "1", "s");
        // The client's data names userId and matUserNick, but the inner request ignores both,
        // leaving user id 0 and nick null. Other keys, such as a, stay readable.
        request.setData("{\"userId\":\"7\",\"matUserNick\":\"n\",\"a\":\"1\"}");
        MtopInnerRequest inner = MtopInnerRequest.of(request);
        assertEquals(0, inner.getUserId());
        assertNull(inner.getUserNick());
        assertEquals("1", inner.getParam("a"));
    }

    @Test
    public void g10TokenRotationAndRefresh() throws Exception {
        // A token last used two hours ago is old enough to be replaced on its next call.
        UserAuthToken old = token(1, 2 * HOUR, null, null);
        MockHttpServletResponse rotated = response(request("/mtop", "mtop.funds.balanceInquiry", null, old.getAuthToken()));
        // The replacement mat comes back both in meta and as the mat cookie, and the call still
        // runs as the same user id.
        String mat = meta(rotated).getString("mat");
        assertNotNull(mat);
        assertNotEquals(old.getAuthToken(), mat);
        assertEquals(mat, rotated.getCookie("mat").getValue());
        assertEquals(old.getId(), result(rotated).getJSONObject("data").getString("userId"));
        // The old token stays in Redis with status 1 (void), while the new one has status 0 under
        // the same id.
        assertEquals(1, UserTokenHelper.getToken(old.getAuthToken()).getStatus());
        UserAuthToken rotatedToken = UserTokenHelper.getToken(mat);
        assertEquals(0, rotatedToken.getStatus());
        assertEquals(old.getId(), rotatedToken.getId());
        // A token just issued is not rotated, so meta carries no mat. The call instead moves
        // accessTime forward and copies the previous accessTime into lastAccessTime.
        MockHttpServletResponse kept = response(request("/mtop", "mtop.funds.balanceInquiry", null, mat));
        assertNull(meta(kept).getString("mat"));
        UserAuthToken refreshed = UserTokenHelper.getToken(mat);
        assertEquals(rotatedToken.getAccessTime(), refreshed.getLastAccessTime());
        assertTrue(refreshed.getAccessTime().after(rotatedToken.getAccessTime()));
    }

    @Test
    public void g10TokenExpiry() throws Exception {
        // Last used 25 hours and one minute ago, which is past the cutoff, so a login API reports
        // the token as expired.
        String expired = token(1, 25 * HOUR + 60000, null, null).getAuthToken();
        assertEquals("user_need_login_token_expire", call("mtop.funds.balanceInquiry", null, expired).getString("code"));
        // An API that needs no login still answers when given an expired token, but it issues no
        // new mat.
        assertNull(meta(response(request("/mtop", "mtop.bs.timeType", null, expired))).getString("mat"));
        // One minute inside 25 hours the same call succeeds, so the expiry boundary lies between
        // these two ages.
        String lastHour = token(1, 25 * HOUR - 60000, null, null).getAuthToken();
        assertTrue(call("mtop.funds.balanceInquiry", null, lastHour).getBooleanValue("success"));
        // An unknown token and a missing token both get the invalid-token code, not the expired
        // one.
        assertEquals("user_need_login_token_invalid", call("mtop.funds.balanceInquiry", null, "nope").getString("code"));
        assertEquals("user_need_login_token_invalid", call("mtop.funds.balanceInquiry", null, null).getString("code"));
    }

    @Test
    public void g1RoleChecks() throws Exception {
        // Role 1 (buyer), role 4 (promoter) and role 2 (seller) are each refused an API meant for
        // a different role.
        String buyer = token(1, 0, null, null).getAuthToken();
        assertEquals("no_auth_access", call("mtop.actv.buyShowTaskList", null, buyer).getString("code"));
        String promoter = token(4, 0, null, null).getAuthToken();
        assertEquals("no_auth_access", call("mtop.admin.getRoleList", null, promoter).getString("code"));
        String seller = token(2, 0, null, null).getAuthToken();
        assertEquals("no_auth_access", call("mtop.actv.buyerStatistics", null, seller).getString("code"));
        // A back-office token (role 0) carries two lists in its extra data, token_extra_apis and
        // token_extra_api, and an API must appear in both to be allowed.
        String lists = "mtop.admin.getRoleList,mtop.admin.getMenuList";
        // getRoleList is only in the first list, so the call is refused even with valid data.
        String listedInOne = token(0, 0, lists, "mtop.admin.getMenuList").getAuthToken();
        assertEquals("no_auth_access", call("mtop.admin.getRoleList", "{\"roleType\":\"1\"}", listedInOne).getString("code"));
        // Matching is by whole entry: buyerMissedOrderExcel in the second list does not admit
        // buyerMissedOrder, even though one name starts with the other.
        String longerName = token(0, 0, "mtop.admin.buyerMissedOrder,mtop.admin.buyerMissedOrderExcel",
                "mtop.admin.buyerMissedOrderExcel").getAuthToken();
        assertEquals("no_auth_access", call("mtop.admin.buyerMissedOrder", null, longerName).getString("code"));
        // Listed in both, the call reaches the backend, which receives the token's id as userId.
        UserAuthToken listedInBoth = token(0, 0, lists, lists);
        assertEquals(listedInBoth.getId(), sent("mtop.admin.getRoleList", "{\"roleType\":\"1\"}",
                listedInBoth.getAuthToken()).getString("userId"));
    }

    @Test
    public void g1CookiesOnLogoutAndCalls() throws Exception {
        // Logout clears both the mat and the lang cookie by sending an empty value with max age 0.
        String mat = token(1, 0, null, null).getAuthToken();
        MockHttpServletResponse logout = response(request("/mtop", "mtop.user.logout", null, mat)
                .cookie(new Cookie("lang", "en")));
        for (String name : new String[] {"mat", "lang"}) {
            assertEquals("", logout.getCookie(name).getValue());
            assertEquals(0, logout.getCookie(name).getMaxAge());
        }
        mat = token(1, 0, null, null).getAuthToken();
        // An ordinary call sets the mat cookie again with max age 3600000 and echoes the lang
        // cookie back unchanged.
        MockHttpServletResponse normal = response(request("/mtop", "mtop.funds.balanceInquiry", null, mat)
                .cookie(new Cookie("lang", "en")));
        assertEquals(mat, normal.getCookie("mat").getValue());
        assertEquals(3600000, normal.getCookie("mat").getMaxAge());
        assertEquals("en", normal.getCookie("lang").getValue());
    }

    @Test
    public void g1TaskListOnlyThroughTask() throws Exception {
        UserAuthToken buyer = token(1, 0, null, null);
        // Numbers are sent as strings; the task path must convert pageSize and pageNo to integers.
        String data = "{\"platform\":\"1\",\"mainTaskType\":\"2\",\"bindId\":\"b7\",\"pageSize\":\"10\",\"pageNo\":\"2\"}";
        // Through /mtop or /m this API is refused with code 1000; only the /task path forwards it.
        JSONObject refused = result(response(request("/mtop", "mtop.task.buyerTaskList", data, buyer.getAuthToken())));
        assertEquals("1000", refused.getString("code"));
        assertEquals("1000", result(response(request("/m", "mtop.task.buyerTaskList", data, buyer.getAuthToken()))).getString("code"));
        // Via /task the backend gets the buyer's token id as userId, integer page fields, and
        // bindId as sent.
        JSONObject sent = result(response(request("/task", "mtop.task.buyerTaskList", data, buyer.getAuthToken()))).getJSONObject("data");
        assertEquals(buyer.getId(), sent.getString("userId"));
        assertEquals(Integer.valueOf(10), sent.get("pageSize"));
        assertEquals(Integer.valueOf(2), sent.get("pageNo"));
        assertEquals("b7", sent.getString("bindId"));
    }

    /**
     * The fixed values here (mat m, data {}, empty did, lng and lat) are the ones the good sign in
     * the checker test is computed from.
     */
    private static MtopRequest request(String api, String v, String ttid, String ts, String sign) {
        return MtopRequest.of("POST", api, v, ttid, "m", "", ts, "", "", sign, "{}");
    }

    private static String appVersion(String ttid) {
        // A lambda is enough because only the interface's getAppVersion is exercised; the handler
        // body itself is never invoked here.
        ApiService service = request -> null;
        return service.getAppVersion(MtopInnerRequest.of(request("mtop.a", "1.0", ttid, "1", "s")));
    }

    /** A token of the role saved in Redis, last used ageMillis ago, with the back-office API lists. */
    private static UserAuthToken token(int role, long ageMillis, String apis, String api) {
        // Both authToken and id are fresh random tokens, so every call yields a distinct user. The
        // tests then compare this id with what the backend receives.
        UserAuthToken token = new UserAuthToken();
        token.setAuthToken(TokenHelper.generateToken());
        token.setId(TokenHelper.generateToken());
        token.setUserId(1L);
        token.setRole((byte) role);
        // Back-dating accessTime is how the age is set, since the gateway measures inactivity from
        // this time.
        token.setAccessTime(new Date(System.currentTimeMillis() - ageMillis));
        // Null lists are stored as null entries; only the back-office role checks read these two
        // keys.
        token.addExtraData("token_extra_apis", apis);
        token.addExtraData("token_extra_api", api);
        // The token is saved before it is returned, so it is live in Redis for the very next call.
        UserTokenHelper.saveToken(token);
        return token;
    }
}
