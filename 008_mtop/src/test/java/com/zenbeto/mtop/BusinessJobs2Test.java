/*
 * Runs further business APIs through the gateway and compares the whole returned object against an
 * expected JSON, so any added, missing, renamed or retyped field fails the test. code checks the
 * error code of invalid variants. Several APIs rename fields, fill in the caller's id or agent id,
 * or derive date windows from a searchType or timeType. A seller bound to the agent id agent7 is
 * signed in lazily and shared through a static field.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.admin.util.BizConstant;

import org.junit.Test;

/**
 * The business jobs B19-B37 of jobs.md through the gateway, and the branches of their APIs.
 */
public class BusinessJobs2Test extends MtopTestBase {

    /**
     * Agent id given to the cached seller; it comes back as email, sortOrde or agentId depending
     * on the API.
     */
    private static final String AGENT = "agent7";
    private static String agentSeller;

    /**
     * Signs in a type-2 user for AGENT on first use and reuses that mat afterwards. Because the
     * field is static, every test in the class shares the session and nothing resets it.
     */
    private String agentSeller() throws Exception {
        return agentSeller != null ? agentSeller : (agentSeller = signIn(2, AGENT));
    }

    /**
     * Serializes the inherited result and parses it again with json(), the helper that also builds
     * the expected values, so both sides of assertEquals hold the same parsed types and compare by
     * map equality regardless of key order.
     */
    private JSONObject sent(String api, String json, String mat) throws Exception {
        return json(JSON.toJSONString(sent(api, json(json), mat)));
    }

    @Test
    public void b19UserFunds() throws Exception {
        // payPwd becomes memberId, memberTimeType becomes vipId, payType becomes rebateType, amt
        // becomes the decimal vipCharges and bcam becomes the int type, and the buyer's id is
        // added.
        assertEquals(json("{memberId:'pw',vipId:'2',rebateType:'2',vipCharges:12.50,type:3}").fluentPut("id", idOf(buyer())),
                sent("mtop.funds.memberRecharge", "{payPwd:'pw',memberTimeType:'2',payType:'2',amt:'12.50',bcam:'3'}", buyer()));
        // Leaving out payType gives 10001.
        assertEquals("10001", code("mtop.funds.memberRecharge", "{payPwd:'pw',memberTimeType:'2',amt:'12.50'}", buyer()));
    }

    @Test
    public void b19FundsRules() throws Exception {
        // With payType 1, a missing, non-numeric or negative amt gives 13011; with payType 2, a
        // missing, non-numeric or zero bcam gives 13012. c[0] doubles as the assertion message.
        for (String[] c : new String[][] {{"payType:'1'", "13011"}, {"payType:'1',amt:'x'", "13011"},
                {"payType:'1',amt:'-1'", "13011"}, {"payType:'2'", "13012"}, {"payType:'2',bcam:'x'", "13012"},
                {"payType:'2',bcam:'0'", "13012"}}) {
            assertEquals(c[0], c[1], code("mtop.funds.memberRecharge", "{payPwd:'pw',memberTimeType:'1'," + c[0] + "}", buyer()));
        }
        // type 1, 2 and 3 give startTime 0, 1 and 1, and type 3 also adds endTime 4 and type 0;
        // pageNo and pageSize become ints.
        for (String[] c : new String[][] {{"1", "{startTime:'0'}"}, {"2", "{startTime:'1'}"},
                {"3", "{startTime:'1',endTime:'4',type:'0'}"}}) {
            assertEquals(json(c[1]).fluentPut("buyId", idOf(buyer())).fluentPut("pageNo", 1).fluentPut("pageSize", 10),
                    sent("mtop.funds.buyerFundsDetail", "{pageNo:'1',pageSize:'10',type:'" + c[0] + "'}", buyer()));
        }
        String page = "pageNo:'1',pageSize:'10',";
        // timeType 1, 2 and 3 put the date 6, 29 or 89 days back into endTime, which are inclusive
        // windows of 7, 30 or 90 days.
        for (String[] c : new String[][] {{"1", "-6"}, {"2", "-29"}, {"3", "-89"}}) {
            assertEquals(day(Integer.parseInt(c[1])), sent("mtop.funds.sellerFundsDetail", "{" + page + "timeType:'" + c[0] + "'}",
                    seller()).getString("endTime"));
        }
        // With explicit dates, the end date with 23:59:59 appended lands in rebateType.
        assertEquals("2024-01-31 23:59:59", sent("mtop.funds.sellerFundsDetail",
                "{" + page + "beginDate:'2024-01-01',endDate:'2024-01-31'}", seller()).getString("rebateType"));
        // When beginDate is today and endDate is earlier, rebateType is left out.
        assertFalse(sent("mtop.funds.sellerFundsDetail", "{" + page + "beginDate:'" + day(0) + "',endDate:'2024-01-31'}",
                seller()).containsKey("rebateType"));
    }

