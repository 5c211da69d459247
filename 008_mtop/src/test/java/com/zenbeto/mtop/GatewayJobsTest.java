/*
 * Drives the gateway through MockMvc and the base-class request helpers to check its own behaviour
 * rather than business field mappings. The areas covered are signed dispatch on /mtop with its
 * meta block, cookies and CORS headers, rejection of bad calls, Excel export, health checks and
 * uploads. The tests also cover SMS codes, coupon import, temporary storage credentials, QR share
 * images, cached dictionaries and regions, and the renewal and expiry of login tokens. Several
 * tests seed Redis directly, through redisManager, jedisPool or the putDict and putJson helpers,
 * then read back what the gateway or the cache utilities produce. g6 swaps a service inside the
 * coupon controller and restores it in a finally block, so later tests see the real one again.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.timeout;
import static org.mockito.Mockito.verify;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.fileUpload;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.base.util.SysCacheUtils;
import com.zenbeto.base.vo.SysDictCache;
import com.zenbeto.cmn.domain.JlTaobaoCoupon;
import com.zenbeto.cmn.domain.SysDict;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.common.token.UserAuthToken;
import com.zenbeto.mtop.conroller.base.TaobaoCouponController;
import com.zenbeto.phoenix.utils.DateHelper;
import com.zenbeto.phoenix.utils.cosTool.CosFileHandle;
import com.zenbeto.stubs.StubServer;
import com.zenbeto.uc.util.QrCodeUrl;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.mockito.AdditionalAnswers;
import org.mockito.ArgumentCaptor;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.request.RequestPostProcessor;
import org.springframework.util.StreamUtils;

import redis.clients.jedis.Jedis;

/**
 * The gateway's own jobs (G1-G11 of jobs.md).
 */
public class GatewayJobsTest extends MtopTestBase {

    /**
     * Autowired so that g6 can replace and restore its private taobaoCouponService by reflection.
     */
    @Autowired
    private TaobaoCouponController couponController;

    @Test
    public void g1Dispatch() throws Exception {
        String mat = seller();
        // The Origin header lets the same call also check the CORS answer.
        MockHttpServletResponse res = response(request("/mtop", "mtop.actv.addBonus",
                "{\"id\":\"7\",\"taskNo\":\"T1\",\"bounty\":\"5.50\",\"leftNum\":\"10\",\"version\":\"2\"}", mat)
                .header("Origin", "http://h5.test"));
        JSONObject body = JSON.parseObject(res.getContentAsString());
        // The data echoes the request with the caller's id added as userId, and bounty, leftNum
        // and version turned into numbers.
        assertEquals(JSON.parseObject("{\"userId\":\"" + idOf(mat)
                + "\",\"id\":\"7\",\"taskNo\":\"T1\",\"bounty\":5.50,\"leftNum\":10,\"version\":2}"),
                body.getJSONObject("result").getJSONObject("data"));
        JSONObject meta = body.getJSONObject("meta");
        // meta.mat is null for this fresh token; g10 shows it filled once a token is renewed.
        assertEquals(Arrays.asList("mtop.actv.addBonus", "1.0", "test@iphone", null),
                Arrays.asList(meta.getString("api"), meta.getString("v"), meta.getString("ttid"), meta.getString("mat")));
        // The response sets the session token as the mat cookie, plus a zh_CN lang cookie.
        assertEquals(mat, res.getCookie("mat").getValue());
        assertEquals("zh_CN", res.getCookie("lang").getValue());
        // This origin is echoed back with credentials allowed, while another origin gets no
        // allow-origin header at all.
        assertEquals("http://h5.test", res.getHeader("Access-Control-Allow-Origin"));
        assertEquals("true", res.getHeader("Access-Control-Allow-Credentials"));
        assertNull(response(request("/mtop", "mtop.bs.timeType", "{}", null).header("Origin", "http://other.test"))
                .getHeader("Access-Control-Allow-Origin"));
        // set() blanks v after the request is built, which produces the missing-parameter message
        // for v.
        assertEquals("接口参数[v]缺失",
                result(response(request("/mtop", "mtop.actv.addBonus", "{}", mat).with(set("v", "")))).getString("msg"));
    }

