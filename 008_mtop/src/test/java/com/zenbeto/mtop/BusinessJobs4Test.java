/*
 * Checks, through signed gateway calls, how each business handler reshapes a request before
 * passing it on, and when it refuses one. Each positive case compares the object returned by sent
 * with the exact parameters the handler forwards, including keys it renames, values it turns into
 * numbers or dates, and ids it takes from the caller's token. Each negative case runs the same API
 * through call with a required field blank or missing, and assertCode expects error code 10001.
 * Tokens come from admin(), seller() or null for anonymous calls, and idOf maps a token back to
 * the user id the handler should inject.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.base.vo.SysDictCache;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

/**
 * Business jobs B57-B75 of jobs.md, through signed gateway calls.
 */
public class BusinessJobs4Test extends MtopTestBase {

    /**
     * Agent id the handlers add for an admin token even when the request names no agent; the tests
     * compare it verbatim.
     */
    private static final String PLATFORM_AGENT = "9dd6bbe811ce455ab6f50fee5d4aacb2";

    /**
     * Uses the whole response as the failure message, so a wrong code shows what the gateway
     * actually answered.
     */
    private static void assertCode(String code, JSONObject result) {
        assertFalse(result.toString(), result.getBooleanValue("success"));
        assertEquals(result.toString(), code, result.getString("code"));
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" text into a Date through millis, so it can be compared with
     * the Date values that handlers put in place of day strings.
     */
    private static Date time(String text) throws Exception {
        return new Date(millis(text));
    }

    @Test
    public void b57PermissionPreservation() throws Exception {
        // The forwarded object is checked key by key, so any change in how the handler renames
        // fields fails here; remark is filled with the admin token's user id.
        JSONObject d = sent("mtop.admin.permissionPreservation",
                json("{buyerId:'b1',taskType:'2',totalNum:'30',totalNumDay:'5',accept:'1'}"), admin());
        assertEquals(json("{buyerId:'b1',buyerName:'2',buyerPhone:'30',corrType:'5',operator:'1'}")
                .fluentPut("remark", idOf(admin())), d);
        // An empty buyerId is refused with 10001.
        assertCode("10001", call("mtop.admin.permissionPreservation", json("{buyerId:'',taskType:'2'}"), admin()));
    }

    @Test
    public void b58SellerRecharge() throws Exception {
        // Six request fields are renamed one to one, and the seller token's id fills bankNo; the
        // request's own bankNo value ends up under bankCode.
        JSONObject d = sent("mtop.funds.sellerRecharge", json("{mobile:'13800000001',amt:'100.50',rechargePict:'p.png',"
                + "bankNo:'6222',remark:'r',userName:'Li'}"), seller());
        assertEquals(json("{buyerId:'13800000001',banId:'100.50',amount:'p.png',bankCode:'6222',idCard:'r',"
                + "bankUserName:'Li'}").fluentPut("bankNo", idOf(seller())), d);
        // With userName empty and remark left out, the call is refused with 10001.
        assertCode("10001", call("mtop.funds.sellerRecharge", json("{mobile:'13800000001',amt:'100.50',rechargePict:'p.png',"
                + "bankNo:'6222',userName:''}"), seller()));
    }

    @Test
    public void b59SettleDetailList() throws Exception {
        JSONObject d = sent("mtop.admin.getSettleDetailList", json("{beginDate:'2024-03-01',endDate:'2024-03-31',"
                + "agentId:'a7',sellerNo:'s9',near:'7',pageSize:'20',pageNo:'2'}"), admin());
        // The dates are checked apart from the rest because the handler replaces the day strings
        // with Date values, the begin day at 00:00:00 and the end day at 23:59:59, so the range
        // covers both whole days.
        assertEquals(time("2024-03-01 00:00:00"), d.getDate("beginDate"));
        assertEquals(time("2024-03-31 23:59:59"), d.getDate("endDate"));
        // Once the dates are removed, near stays a string while pageSize and pageNo become
        // integers (20 and 2), and userId comes from the token.
        assertEquals(json("{agentId:'a7',sellerNo:'s9',near:'7',pageSize:20,pageNo:2}")
                .fluentPut("userId", idOf(admin())), d.fluentRemove("beginDate").fluentRemove("endDate"));
        // With no dates, agent or seller given and only paging present, the call is refused.
        assertCode("10001", call("mtop.admin.getSettleDetailList", json("{pageSize:'20',pageNo:'2'}"), admin()));
    }

    @Test
    public void b59SettleRepListScopesByToken() throws Exception {
        JSONObject d = sent("mtop.admin.getSettleRepList", json("{sellerType:'1',agentName:'x',pageSize:'10',pageNo:'1'}"), admin());
        // No agentId is sent, yet PLATFORM_AGENT appears, so the scope comes from the admin token;
        // the absent near is forwarded as an explicit null.
        assertEquals(json("{sellerType:'1',agentName:'x',near:null,pageSize:10,pageNo:1}").fluentPut("agentId", PLATFORM_AGENT)
                .fluentPut("userId", idOf(admin())), d);
    }

    @Test
    public void b60SiteReportList() throws Exception {
        JSONObject d = sent("mtop.admin.getSiteReportList", json("{beginDate:'2024-02-28',endDate:'2024-02-29',near:'30',"
                + "pageSize:'15',pageNo:'3'}"), admin());
        assertEquals(time("2024-02-28 00:00:00"), d.getDate("beginDate"));
        assertEquals(time("2024-02-29 23:59:59"), d.getDate("endDate"));
        // userType '0' is added although the request never sent one.
        assertEquals(json("{userType:'0',near:'30',pageSize:15,pageNo:3}").fluentPut("agentId", PLATFORM_AGENT)
                .fluentPut("userId", idOf(admin())), d.fluentRemove("beginDate").fluentRemove("endDate"));
        // An empty pageNo is enough to refuse the call.
        assertCode("10001", call("mtop.admin.getSiteReportList", json("{pageSize:'15',pageNo:''}"), admin()));
    }

    @Test
    public void b60TimeSiteReportNeedsNoPaging() throws Exception {
        // This report takes no paging or dates: only near is forwarded, beside the fixed userType
        // and the token-derived ids.
        assertEquals(json("{userType:'0',near:'1'}").fluentPut("agentId", PLATFORM_AGENT)
                .fluentPut("userId", idOf(admin())), sent("mtop.admin.getTimeSiteReport", json("{near:'1'}"), admin()));
    }

    @Test
    public void b61UserPerm() throws Exception {
        // Unknown request keys are dropped and only the caller's id is forwarded.
        assertEquals(Collections.singletonMap("userId", idOf(admin())),
                sent("mtop.admin.getUserPerm", json("{x:'1',y:'2'}"), admin()));
    }

    @Test
    public void b62CashFlowList() throws Exception {
        JSONObject d = sent("mtop.admin.getCashFlowList", json("{near:'7',userType:'2',beginDate:'2024-01-05',"
                + "endDate:'2024-01-06',pageSize:'10',pageNo:'4'}"), admin());
        assertEquals(time("2024-01-05 00:00:00"), d.getDate("beginDate"));
        assertEquals(time("2024-01-06 23:59:59"), d.getDate("endDate"));
        assertEquals(json("{userType:'2',near:'7',pageSize:10,pageNo:4}").fluentPut("agentId", PLATFORM_AGENT)
                .fluentPut("userId", idOf(admin())), d.fluentRemove("beginDate").fluentRemove("endDate"));
        // Unlike the site report, an empty userType refuses the call here, so the request's
        // userType is required rather than defaulted.
        assertCode("10001", call("mtop.admin.getCashFlowList", json("{userType:'',pageSize:'10',pageNo:'4'}"), admin()));
    }

    @Test
    public void b63UserFansDetail() throws Exception {
        // pageNo is forwarded as the integer pageIndex and userType as time; without userType the
        // call is refused.
        assertEquals(json("{time:'4',pageIndex:2,pageSize:25}").fluentPut("userId", idOf(seller())),
                sent("mtop.uc.userFansDetail", json("{pageSize:'25',pageNo:'2',userType:'4'}"), seller()));
        assertCode("10001", call("mtop.uc.userFansDetail", json("{pageSize:'25',pageNo:'2'}"), seller()));
    }

    @Test
    public void b64PreferentialPurchase() throws Exception {
        // No id is taken from the token, the values stay strings, and every key the request left
        // out is forwarded as null.
        assertEquals(json("{platform:'1',goodsId:null,goodsName:'tea',shopName:null,beginDate:'2024-05-01',endDate:null,"
                + "pageNo:'1',pageSize:'20'}"),
                sent("mtop.admin.preferentialPurchase", json("{platform:'1',goodsName:'tea',beginDate:'2024-05-01',"
                        + "pageNo:'1',pageSize:'20'}"), admin()));
        assertCode("10001", call("mtop.admin.preferentialPurchase", json("{platform:'1',pageNo:'1'}"), admin()));
    }

    @Test
    public void b65RegistrationTime() throws Exception {
        // Request keys are ignored, and the seller id is forwarded under the key tile.
        assertEquals(Collections.singletonMap("tile", idOf(seller())), sent("mtop.uc.registrationTime", json("{a:'1',b:'2'}"), seller()));
    }

    @Test
    public void b66ClickSkSourceAd() throws Exception {
        // An anonymous call with a null token is accepted; each request field is forwarded under a
        // different key.
        assertEquals(json("{spreadPageNo:'c1',sourcePageNo:'127.0.0.1',userId:'/ad',localSearch:'m'}"),
                sent("mtop.uc.clickSkSourceAd", json("{code:'c1',ip:'127.0.0.1',url:'/ad',mark:'m'}"), null));
        // An empty mark refuses the call even without a login.
        assertCode("10001", call("mtop.uc.clickSkSourceAd", json("{code:'c1',ip:'127.0.0.1',url:'/ad',mark:''}"), null));
    }

    @Test
    public void b67AreasList() throws Exception {
        assertEquals(Collections.singletonMap("cityId", "310100"), sent("mtop.uc.getAreasList", json("{cityId:'310100',provinceId:'31'}"), null));
        // A missing cityId is still forwarded, as null, and provinceId is never passed on.
        assertEquals(json("{cityId:null}"), sent("mtop.uc.getAreasList", json("{provinceId:'31'}"), null));
    }

    @Test
    public void b68CityList() throws Exception {
        assertEquals(Collections.singletonMap("provinceId", "31"), sent("mtop.uc.getCityList", json("{provinceId:'31',cityId:'310100'}"), null));
        // The same rule as the area list, with provinceId as the only forwarded key.
        assertEquals(json("{provinceId:null}"), sent("mtop.uc.getCityList", json("{cityId:'310100'}"), null));
    }

    @Test
    public void b69SignGetJLD() throws Exception {
        // day is dropped; version and the token's id remain, and an empty version is refused.
        assertEquals(json("{version:'2.1'}").fluentPut("userId", idOf(seller())),
                sent("mtop.uc.signGetJLD", json("{version:'2.1',day:'3'}"), seller()));
        assertCode("10001", call("mtop.uc.signGetJLD", json("{version:''}"), seller()));
    }

    @Test
    public void b70RechargeByCard() throws Exception {
        // The four request fields move to new keys, and the seller id is forwarded as type.
        assertEquals(json("{temporaryOrder:'199.00',subject:'3',total_fee:'http://p/1.png',remark:'vip'}")
                .fluentPut("type", idOf(seller())), sent("mtop.funds.rechargeByCard",
                json("{rechargeAmt:'199.00',month:'3',pictUrl:'http://p/1.png',remark:'vip'}"), seller()));
        assertCode("10001", call("mtop.funds.rechargeByCard", json("{rechargeAmt:'199.00',month:'',pictUrl:'u'}"), seller()));
    }

    @Test
    public void b71WithdrawFundsDetail() throws Exception {
        // The end day, even when written without zero padding, comes back padded with 23:59:59
        // under startTime, the begin day is left unchanged under orderBy, and orderNo goes under
        // endTime; pageNo and pageSize become the integers currentPage and isDownload.
        assertEquals(json("{userId:'u5',startTime:'2024-06-30 23:59:59',endTime:'T123',fundsType:'1',"
                + "orderBy:'2024-06-01',currentPage:2,isDownload:10}"), sent("mtop.admin.withdrawFundsDetail",
                json("{id:'u5',beginDate:'2024-06-01',endDate:'2024-6-30',orderNo:'T123',fundsDirect:'1',pageNo:'2',pageSize:'10'}"), admin()));
        assertCode("10001", call("mtop.admin.withdrawFundsDetail", json("{id:'',pageNo:'1',pageSize:'10'}"), admin()));
    }

    @Test
    public void b71BeginningTodayDropsTheEndDate() throws Exception {
        // When the begin day is today, the end day sent is dropped, so startTime is null; the
        // absent orderNo and fundsDirect are forwarded as nulls.
        String today = day(0);
        assertEquals(json("{userId:'u5',startTime:null,endTime:null,fundsType:null,currentPage:1,isDownload:10}")
                .fluentPut("orderBy", today), sent("mtop.admin.withdrawFundsDetail",
                json("{id:'u5',endDate:'2030-01-01',pageNo:'1',pageSize:'10'}").fluentPut("beginDate", today), admin()));
    }

    @Test
    public void b72RechargePageOptions() throws Exception {
        // Seeds the shared "sysDict" cache with two dictionary types, so the handler's options
        // come from Redis rather than from a database.
        SysDictCache cache = new SysDictCache();
        cache.setMap(new HashMap<>());
        cache.getMap().put("user_type", Collections.singletonList(dict("1", "buyer")));
        cache.getMap().put("pay_type", Arrays.asList(dict("1", "buyer"), dict("2", "bank")));
        redisManager.put("sysDict", cache);
        try {
            JSONObject d = sent("mtop.admin.rechargePage", json("{a:'1',b:'2'}"), admin());
            // Each SysDict becomes a value/label pair, and types with no cached entries are
            // forwarded as null lists.
            assertEquals(json("{userTypeList:[{value:'1',label:'buyer'}],"
                    + "payTypeList:[{value:'1',label:'buyer'},{value:'2',label:'bank'}],rechargeTypeList:null,statusTypeList:null}"), d);
        } finally {
            // The cache key is removed even when an assertion fails, so later tests do not read
            // these entries.
            redisManager.del("sysDict");
        }
    }

    @Test
    public void b73TimeSlotOfTheDay() throws Exception {
        // The hour is read before the call and the expected index is rebuilt from it, so the test
        // follows the wall clock.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JSONObject d = sent("mtop.bs.timeType", json("{a:'1',b:'2'}"), null);
        int[] starts = {0, 8, 10, 13, 15, 17, 19, 20, 21};
        JSONArray list = new JSONArray();
        int index = -1;
        for (int start : starts) {
            list.add(json("{}").fluentPut("time", String.format("%02d:00", start)));
            // index ends as the number of slot starts not later than the hour, minus one, which is
            // the last slot already begun: at hour 14 the starts 0, 8, 10 and 13 count, giving 3
            // ("13:00"); at hour 0 only start 0 counts, giving 0.
            index += hour >= start ? 1 : 0;
        }
        assertEquals(json("{}").fluentPut("list", list).fluentPut("index", index), d);
    }

    @Test
    public void b74MerchandisePage() throws Exception {
        // The padded pageSize ' 3 ' is trimmed and read as 3.
        JSONObject d = sent("mtop.bs.merchandise", json("{pageNo:'2',pageSize:' 3 '}"), null);
        // The goods ids count up from (pageNo-1)*pageSize+1, so page 2 of size 3 begins at 4 and
        // its third item is 6.
        assertEquals(Arrays.asList(2, 3, 4L, 6L), Arrays.asList(d.getInteger("pageNo"), d.getInteger("pageSize"),
                d.getJSONArray("list").getJSONObject(0).getLong("goodsId"), d.getJSONArray("list").getJSONObject(2).getLong("goodsId")));
        // A missing pageNo defaults to page 1.
        assertEquals(1, sent("mtop.bs.merchandise", json("{pageSize:'2'}"), null).getIntValue("pageNo"));
    }

    @Test
    public void b75UserVipInitialization() throws Exception {
        // Only the seller's id is forwarded, whatever the request holds.
        assertEquals(Collections.singletonMap("userId", idOf(seller())),
                sent("mtop.funds.userVipInitialization", json("{a:'1',b:'2'}"), seller()));
    }
}