    @Test
    public void b20GiftTaskExecution() throws Exception {
        // mainTaskType is required but is not passed on; only id and the seller's id come back.
        assertEquals(json("{id:'o1'}").fluentPut("userId", idOf(seller())),
                sent("mtop.gift.getGiftOprDtl", "{id:'o1',mainTaskType:'2'}", seller()));
        assertEquals("10001", code("mtop.gift.getGiftOprDtl", "{id:'o1'}", seller()));
    }

    @Test
    public void b21TaskModificationAudit() throws Exception {
        // receiverNum and salesNum become ints and the prices become decimals.
        assertEquals(json("{id:'t1',goodsName:'Cup',receiverNum:5,goodsPriceStart:9.90,goodsPriceEnd:19.90,salesNum:2,province:'ZJ'}")
                .fluentPut("userId", idOf(admin())), sent("mtop.admin.modifyTaskBaseInfo", "{id:'t1',goodsName:'Cup',"
                + "receiverNum:'5',goodsPriceStart:'9.90',goodsPriceEnd:'19.90',salesNum:'2',province:'ZJ'}", admin()));
        // Leaving out id gives 10001.
        assertEquals("10001", code("mtop.admin.modifyTaskBaseInfo", "{goodsName:'Cup',salesNum:'2'}", admin()));
    }

    @Test
    public void b22BackOfficeMenus() throws Exception {
        // sort becomes an int, and leaving out code gives 10001.
        assertEquals(json("{name:'Shops',code:'shop',sort:3,level:'2',type:'1',parentId:'m1'}").fluentPut("userId", idOf(admin())),
                sent("mtop.admin.saveSellerMenu", "{name:'Shops',code:'shop',sort:'3',level:'2',type:'1',parentId:'m1'}", admin()));
        assertEquals("10001", code("mtop.admin.saveSellerMenu", "{name:'Shops',sort:'3',level:'2',type:'1'}", admin()));
        // Both menu-list APIs receive an empty object and get the admin's id as userId.
        for (String api : new String[] {"mtop.admin.getSellerMenuList", "mtop.admin.getMenuList"}) {
            assertEquals(idOf(admin()), sent(api, "{}", admin()).get("userId"));
        }
    }

    @Test
    public void b23AdSlots() throws Exception {
        // adId becomes pictuId, pic becomes picWord, url becomes picUrl, urlMethod becomes skuUrl
        // and sort becomes the int billboardId, and no userId is added.
        assertEquals(json("{pictuId:'a1',picWord:'p.png',picUrl:'u',skuUrl:'1',billboardId:3}"), sent(
                "mtop.admin.advertiPictureModification", "{adId:'a1',pic:'p.png',url:'u',urlMethod:'1',sort:'3'}", admin()));
        assertEquals("10001", code("mtop.admin.advertiPictureModification", "{adId:'a1',urlMethod:'1',sort:'3'}", admin()));
    }