    @Test
    public void g1RejectsBadCalls() throws Exception {
        // data is replaced after the request is built, so the sign no longer matches and the call
        // fails with api_param_sign_error.
        assertEquals("api_param_sign_error", result(response(request("/mtop", "mtop.bs.timeType", "{\"a\":1}", null)
                .with(set("data", "{\"a\":2}")))).getString("code"));
        assertEquals("api_not_exist", call("mtop.no.such", null, null).getString("code"));
        // A missing token, an unknown token and an admin token on a seller API give the login and
        // authorization errors; a login-free API answers with code 1000.
        assertEquals("user_need_login_token_invalid", call("mtop.actv.addBonus", "{}", null).getString("code"));
        assertEquals("user_need_login_token_invalid", call("mtop.actv.addBonus", "{}", "nosuchmat").getString("code"));
        assertEquals("no_auth_access", call("mtop.actv.addBonus", "{}", admin()).getString("code"));
        assertEquals("1000", call("mtop.task.buyerTaskList", "{}", null).getString("code"));
    }

    @Test
    public void g2Export() throws Exception {
        MockHttpServletResponse res = response(request("/export", "mtop.admin.exportQuerySeller",
                "{\"mobile\":\"13800000001\",\"userName\":\"Li\",\"beginDate\":\"2024-01-02\",\"endDate\":\"2024-01-05\"}", admin()));
        // The export answers with an msexcel attachment named after the API.
        assertTrue(res.getContentType().startsWith("application/msexcel"));
        assertEquals("attachment;filename=exportQuerySeller.xls", res.getHeader("Content-Disposition"));
        Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(res.getContentAsByteArray())).getSheetAt(0);
        Map<String, String> row = new HashMap<>();
        // Builds a header-to-value map from row 0 and row 1, matched by column index.
        sheet.getRow(0).forEach(c -> row.put(c.getStringCellValue(), sheet.getRow(1).getCell(c.getColumnIndex()).getStringCellValue()));
        assertEquals(new HashSet<>(Arrays.asList("vip", "userCode", "mobile", "userName", "shopName", "qq", "agentId", "agentIdX",
                "createDateStatus", "sellerSource", "beginDate", "endDate")), row.keySet());
        // Dates are expanded to the start and end of their days, agentId is filled with the
        // admin's id and vip is an empty cell.
        assertEquals(Arrays.asList("2024-01-02 00:00:00", "2024-01-05 23:59:59", "13800000001", idOf(admin()), ""),
                Arrays.asList(row.get("beginDate"), row.get("endDate"), row.get("mobile"), row.get("agentId"), row.get("vip")));
    }

    @Test
    public void g3HealthCheck() throws Exception {
        // Both the status path and the root answer with the plain text ok.
        mvc.perform(get("/status")).andExpect(content().string("ok"));
        mvc.perform(get("/")).andExpect(content().string("ok"));
    }

    @Test
    public void g4Upload() throws Exception {
        byte[] img = png(3, 2);
        byte[] file = "a,b\n1,2\n".getBytes("UTF-8");
        String imgUrl = upload("/upload/img", new MockMultipartFile("file", "a.png", null, img)).getString("data");
        String fileUrl = upload("/upload/file", new MockMultipartFile("file", "b.csv", null, file)).getString("data");
        // Uploaded URLs start with the outside.cos property plus /upload/ and keep the file's
        // extension.
        assertTrue(imgUrl.startsWith(System.getProperty("outside.cos") + "/upload/") && imgUrl.endsWith(".png"));
        // Fetching the returned URLs proves the bytes were stored unchanged.
        assertArrayEquals(img, fetch(imgUrl));
        assertArrayEquals(file, fetch(fileUrl));
        // One byte over 5 MiB (5,242,881 bytes) is refused with 10005.
        assertEquals("10005", upload("/upload/img", new MockMultipartFile("file", "big.png", null, new byte[5 * 1024 * 1024 + 1])).getString("code"));
    }

    @Test
    public void g5VerificationCode() throws Exception {
        String mobile = newMobile();
        mvc.perform(get("/verificationCode").param("mobile", mobile)).andExpect(content().json("{\"success\":true}"));
        // try-with-resources returns the Jedis connection to the pool.
        try (Jedis jedis = jedisPool.getResource()) {
            // The code is stored under the mobile number followed by the code itself. Exactly one
            // key matches the new number, and the code is that key's suffix.
            Set<String> keys = jedis.keys(mobile + "*");
            assertEquals(1, keys.size());
            String key = keys.iterator().next();
            String code = key.substring(mobile.length());
            // The code is six digits and appears in the last SMS the stub received for that
            // number.
            assertTrue(code.matches("\\d{6}") && StubServer.lastSms(mobile).contains(code));
            assertEquals(code, redisManager.getString(key).getModule());
            // A TTL in (290, 300] seconds allows for the time the test took since the code was
            // stored.
            assertTrue(ttl(key) > 290 && ttl(key) <= 300);
        }
        // Without a mobile number the call fails with 10001.
        mvc.perform(get("/verificationCode")).andExpect(content().json("{\"success\":false,\"code\":\"10001\"}"));
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void g6TaobaoCouponImport() throws Exception {
        // The real service is kept for delegation and for restoring it in the finally block.
        TaobaoCouponService backend = (TaobaoCouponService) ReflectionTestUtils.getField(couponController, "taobaoCouponService");
        // A Mockito mock that delegates every call to the real service, so the import still runs
        // while its calls are recorded.
        TaobaoCouponService seen = Mockito.mock(TaobaoCouponService.class, AdditionalAnswers.delegatesTo(backend));
        ReflectionTestUtils.setField(couponController, "taobaoCouponService", seen);
        try {
            assertTrue(upload("/import/taobaoCoupon", sheet("10元无条件券", "优惠券", "满20元减5元")).getBooleanValue("success"));
            ArgumentCaptor<List> inserted = ArgumentCaptor.forClass(List.class);
            // The batch insert is awaited for up to ten seconds, since it may happen after the
            // upload has answered.
            verify(seen, timeout(10000)).batchInsert(inserted.capture());
            verify(seen).batchDelete();
            List<JlTaobaoCoupon> coupons = inserted.getValue();
            // Three rows give two coupons: the row whose coupon text carries no amount is left
            // out.
            assertEquals(2, coupons.size());
            JlTaobaoCoupon first = coupons.get(0);
            // The end price is the sheet price minus the coupon: 39.90 - 10 = 29.90, and for the
            // second coupon 39.90 - 5 = 34.90.
            assertEquals(Arrays.asList(10, new BigDecimal("29.90"), "2", "0", 1000, "2024-01-01"),
                    Arrays.asList(first.getCouponPrice(), first.getCouponEndPrice(), first.getPlatform(), first.getGoodsClass(),
                            first.getCouponTotal(), DateHelper.formatDate(first.getCouponTimeStart(), "yyyy-MM-dd")));
            // The small image path contains the first row's goods id 1000.
            assertTrue(first.getCouponPassword().matches("￥\\w{11}￥") && first.getGoodsSmallImg().contains("/taobao/img/1000_1.jpg"));
            assertEquals(Arrays.asList(5, new BigDecimal("34.90")), Arrays.asList(coupons.get(1).getCouponPrice(), coupons.get(1).getCouponEndPrice()));
            // A sheet with only the header row is refused with 10007.
            assertEquals("10007", upload("/import/taobaoCoupon", sheet()).getString("code"));
        } finally {
            // Restoring the real service keeps the mock out of later tests.
            ReflectionTestUtils.setField(couponController, "taobaoCouponService", backend);
        }
    }

    @Test
    public void g7CosCredentials() throws Exception {
        // Two anonymous calls must return different credentials, each longer than ten characters.
        JSONObject first = sent("mtop.base.cosAuthorizationToken", null, null);
        JSONObject second = sent("mtop.base.cosAuthorizationToken", null, null);
        for (String key : new String[] {"tmpSecretId", "tmpSecretKey", "sessionToken"}) {
            assertTrue(first.getString(key).length() > 10);
            assertNotEquals(first.getString(key), second.getString(key));
        }
        // expiredTime is in seconds and must lie in the future.
        assertTrue(first.getLongValue("expiredTime") > System.currentTimeMillis() / 1000);
    }

    @Test
    public void g8ShareImage() throws Exception {
        // Uploads a 500x500 background and registers its URL as the qr_core_url dictionary entry
        // with value 0.
        putDict("qr_core_url", "0", CosFileHandle.getInstance().upLoadAndGetUrl(new ByteArrayInputStream(png(500, 500)), "bg.png", "test"));
        putDict("seller_regist_url", "0", "http://reg.test/s?code=");
        String url = QrCodeUrl.shareImg("U123", "seller_regist_url", "qr_core_url");
        // The share image is named after the user code and stored under share_core.
        assertTrue(url.endsWith("/share_core/share_regist_url_U123.jpg"));
        // The QR code holds the registration URL with the user code appended.
        assertEquals("http://reg.test/s?code=U123", qrText(url));
        assertEquals("http://share.test/u?x=1", qrText(QrCodeUrl.shareUrlImg("http://share.test/u?x=1", "U123", "qr_core_url", "2")));
        // An unknown background dictionary yields an empty string rather than an error.
        assertEquals("", QrCodeUrl.shareImg("U123", "seller_regist_url", "no_such_dict"));
    }

    @Test
    public void g9SystemCaches() throws Exception {
        putDict("user_type", "1", "buyer", "2", "seller");
        putDict("pay_type", "9", "card");
        // The recharge page builds its user-type and pay-type lists from the cached dictionary
        // just seeded.
        JSONObject data = sent("mtop.admin.rechargePage", null, admin());
        assertEquals(JSON.parseArray("[{\"value\":\"1\",\"label\":\"buyer\"},{\"value\":\"2\",\"label\":\"seller\"}]"), data.getJSONArray("userTypeList"));
        assertEquals(JSON.parseArray("[{\"value\":\"9\",\"label\":\"card\"}]"), data.getJSONArray("payTypeList"));
        // These caches are JSON objects keyed by parent id, each holding an array of children;
        // putJson adds one parent without dropping the others.
        putJson("sysPudtTwo", "p9", "[{\"id\":\"91\",\"pudtName\":\"a\"},{\"id\":\"92\",\"pudtName\":\"b\"}]");
        putJson("sysCity", "prov9", "[{\"cityId\":\"c91\"},{\"cityId\":\"c92\"}]");
        putJson("sysAreas", "c91", "[{\"areaId\":\"a1\"},{\"areaId\":\"a2\"}]");
        assertEquals("b", SysCacheUtils.getSubPudt("92", "p9").getPudtName());
        assertEquals(2, SysCacheUtils.getSysPudtListB("p9").size());
        assertEquals(Arrays.asList("c91", "c92"), SysCacheUtils.getCityList("prov9").stream().map(c -> c.getCityId()).collect(Collectors.toList()));
        assertEquals(Arrays.asList("a1", "a2"), SysCacheUtils.getAreasList("c91").stream().map(a -> a.getAreaId()).collect(Collectors.toList()));
        // Unknown parents give empty lists, not null.
        assertTrue(SysCacheUtils.getSysPudtListB("nope").isEmpty() && SysCacheUtils.getCityList("nope").isEmpty());
    }

    @Test
    public void g10TokenLife() throws Exception {
        String mat = signIn(1);
        String key = "mat:" + mat;
        // A new token lives about 30 days in Redis; the 60-second margin covers the time the test
        // takes.
        assertTrue(ttl(key) > 86400 * 30 - 60);
        UserAuthToken token = UserTokenHelper.getToken(mat);
        // An access ten minutes old is too recent for renewal, so no new mat is issued.
        Date before = new Date(System.currentTimeMillis() - 600000);
        token.setAccessTime(before);
        redisManager.put(key, token);
        assertNull(meta(response(request("/mtop", "mtop.bs.timeType", null, mat))).getString("mat"));
        token = UserTokenHelper.getToken(mat);
        // The previous access time moves to lastAccessTime, the access time is refreshed and the
        // TTL is back to about 30 days.
        assertEquals(before, token.getLastAccessTime());
        assertTrue(System.currentTimeMillis() - token.getAccessTime().getTime() < 5000 && ttl(key) > 86400 * 30 - 60);

        // An access 3601 seconds old, just over an hour, triggers renewal; the token is stored
        // with a one-day TTL so the reset to 30 days is visible.
        token.setAccessTime(new Date(System.currentTimeMillis() - 3601000));
        redisManager.put(key, token, 86400);
        MockHttpServletResponse res = response(request("/mtop", "mtop.bs.timeType", null, mat));
        String newMat = meta(res).getString("mat");
        // The new mat is 32 lowercase hex digits, differs from the old one and is also set as the
        // cookie.
        assertTrue(newMat.matches("[0-9a-f]{32}") && !newMat.equals(mat));
        assertEquals(newMat, res.getCookie("mat").getValue());
        // The old token is marked status 1 and its TTL drops to at most ten seconds.
        assertEquals(1, UserTokenHelper.getToken(mat).getStatus());
        assertTrue(ttl(key) > 0 && ttl(key) <= 10);
        UserAuthToken fresh = UserTokenHelper.getToken(newMat);
        // The new token starts at status 0 with the same id and userId, and a 30-day TTL.
        assertEquals(Arrays.asList(0, token.getId(), token.getUserId()), Arrays.asList(fresh.getStatus(), fresh.getId(), fresh.getUserId()));
        assertTrue(ttl("mat:" + newMat) > 86400 * 30 - 60);

        res = response(request("/mtop", "mtop.user.logout", null, newMat));
        // Logout empties the mat cookie and gives both cookies a max age of 0, then the token is
        // gone from Redis.
        assertEquals(Arrays.asList(0, "", 0), Arrays.asList(res.getCookie("mat").getMaxAge(), res.getCookie("mat").getValue(), res.getCookie("lang").getMaxAge()));
        assertNull(UserTokenHelper.getToken(newMat));
        // A token whose last access is 25 hours old is reported as expired, which is a different
        // code from the missing-token case.
        fresh.setAccessTime(new Date(System.currentTimeMillis() - 25 * 3600000L));
        redisManager.put("mat:" + newMat, fresh, 60);
        assertEquals("user_need_login_token_expire", call("mtop.base.sysBusTool", "{}", newMat).getString("code"));
    }

    /**
     * Sets or replaces one request parameter after the builder has filled it, used here to blank v
     * or alter data.
     */
    private static RequestPostProcessor set(String name, String value) {
        return r -> {
            r.setParameter(name, value);
            return r;
        };
    }

    /**
     * Posts a multipart file to the path and parses the JSON reply.
     */
    private JSONObject upload(String path, MockMultipartFile file) throws Exception {
        return JSON.parseObject(response(fileUpload(path).file(file)).getContentAsString());
    }

    /**
     * Reads the whole resource at the URL over a real connection.
     */
    private static byte[] fetch(String url) throws Exception {
        return StreamUtils.copyToByteArray(new URL(url).openStream());
    }

    /**
     * A solid image of the given size in the graphics' default colour, encoded as PNG.
     */
    private static byte[] png(int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(0, 0, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String qrText(String url) throws Exception {
        byte[] jpeg = fetch(url);
        // The fetched share image must start with the JPEG marker 0xFF 0xD8 before it is decoded.
        assertTrue(jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(jpeg));
        // zxing reads the QR code from the whole image and returns its text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)))).getText();
    }

    /** Adds dictionary entries (value, label pairs) of a type to the cached "sysDict", keeping the other types. */
    private void putDict(String type, String... valueLabels) {
        // Starts from the cached dictionary, or an empty one, so entries of other types survive.
        SysDictCache cache = (SysDictCache) redisManager.getObject("sysDict").getModule();
        if (cache == null) {
            cache = new SysDictCache();
            cache.setMap(new HashMap<>());
        }
        List<SysDict> list = new ArrayList<>();
        // Arguments come in value, label pairs; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < valueLabels.length; i += 2) {
            list.add(dict(valueLabels[i], valueLabels[i + 1]));
        }
        // The list for this type is replaced, not merged.
        cache.getMap().put(type, list);
        redisManager.put("sysDict", cache);
    }

    private void putJson(String key, String field, String array) {
        // Keeps the fields already in the stored JSON object and sets this field to the parsed
        // array.
        String old = redisManager.getString(key).getModule();
        JSONObject map = old == null ? new JSONObject() : JSON.parseObject(old);
        redisManager.put(key, map.fluentPut(field, JSON.parseArray(array)).toJSONString());
    }

    /**
     * Builds an .xls with a one-cell header row and one 22-column row per coupon text; with no
     * arguments only the header row remains.
     */
    private static MockMultipartFile sheet(String... couponContents) throws Exception {
        HSSFWorkbook workbook = new HSSFWorkbook();
        Sheet sheet = workbook.createSheet();
        sheet.createRow(0).createCell(0).setCellValue("商品id");
        for (int i = 0; i < couponContents.length; i++) {
            Row row = sheet.createRow(i + 1);
            // Row i uses goods id 100 followed by i (1000 for the first row), price 39.90 at
            // column 6, total 1000 at column 15, the coupon text at column 17 and the start date
            // at column 18.
            String[] cells = {"100" + i, "goods" + i, "http://img.test/" + i, "http://detail.test", "男装", "http://tbk.test", "39.90",
                    "100", "20.5", "8.18", "ww", "s1", "shop", "天猫", "cp" + i, "1000", "900", couponContents[i], "2024-01-01",
                    "2024-01-31", "http://coupon.test", "http://promo.test/" + i};
            for (int c = 0; c < cells.length; c++) {
                row.createCell(c).setCellValue(cells[c]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        return new MockMultipartFile("file", "coupons.xls", null, out.toByteArray());
    }
}
