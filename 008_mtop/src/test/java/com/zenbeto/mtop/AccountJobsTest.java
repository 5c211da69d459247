/*
 * Exercises the account flows end to end through the /mtop endpoint. For each of user types 1, 2
 * and 4, the first test registers a fresh mobile, signs in with a password and then with an SMS
 * code, resets the password and logs out. It then checks the rejected sign-up cases. The second
 * test covers the back-office admin login and logout. Returned mat tokens are decoded with
 * UserTokenHelper to check the user id and role they carry, and the private helpers build
 * string-valued parameter maps for the inherited request helpers.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.common.token.UserAuthToken;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Accounts (A1, A2 of jobs.md): sign-up, sign-in, SMS sign-in, password reset, logout and the back-office login.
 */
public class AccountJobsTest extends MtopTestBase {

    @Test
    public void a1SignUpSignInResetLogout() throws Exception {
        // Each type runs the full cycle with its own new mobile, so registrations never collide,
        // and the token role must equal this type as a byte.
        for (int type : new int[] {1, 2, 4}) {
            String mobile = newMobile();
            assertTrue(signUp(mobile, type, smsCode(mobile), "pw1").getBooleanValue("success"));
            JSONObject in = body("mtop.user.login.signIn", data("mobile", mobile, "userType", type, "password", "pw1"));
            String mat = in.getJSONObject("meta").getString("mat");
            assertEquals(mobile, in.getJSONObject("result").getJSONObject("data").getString("mobile"));
            UserAuthToken token = UserTokenHelper.getToken(mat);
            // The token's user id is the mobile parsed as a long, so a mobile of 13800000000 gives
            // the id 13800000000L.
            assertEquals(Long.valueOf(mobile), token.getUserId());
            assertEquals(Byte.valueOf((byte) type), token.getRole());
            Map<String, Object> fast = data("mobile", mobile, "userType", type, "identCode", smsCode(mobile));
            String fastMat = body("mtop.user.login.fastSignIn", fast).getJSONObject("meta").getString("mat");
            // SMS sign-in issues a new mat, but it decodes to a token with the same id as the
            // password sign-in.
            assertNotEquals(mat, fastMat);
            assertEquals(token.getId(), UserTokenHelper.getToken(fastMat).getId());
            // Sending the same SMS code again yields 11006, so each code is accepted once; the
            // reset below repeats this check.
            assertEquals("11006", call("mtop.user.login.fastSignIn", fast, null).getString("code"));
            Map<String, Object> reset = data("mobile", mobile, "identCode", smsCode(mobile),
                    "password", "pw2", "repeatPwd", "pw2");
            assertTrue(call("mtop.uc.userLoginResetPwd", reset, null).getBooleanValue("success"));
            assertEquals("11006", call("mtop.uc.userLoginResetPwd", reset, null).getString("code"));
            // After the reset, the old password fails and meta carries no mat, while pw2 succeeds.
            JSONObject old = body("mtop.user.login.signIn", data("mobile", mobile, "userType", type, "password", "pw1"));
            assertFalse(old.getJSONObject("result").getBooleanValue("success"));
            assertNull(old.getJSONObject("meta").getString("mat"));
            assertTrue(call("mtop.user.login.signIn", data("mobile", mobile, "userType", type, "password", "pw2"), null)
                    .getBooleanValue("success"));
            assertTrue(call("mtop.user.logout", null, mat).getBooleanValue("success"));
        }
        String mobile = newMobile();
        String code = smsCode(mobile);
        // Putting a 9 in front of the valid code makes it wrong, so this sign-up fails with 11006
        // and the genuine code stays unused for the later successful sign-up.
        assertEquals("11006", signUp(mobile, 1, "9" + code, "pw1").getString("code"));
        // Here oldPassword differs from password and the API answers 10002, whereas signUp always
        // sends them equal.
        Map<String, Object> mismatch = data("inviteCodeType", 1, "qq", 1, "mobile", mobile, "userType", 1,
                "identCode", code, "password", "pw1", "oldPassword", "pw2");
        assertEquals("10002", call("mtop.uc.userLoginSignUp", mismatch, null).getString("code"));
        assertTrue(signUp(mobile, 1, code, "pw1").getBooleanValue("success"));
        // A second sign-up of the same mobile fails with 11007, even as another user type and with
        // a fresh code.
        assertEquals("11007", signUp(mobile, 2, smsCode(mobile), "pw1").getString("code"));
    }

    @Test
    public void a2AdminLoginLogout() throws Exception {
        // The raw response is kept so that the mat cookie can be compared with the mat in meta.
        MockHttpServletResponse login = response(request("/mtop", "mtop.admin.login",
                data("mobile", ADMIN, "password", ADMIN_PASSWORD), null));
        JSONObject body = JSON.parseObject(login.getContentAsString());
        JSONObject admin = body.getJSONObject("result").getJSONObject("data");
        String mat = body.getJSONObject("meta").getString("mat");
        assertEquals(mat, login.getCookie("mat").getValue());
        assertEquals(ADMIN, admin.getString("mobile"));
        // The returned admin data must not expose apiMethod or apiMethods keys, and back-office
        // tokens carry role 0.
        assertFalse(admin.containsKey("apiMethod") || admin.containsKey("apiMethods"));
        assertEquals(Byte.valueOf((byte) 0), UserTokenHelper.getToken(mat).getRole());
        // userId is not sent, yet it comes back equal to the admin's id, while roleType and name
        // pass through as strings.
        JSONObject roles = sent("mtop.admin.getRoleList", data("roleType", 2, "name", "ops"), mat);
        assertEquals(admin.getString("id"), roles.getString("userId"));
        assertEquals("2", roles.getString("roleType"));
        assertEquals("ops", roles.getString("name"));
        assertTrue(call("mtop.admin.adminLogout", null, mat).getBooleanValue("success"));
        // After adminLogout, looking up the token returns null.
        assertNull(UserTokenHelper.getToken(mat));
        assertFalse(call("mtop.admin.login", data("mobile", ADMIN, "password", "wrong"), null).getBooleanValue("success"));
        // An empty password yields 10001, whereas a wrong one only fails without that code.
        assertEquals("10001", call("mtop.admin.login", data("mobile", ADMIN, "password", ""), null).getString("code"));
    }

    /**
     * Sends the same value as password and oldPassword, with inviteCodeType and qq fixed to 1.
     */
    private JSONObject signUp(String mobile, int type, String code, String password) throws Exception {
        return call("mtop.uc.userLoginSignUp", data("inviteCodeType", 1, "qq", 1, "mobile", mobile, "userType", type,
                "identCode", code, "password", password, "oldPassword", password), null);
    }

    /** The whole answer (result and meta) of a call without a mat. */
    private JSONObject body(String api, Object data) throws Exception {
        return JSON.parseObject(response(request("/mtop", api, data, null)).getContentAsString());
    }

    /**
     * Reads alternating key and value arguments and stores every value as String.valueOf, so
     * userType 2 becomes "2" and a null value becomes "null". An odd number of arguments throws
     * ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, Object> data(Object... pairs) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put((String) pairs[i], String.valueOf(pairs[i + 1]));
        }
        return data;
    }
}