    @Test
    public void b23AdPictureSortMustBeNumber() throws Exception {
        // A decimal sort such as 3.0 gives 10008 instead of being converted.
        assertEquals("10008", code("mtop.admin.advertiPictureModification", "{adId:'a1',pic:'p',urlMethod:'1',sort:'3.0'}", admin()));
    }

    @Test
    public void b24SystemNotices() throws Exception {
        // pageSize and pageNo become ints, and agentId is set to BizConstant.PLATRFORM_AGENT_ID.
        assertEquals(json("{title:'T',messageType:'1',beginDate:'2024-01-01',pageSize:20,pageNo:2}").fluentPut("userId", idOf(admin()))
                .fluentPut("agentId", BizConstant.PLATRFORM_AGENT_ID), sent("mtop.admin.notifyMes",
                "{title:'T',messageType:'1',beginDate:'2024-01-01',pageSize:'20',pageNo:'2'}", admin()));
        assertEquals("10001", code("mtop.admin.notifyMes", "{title:'T',pageSize:'20'}", admin()));
    }

    @Test
    public void b25Agents() throws Exception {
        String agent = "{mobile:'13911112222',name:'Li',agentName:'East',vipRate:'10',taskRate:'5',roleId:'r1'";
        // validDate becomes millis at the start of its day and the rates become ints; leaving out
        // validDate gives 10001.
        assertEquals(json("{mobile:'13911112222',name:'Li',agentName:'East',vipRate:10,taskRate:5,roleId:'r1'}")
                .fluentPut("userId", idOf(admin())).fluentPut("validDate", millis("2030-06-30 00:00:00")),
                sent("mtop.admin.saveAgent", agent + ",validDate:'2030-06-30'}", admin()));
        assertEquals("10001", code("mtop.admin.saveAgent", agent + "}", admin()));
    }

    @Test
    public void b25ForbiddenLoginEndsTheSession() throws Exception {
        String victim = signIn(1);
        // After forbidLogin on a buyer's id, that buyer's existing mat no longer works for
        // balanceInquiry.
        assertTrue(call("mtop.admin.forbidLogin", json("{id:'" + idOf(victim) + "'}"), admin()).getBooleanValue("success"));
        assertFalse(call("mtop.funds.balanceInquiry", json("{}"), victim).getBooleanValue("success"));
    }

    @Test
    public void b26BackOfficeUsers() throws Exception {
        assertEquals(json("{id:'7',name:'Wu',mobile:'13933334444',roleId:'r1',position:'ops'}").fluentPut("userId", idOf(admin())),
                sent("mtop.admin.saveSysBgUser", "{id:'7',name:'Wu',mobile:'13933334444',roleId:'r1',position:'ops'}", admin()));
        // Leaving out id and position gives 10001, and initBgUserPage only gets the admin's id
        // added.
        assertEquals("10001", code("mtop.admin.saveSysBgUser", "{name:'Wu',mobile:'13933334444',roleId:'r1'}", admin()));
        assertEquals(idOf(admin()), sent("mtop.admin.initBgUserPage", "{}", admin()).get("userId"));
    }

    @Test
    public void b27SellerBusinessCenter() throws Exception {
        // The agent seller's agent id comes back as email, while the default seller session gets
        // 10001.
        assertEquals(json("{email:'" + AGENT + "'}").fluentPut("userId", idOf(agentSeller())),
                sent("mtop.uc.mailSeller", "{}", agentSeller()));
        assertEquals("10001", code("mtop.uc.mailSeller", "{}", seller()));
    }

    @Test
    public void b28BuyerTaskFunds() throws Exception {
        String query = "{buyerId:'b1',pageNo:'1',pageSize:'10',orderNo:'o1',status:'2',beginDate:'2024-01-01'}";
        // The query passes through unchanged: nothing is added and pageNo stays a string.
        assertEquals(json(query), sent("mtop.admin.taskSituationQuery", query, admin()));
        assertEquals("10001", code("mtop.admin.taskSituationQuery", "{pageNo:'1',pageSize:'10'}", admin()));
    }

    @Test
    public void b29ReviewAssistTasks() throws Exception {
        // Sent without a session: id becomes taskNo, auditStatus becomes status and remark becomes
        // reason; a rejection with status 2 and no remark gives 10001.
        assertEquals(json("{taskNo:'z1',status:'2',reason:'blurry'}"),
                sent("mtop.actv.auditZpTask", "{id:'z1',auditStatus:'2',remark:'blurry'}", null));
        assertEquals("10001", code("mtop.actv.auditZpTask", "{id:'z1',auditStatus:'2'}", null));
    }

    @Test
    public void b29AuditNeedsReasonOnlyOnRejection() throws Exception {
        // Approval with status 1 passes without a remark, but leaving out id gives 10001.
        assertEquals(json("{taskNo:'z1',status:'1'}"), sent("mtop.actv.auditZpTask", "{id:'z1',auditStatus:'1'}", null));
        assertEquals("10001", code("mtop.actv.auditZpTask", "{auditStatus:'1'}", null));
    }

    @Test
    public void b30SellerPosts() throws Exception {
        String post = "{pageNo:'1',pageSize:'10',postType:'2',postId:'p1'";
        // Values are moved into other keys: pageNo to userId, pageSize to content, postType to
        // level, upperId to countName, postId to countNameValue and the agent id to sortOrde.
        assertEquals(json("{userId:'1',content:'10',level:'2',countName:'u1',countNameValue:'p1',sortOrde:'" + AGENT + "'}"),
                sent("mtop.uc.upperAndLowerChapters", post + ",upperId:'u1'}", agentSeller()));
        // Leaving out upperId gives 10001.
        assertEquals("10001", code("mtop.uc.upperAndLowerChapters", post + "}", agentSeller()));
    }

    @Test
    public void b31BuyerPersonalData() throws Exception {
        // userName becomes userMobile, gender becomes name, age becomes the int status and qq
        // becomes remark.
        assertEquals(json("{buyerId:'b1',userMobile:'Li',name:'1',status:30,remark:'123'}"), sent("mtop.admin.buyerPersonalUpdate",
                "{buyerId:'b1',userName:'Li',gender:'1',age:'30',qq:'123'}", admin()));
        assertEquals("10001", code("mtop.admin.buyerPersonalUpdate", "{userName:'Li',age:'30'}", admin()));
    }

    @Test
    public void b31AgeMustBeNumber() throws Exception {
        // A non-numeric age gives 11010.
        assertEquals("11010", code("mtop.admin.buyerPersonalUpdate", "{buyerId:'b1',age:'thirty'}", admin()));
    }

    @Test
    public void b32VipFinance() throws Exception {
        // userType becomes vipType, vipLimit becomes vipName, sellerId becomes userMobile, payType
        // becomes remark, amt becomes amount and remark becomes name; the admin's id becomes
        // buyerId, and vipEenStr becomes the millis effectiveTime.
        assertEquals(json("{vipType:'2',vipName:'1',userMobile:'s1',remark:'2',amount:99.90,name:'gift'}").fluentPut("buyerId",
                idOf(admin())).fluentPut("effectiveTime", millis("2030-01-31 00:00:00")), sent("mtop.admin.systemPresentationVip",
                "{userType:'2',vipLimit:'1',sellerId:'s1',vipEenStr:'2030-01-31',payType:'2',amt:'99.90',remark:'gift'}", admin()));
        // Leaving out sellerId gives 10001, and a date not in year-month-day form gives 10008.
        assertEquals("10001", code("mtop.admin.systemPresentationVip", "{userType:'2',vipLimit:'1',vipEenStr:'2030-01-31',payType:'1'}",
                admin()));
        assertEquals("10008", code("mtop.admin.systemPresentationVip", "{userType:'2',vipLimit:'1',sellerId:'s1',vipEenStr:'31/01/2030',payType:'1'}",
                admin()));
    }

    @Test
    public void b32PresentedVipAmount() throws Exception {
        String vip = "{userType:'2',vipLimit:'1',sellerId:'s1',vipEenStr:'2030-01-31',";
        // For payType 2, amt is required (10001) and must be a positive number (13006 for 0 or x);
        // for payType 1, amt is ignored and amount is left out.
        assertEquals("10001", code("mtop.admin.systemPresentationVip", vip + "payType:'2'}", admin()));
        assertEquals("13006", code("mtop.admin.systemPresentationVip", vip + "payType:'2',amt:'0'}", admin()));
        assertEquals("13006", code("mtop.admin.systemPresentationVip", vip + "payType:'2',amt:'x'}", admin()));
        assertFalse(sent("mtop.admin.systemPresentationVip", vip + "payType:'1',amt:'5'}", admin()).containsKey("amount"));
    }

    @Test
    public void b33FundsAdjustment() throws Exception {
        // Dates become millis at the start of the day and at 23:59:59, pageNo and pageSize become
        // ints, and both the admin id and the platform agent id are added.
        assertEquals(json("{sellerNo:'S1',status:'1',pageNo:1,pageSize:10}").fluentPut("userId", idOf(admin()))
                .fluentPut("agentId", BizConstant.PLATRFORM_AGENT_ID).fluentPut("beginDate", millis("2024-01-01 00:00:00"))
                .fluentPut("endDate", millis("2024-01-31 23:59:59")), sent("mtop.admin.getFundsCheckList",
                "{sellerNo:'S1',status:'1',pageNo:'1',pageSize:'10',beginDate:'2024-01-01',endDate:'2024-01-31'}", admin()));
        assertEquals("10001", code("mtop.admin.getFundsCheckList", "{sellerNo:'S1',pageNo:'1',pageSize:'10'}", admin()));
    }

    @Test
    public void b34TaskFlow() throws Exception {
        // agentId comes from the agent seller's session, the dates become millis at the start of
        // the day and at 23:59:59, and pageSize and pageNo become ints.
        assertEquals(json("{agentId:'" + AGENT + "',platForm:'T',status:'S',pageSize:10,pageNo:2}").fluentPut("userId",
                idOf(agentSeller())).fluentPut("beginDate", millis("2024-03-01 00:00:00")).fluentPut("endDate", millis("2024-03-31 23:59:59")),
                sent("mtop.actv.selectTaskFlowList",
                "{platForm:'T',status:'S',pageSize:'10',pageNo:'2',beginDate:'2024-03-01',endDate:'2024-03-31'}", agentSeller()));
        assertEquals("10001", code("mtop.actv.selectTaskFlowList", "{platForm:'T',pageSize:'10'}", agentSeller()));
    }

    @Test
    public void b35RechargeAudit() throws Exception {
        // Filters go into a nested map, while pageNo, pageSize and the admin's id under o stay at
        // the top level; searchType 3 sets searchDate six days back, and endDate gains 23:59:59.
        JSONObject sent = sent("mtop.admin.rechargeAll", "{pageNo:'1',pageSize:'10',searchType:'3',status:'1',mobile:'139',"
                + "beginDate:'2024-01-01',endDate:'2024-01-31'}", admin());
        assertEquals(json("{status:'1',mobile:'139',beginDate:'2024-01-01',endDate:'2024-01-31 23:59:59'}")
                .fluentPut("searchDate", day(-6)), sent.remove("map"));
        assertEquals(json("{pageNo:1,pageSize:10}").fluentPut("o", idOf(admin())), sent);
        assertEquals("10001", code("mtop.admin.rechargeAll", "{pageNo:'1',searchType:'3'}", admin()));
    }

    @Test
    public void b35RechargeDateRange() throws Exception {
        // searchType 1 gives today, 2 gives two days back, and the unknown 9 gives an empty
        // searchDate.
        for (String[] c : new String[][] {{"1", day(0)}, {"2", day(-2)}, {"9", ""}}) {
            assertEquals(c[1], sent("mtop.admin.rechargeAll", "{pageNo:'1',pageSize:'10',searchType:'" + c[0] + "'}", admin())
                    .getJSONObject("map").getString("searchDate"));
        }
        // A beginDate of today with an earlier endDate leaves endDate out of the map.
        assertFalse(sent("mtop.admin.rechargeAll", "{pageNo:'1',pageSize:'10',beginDate:'" + day(0) + "',endDate:'2024-01-31'}",
                admin()).getJSONObject("map").containsKey("endDate"));
    }

    @Test
    public void b36ReviewTaskExecution() throws Exception {
        // buyerAccount becomes account, pageSize stays a string, and the seller's id goes to
        // sellerId.
        assertEquals(json("{shopName:'S',account:'acc',taskNo:'t1',pageSize:'10',pageNo:'1'}").fluentPut("sellerId", idOf(seller()))
                .fluentPut("beginDate", millis("2024-01-01 00:00:00")).fluentPut("endDate", millis("2024-01-31 23:59:59")),
                sent("mtop.actv.reviewList", "{shopName:'S',buyerAccount:'acc',taskNo:'t1',pageSize:'10',pageNo:'1',"
                + "beginDate:'2024-01-01',endDate:'2024-01-31'}", seller()));
        assertEquals("10001", code("mtop.actv.reviewList", "{shopName:'S',pageSize:'10'}", seller()));
    }

    @Test
    public void b37Spokesmen() throws Exception {
        JSONObject sent = sent("mtop.admin.spokesmanUser", "{userType:'1',pageNo:'1',pageSize:'10',searchType:'2',orderType:'2',"
                + "userName:'Li',beginDate:'2024-01-01',endDate:'2024-01-31'}", admin());
        // searchType 2 sets searchDate two days back, and userType 1 with orderType 2 orders by
        // totalComAmt asc with spokesmanType 1.
        assertEquals(json("{userType:'1',orderBy:'totalComAmt asc',spokesmanType:'1',userName:'Li',beginDate:'2024-01-01',"
                + "endDate:'2024-01-31 23:59:59'}").fluentPut("searchDate", day(-2)), sent.remove("params"));
        assertEquals(json("{pageNo:1,pageSize:10}"), sent);
        assertEquals("10001", code("mtop.admin.spokesmanUser", "{pageNo:'1',pageSize:'10'}", admin()));
        // id becomes spokespersonId, and the paging fields become ints.
        assertEquals(json("{spokespersonId:'s1',pageNo:2,pageSize:15}"),
                sent("mtop.admin.spokespersonDetail", "{id:'s1',pageNo:'2',pageSize:'15'}", admin()));
    }

    @Test
    public void b37SpokesmanListOrder() throws Exception {
        String page = "{pageNo:'1',pageSize:'10',";
        // For userType 2, orderType 1 orders by userNum desc and leaves spokesmanType and
        // searchDate empty; for userType 1 it orders by totalComAmt desc, and an endDate earlier
        // than today's beginDate is dropped.
        assertEquals(json("{userType:'2',orderBy:'userNum desc',spokesmanType:'',searchDate:''}"), sent("mtop.admin.spokesmanUser",
                page + "userType:'2',orderType:'1'}", admin()).get("params"));
        assertEquals(json("{userType:'1',orderBy:'totalComAmt desc',spokesmanType:'1',searchDate:'" + day(0) + "',beginDate:'" + day(0)
                + "'}"), sent("mtop.admin.spokesmanUser", page + "userType:'1',searchType:'1',orderType:'1',beginDate:'" + day(0)
                + "',endDate:'2024-01-31'}", admin()).get("params"));
    }
}
