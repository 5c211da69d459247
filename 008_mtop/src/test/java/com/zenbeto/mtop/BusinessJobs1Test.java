/*
 * Drives business APIs through the /mtop gateway with admin, seller, buyer or no session. Each
 * test checks, field by field, the JSON object that sent returns: how string inputs were turned
 * into ints, BigDecimals, epoch millis or LIKE patterns, which fields were renamed, and which ids
 * were filled in from the session. It then checks the error code that code returns when a required
 * field is missing or invalid. Sessions come from the inherited admin, seller and buyer helpers,
 * and idOf and mobileOf read the id and mobile behind a mat.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenbeto.mtop.biz.util.UserTokenHelper;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * Business jobs B1-B18 of jobs.md, one signed call each through the gateway to the backend stand-in.
 */
public class BusinessJobs1Test extends MtopTestBase {

    /**
     * The value that the asserted agentId must equal in the admin and seller calls below; the
     * tests compare it only by equality.
     */
    private static final String AGENT = "9dd6bbe811ce455ab6f50fee5d4aacb2";

    @Test
    public void b1QuerySeller() throws Exception {
        JSONObject d = sent("mtop.admin.querySeller", json("{'pageSize':'10','pageNo':'2','beginDate':'2024-03-01',"
                + "'endDate':'2024-03-05','agentId':'a9','vip':'1'}"), admin());
        // Date-only beginDate and endDate become epoch millis at the start and at 23:59:59 of
        // their days.
        assertEquals(millis("2024-03-01 00:00:00"), d.getLongValue("beginDate"));
        assertEquals(millis("2024-03-05 23:59:59"), d.getLongValue("endDate"));
        // The caller's agentId is kept as agentIdX, while agentId is replaced by AGENT.
        assertEquals(AGENT, d.get("agentId"));
        assertEquals("a9", d.get("agentIdX"));
        assertEquals(idOf(admin()), d.get("userId"));
        // officeId and userId are filled in although they are not sent, while vip and pageSize
        // stay strings here.
        assertEquals("65cc060297764226ac428a398981fdad", d.get("officeId"));
        assertEquals("1", d.get("vip"));
        assertEquals("10", d.get("pageSize"));
        // A request with only pageSize gives 10001.
        assertEquals("10001", code("mtop.admin.querySeller", "{'pageSize':'10'}", admin()));
    }

    @Test
    public void b1WithdrawAccountByTypeAndUnknownUser() throws Exception {
        // Shared bank fields, which lack bankCardId.
        String bank = "'bankCardId':'c1','bankNo':'6222','name':'n','openBank':'o','subbranch':'s','province':'p'";
        // Type 1 fails even with all of these bank fields, type 2 succeeds with only bankCardId,
        // and type 2 with bankNo but no bankCardId fails.
        assertEquals("10001", code("mtop.admin.modifyWithdrawAccount", "{'type':'1'," + bank + "}", admin()));
        assertEquals("2", sent("mtop.admin.modifyWithdrawAccount", json("{'type':'2','bankCardId':'c1'}"), admin()).get("type"));
        assertEquals("10001", code("mtop.admin.modifyWithdrawAccount", "{'type':'2','bankNo':'6222'}", admin()));
        // An unknown user id for modifyLoginFlag yields 11003.
        assertEquals("11003", code("mtop.admin.modifyLoginFlag", "{'id':'nobody','loginFlag':'1'}", admin()));
    }

    @Test
    public void b2MtaskSelectList() throws Exception {
        JSONObject d = sent("mtop.admin.mtaskSelectList", json("{'pageSize':'20','pageNo':'1','shopName':'tea',"
                + "'beginDate':'2024-03-01 08:30:00','endDateUpdate':'2024-03-02 18:00:00','selectAgentId':'ag2','taskNo':'T1'}"), admin());
        // shopName is wrapped in % for a LIKE match, date-time inputs keep their time of day in
        // millis, and pageSize becomes the int 20.
        assertEquals("%tea%", d.get("shopName"));
        assertEquals(millis("2024-03-01 08:30:00"), d.getLongValue("beginDate"));
        assertEquals(millis("2024-03-02 18:00:00"), d.getLongValue("endDateUpdate"));
        assertEquals(20, d.get("pageSize"));
        // selectAgentId passes through unchanged, while agentId is set to AGENT.
        assertEquals("ag2", d.get("selectAgentId"));
        assertEquals(AGENT, d.get("agentId"));
        assertEquals(idOf(admin()), d.get("userId"));
        assertEquals("T1", d.get("taskNo"));
        // An empty pageNo counts as missing and gives 10001.
        assertEquals("10001", code("mtop.admin.mtaskSelectList", "{'pageSize':'20','pageNo':''}", admin()));
    }

    @Test
    public void b3SellerSavesGoods() throws Exception {
        JSONObject d = sent("mtop.actv.secondSave", json("{'id':'t1','goodsName':'g','goodsUrl':'u','goodsPhoto':'p','specFlag':'Y',"
                + "'goodsPrice':'19.90','actualAmt':'600','buyNum':'3','priorityFlag':'P','shareType':'A','addBonus':'0.60','tailAmt':'5.5'}"), seller());
        // Money fields become BigDecimals that keep their scale, so "19.90" must not come back as
        // 19.9, and buyNum becomes an int.
        assertEquals(new BigDecimal("19.90"), d.getBigDecimal("goodsPrice"));
        assertEquals(new BigDecimal("0.60"), d.getBigDecimal("addBonus"));
        assertEquals(new BigDecimal("5.5"), d.getBigDecimal("tailAmt"));
        assertEquals(3, d.get("buyNum"));
        assertEquals(idOf(seller()), d.get("userId"));
        // depositAmt is not sent and must not be added.
        assertFalse(d.containsKey("depositAmt"));
        assertEquals("10001", code("mtop.actv.secondSave", "{'id':'t1','goodsName':'g'}", seller()));
    }

    @Test
    public void b3TaskReportNearOverridesDates() throws Exception {
        // The explicit dates are shared by every case, and the near value is appended to close the
        // JSON.
        String dates = "'pageNo':'1','pageSize':'5','beginDate':'2024-03-01','endDate':'2024-03-02','near':'";
        // Day offsets of the expected beginDate for near 1, 2 and 3: today, two days back and six
        // days back, which are inclusive windows of 1, 3 and 7 days.
        int[] offsets = {0, -2, -6};
        for (int near = 1; near <= 3; near++) {
            JSONObject d = sent("mtop.actv.getTaskRep", json("{" + dates + near + "'}"), seller());
            assertEquals(millis(day(offsets[near - 1]) + " 00:00:00"), d.getLongValue("beginDate"));
            // When near is set, endDate is the current time, allowed to lag by less than a minute,
            // and the given end date is ignored.
            assertTrue(System.currentTimeMillis() - d.getLongValue("endDate") < 60000);
        }
        // near 4 lies outside 1 to 3, so the explicit dates apply and are expanded to the start of
        // the day and 23:59:59.
        JSONObject d = sent("mtop.actv.getTaskRep", json("{" + dates + "4'}"), seller());
        assertEquals(millis("2024-03-01 00:00:00"), d.getLongValue("beginDate"));
        assertEquals(millis("2024-03-02 23:59:59"), d.getLongValue("endDate"));
    }

    @Test
    public void b4GiftSecondSave() throws Exception {
        JSONObject d = sent("mtop.gift.giftSecondSave", json("{'id':'t2','goodsName':'g','goodsUrl':'u','goodsPhoto':'p','specFlag':'Y',"
                + "'goodsPrice':'88.00','buyNum':'2','taokePopFlag':'Y','priorityFlag':'P','shareType':'A','giftTitle':'cup',"
                + "'giftPhoto':'gp','sendType':'1','depositAmt':'10.5','buyPrice':'70'}"), seller());
        // Prices and depositAmt become BigDecimals with their scale, buyNum becomes an int, and
        // giftTitle passes through.
        assertEquals(new BigDecimal("88.00"), d.getBigDecimal("goodsPrice"));
        assertEquals(new BigDecimal("10.5"), d.getBigDecimal("depositAmt"));
        assertEquals(new BigDecimal("70"), d.getBigDecimal("buyPrice"));
        assertEquals(2, d.get("buyNum"));
        assertEquals("cup", d.get("giftTitle"));
        assertEquals(idOf(seller()), d.get("userId"));
        // An empty giftTitle with the other goods fields missing gives 10001.
        assertEquals("10001", code("mtop.gift.giftSecondSave", "{'id':'t2','goodsName':'g','giftTitle':''}", seller()));
    }

    /**
     * Posts to /task instead of /mtop and returns the whole result, so both its data and the error
     * code of a failed call can be read.
     */
    private JSONObject buyerTaskList(String json) throws Exception {
        return JSON.parseObject(mvc.perform(request("/task", "mtop.task.buyerTaskList", json(json), buyer())).andReturn()
                .getResponse().getContentAsString()).getJSONObject("result");
    }

    @Test
    public void b5BuyerTaskList() throws Exception {
        String task = "{'platform':'1','mainTaskType':'01','checkYJ':'1','pageSize':'15','pageNo':'3'";
        JSONObject d = buyerTaskList(task + ",'bindId':'b7'}").getJSONObject("data");
        // pageSize and pageNo come back as ints, while bindId and checkYJ stay strings.
        assertEquals(15, d.get("pageSize"));
        assertEquals(3, d.get("pageNo"));
        assertEquals("b7", d.get("bindId"));
        assertEquals("1", d.get("checkYJ"));
        assertEquals(idOf(buyer()), d.get("userId"));
        // Without bindId, the /task call returns 10001.
        assertEquals("10001", buyerTaskList(task + "}").get("code"));
        // Sent through code, the same valid request yields 1000.
        assertEquals("1000", code("mtop.task.buyerTaskList", task + ",'bindId':'b7'}", buyer()));
    }

    @Test
    public void b5BindListGroupsPlatforms() throws Exception {
        // Each pair is an input platform and the platform expected back: 6 becomes 0, 8 becomes 2
        // and 3 stays 3.
        String[][] cases = {{"6", "0"}, {"8", "2"}, {"3", "3"}};
        for (String[] c : cases) {
            assertEquals(c[1], sent("mtop.actv.buyerBindList", json("{'platform':'" + c[0] + "'}"), buyer()).get("platform"));
        }
    }

    @Test
    public void b6DataCompletion() throws Exception {
        JSONObject d = sent("mtop.uc.dataCompletion", json("{'gender':'1','marriage':'0','age':'30','prefer':'tea'}"), buyer());
        // age becomes the int 30, and the buyer's id is put under id, not under userId.
        assertEquals(30, d.get("age"));
        assertEquals(idOf(buyer()), d.get("id"));
        assertEquals("tea", d.get("prefer"));
        // Leaving out marriage gives 10001.
        assertEquals("10001", code("mtop.uc.dataCompletion", "{'gender':'1','age':'30','prefer':'tea'}", buyer()));
    }

    @Test
    public void b6AccountChecks() throws Exception {
        String info = "{'gender':'1','marriage':'0','prefer':'tea','age':'";
        // age 30 passes, but both abc and 100 give 11010.
        assertEquals("11010", code("mtop.uc.dataCompletion", info + "abc'}", buyer()));
        assertEquals("11010", code("mtop.uc.dataCompletion", info + "100'}", buyer()));
        // Mismatched new and confirm passwords give 10002 for both the login password and the pay
        // password changes.
        assertEquals("10002", code("mtop.uc.userLoginModifyPwd", "{'oldPwd':'a','newPwd':'b','confirmPwd':'c'}", buyer()));
        assertEquals("10002", code("mtop.uc.userModifyPayPwd", "{'identCode':'1','newPwd':'b','repeatPwd':'c'}", buyer()));
        // Matching passwords with a wrong identCode give 11006.
        assertEquals("11006", code("mtop.uc.userModifyPayPwd", "{'identCode':'1','newPwd':'b','repeatPwd':'b'}", buyer()));
        // A real SMS code for the buyer's own mobile sets payPwd, and reusing that code gives
        // 11006.
        String pay = "{'identCode':'" + smsCode(mobileOf(buyer())) + "','newPwd':'b','repeatPwd':'b'}";
        assertEquals("b", sent("mtop.uc.userModifyPayPwd", pay, buyer()).get("payPwd"));
        assertEquals("11006", code("mtop.uc.userModifyPayPwd", pay, buyer()));
        // checkMobile with an empty object gives 10001.
        assertEquals("10001", code("mtop.admin.checkMobile", "{}", admin()));
        // Share type 2 yields the classId seller_regist_url, and type 1 yields buyer_regist_url.
        assertEquals("seller_regist_url", sent("mtop.uc.userShareImage", json("{'userCode':'u1','type':'2'}"), buyer()).get("classId"));
        assertEquals("buyer_regist_url", sent("mtop.uc.userShareImage", json("{'userCode':'u1','type':'1'}"), buyer()).get("classId"));
    }

    @Test
    public void b7AdBuyerSecondSave() throws Exception {
        JSONObject d = sent("mtop.actv.adBuyerSecondSave", json("{'id':'a1','goodAbbr':'ab','goodsName':'g','goodsUrl':'u',"
                + "'goodsPhoto':'p','specFlag':'N','goodsPrice':'19.90','actualAmt':'20.10','buyNum':'4','addBonus':'1.5'}"), seller());
        // The decimal fields keep their scale, buyNum becomes an int and the seller id is filled
        // in.
        assertEquals(new BigDecimal("19.90"), d.getBigDecimal("goodsPrice"));
        assertEquals(new BigDecimal("20.10"), d.getBigDecimal("actualAmt"));
        assertEquals(new BigDecimal("1.5"), d.getBigDecimal("addBonus"));
        assertEquals(4, d.get("buyNum"));
        assertEquals(idOf(seller()), d.get("userId"));
        // An empty goodAbbr gives 10001.
        assertEquals("10001", code("mtop.actv.adBuyerSecondSave", "{'id':'a1','goodsName':'g','goodAbbr':''}", seller()));
        // The string is passed as it is, without json(), and the seller's id still comes back as
        // userId.
        assertEquals(idOf(seller()), sent("mtop.actv.buyShowOrderList", "{'taskNo':'T1','pageSize':'10','pageNo':'1'}",
                seller()).get("userId"));
    }

    @Test
    public void b8LogOutCheatBuyer() throws Exception {
        // A fresh type-1 session whose token the admin call is expected to end.
        String victim = signIn(1), victimId = idOf(victim);
        // userIdMJ becomes buyerId, the admin's id becomes bguserId, and the buyer's token is
        // removed.
        JSONObject d = sent("mtop.base.sysLogOutCheatTB", json("{'id':'r1','userIdMJ':'" + victimId + "'}"), admin());
        assertEquals(victimId, d.get("buyerId"));
        assertEquals(idOf(admin()), d.get("bguserId"));
        assertEquals(AGENT, d.get("agentId"));
        assertNull(UserTokenHelper.getToken(victim));
        // An unknown buyer gives 11003, but a request without the record id gives 10001 even for
        // an unknown buyer, so the id is checked before the user lookup.
        assertEquals("11003", code("mtop.base.sysLogOutCheatTB", "{'id':'r1','userIdMJ':'nobody'}", admin()));
        assertEquals("10001", code("mtop.base.sysLogOutCheatTB", "{'userIdMJ':'nobody'}", admin()));
    }

    @Test
    public void b9SaveVipConfig() throws Exception {
        JSONObject d = sent("mtop.admin.saveVipConfig", json("{'rate':'5','vipRate':'8','svipRate':'10','halfPrice':'99.50',"
                + "'price':'180','halfBeans':'50','beans':'100'}"), admin());
        // Rates and beans become ints and prices become BigDecimals.
        assertEquals(5, d.get("rate"));
        assertEquals(10, d.get("svipRate"));
        assertEquals(new BigDecimal("99.50"), d.getBigDecimal("halfPrice"));
        assertEquals(new BigDecimal("180"), d.getBigDecimal("price"));
        assertEquals(100, d.get("beans"));
        assertEquals(idOf(admin()), d.get("userId"));
        // Leaving out svipRate and the later fields gives 10001.
        assertEquals("10001", code("mtop.admin.saveVipConfig", "{'rate':'5','vipRate':'8'}", admin()));
    }

    @Test
    public void b10ChoiceBuyerPage() throws Exception {
        JSONObject d = sent("mtop.actv.choiceBuyerPage", json("{'taskNo':'T9','status':'1','pageSize':'10','pageNo':'1',"
                + "'prefer':'tea','ageMin':'18','beginDate':'2024-03-01'}"), seller());
        // prefer is wrapped in quotes and %, so tea becomes %"tea"%, while ageMin and beginDate
        // pass through as unchanged strings.
        assertEquals("%\"tea\"%", d.get("prefer"));
        assertEquals("18", d.get("ageMin"));
        assertEquals("2024-03-01", d.get("beginDate"));
        assertEquals(idOf(seller()), d.get("userId"));
        // Leaving out status gives 10001.
        assertEquals("10001", code("mtop.actv.choiceBuyerPage", "{'taskNo':'T9','pageSize':'10','pageNo':'1'}", seller()));
    }

    @Test
    public void b11SellerBankBind() throws Exception {
        // other is a second fresh mobile whose own valid code must still be refused for this
        // seller.
        String mobile = mobileOf(seller()), code = smsCode(mobile), other = newMobile();
        String bank = "{'bankNo':'6222','userName':'Li','bankName':'B','bankId':'b1','subbranch':'s','remark':'r',"
                + "'bindId':'d1','mobile':'" + mobile + "','code':'";
        // The first bind with the seller's own code succeeds, and the same code then gives 11006.
        JSONObject d = sent("mtop.uc.sellerBankBind", json(bank + code + "'}"), seller());
        assertEquals("11006", code("mtop.uc.sellerBankBind", bank + code + "'}", seller()));
        // A different mobile with its own valid code also gives 11006, so the mobile must be the
        // seller's.
        assertEquals("11006", code("mtop.uc.sellerBankBind", bank.replace(mobile, other) + smsCode(other) + "'}", seller()));
        // The fields are renamed on the way: bankNo to sellerId, remark to areaCode, the seller id
        // to branchName and bindId to branchCode.
        assertEquals("6222", d.get("sellerId"));
        assertEquals("r", d.get("areaCode"));
        assertEquals(idOf(seller()), d.get("branchName"));
        assertEquals("d1", d.get("branchCode"));
        // A wrong code gives 11006, and an empty one gives 10001.
        assertEquals("11006", code("mtop.uc.sellerBankBind", bank + "000000'}", seller()));
        assertEquals("10001", code("mtop.uc.sellerBankBind", bank + "'}", seller()));
        // queryBindBank returns exactly bindType plus the seller's userId, nothing more.
        assertEquals(json("{bindType:'2'}").fluentPut("userId", idOf(seller())), sent("mtop.uc.queryBindBank", "{bindType:'2'}", seller()));
    }

    @Test
    public void b12SearchCoupon() throws Exception {
        // Sent without a session. getIntValue accepts both strings and ints, so these checks do
        // not pin the type.
        JSONObject d = sent("mtop.bs.getSearchCoupon", json("{'pageNo':'2','pageSize':'30','platform':'1','value':'cup'}"), null);
        assertEquals(2, d.getIntValue("pageNo"));
        assertEquals(30, d.getIntValue("pageSize"));
        assertEquals(1, d.getIntValue("platform"));
        assertEquals("cup", d.get("value"));
        // Leaving out value gives 10001.
        assertEquals("10001", code("mtop.bs.getSearchCoupon", "{'pageNo':'2','pageSize':'30','platform':'1'}", null));
    }

    @Test
    public void b13UserBindMuch() throws Exception {
        JSONObject d = sent("mtop.uc.userBindMuch", json("{'account':'acc','receiver':'r','mobile':'13800000000','province':'p',"
                + "'city':'c','area':'a','addr':'x','bindPhoto2':'p2','bindPhoto3':'p3','bindType':'4','gender':'1','grade':'3','userId':'fake'}"), buyer());
        // The client-supplied userId fake is overwritten by the buyer's id.
        assertEquals(idOf(buyer()), d.get("userId"));
        assertEquals("3", d.get("grade"));
        assertEquals("acc", d.get("account"));
        assertEquals("10001", code("mtop.uc.userBindMuch", "{'account':'acc','bindType':'1'}", buyer()));
    }

    @Test
    public void b13GradeOnlyForTypesFourAndFive() throws Exception {
        String bind = "{'account':'acc','receiver':'r','mobile':'13800000000','province':'p','city':'c','area':'a','addr':'x',"
                + "'bindPhoto2':'p2','bindPhoto3':'p3','gender':'1','bindType':'";
        // With bindType 5 and no grade the call gives 10001, while bindType 1 succeeds without
        // grade.
        assertEquals("10001", code("mtop.uc.userBindMuch", bind + "5'}", buyer()));
        assertEquals("1", sent("mtop.uc.userBindMuch", json(bind + "1'}"), buyer()).get("bindType"));
    }

    @Test
    public void b14GetOprList() throws Exception {
        JSONObject d = sent("mtop.actv.getOprList", json("{'pageSize':'10','pageNo':'2','shopName':'tea','beginDate':'2024-03-01',"
                + "'endDate':'2024-03-31','status':'2'}"), seller());
        // The seller's id goes into sellerCodeId, and shopName and the dates are converted as in
        // mtaskSelectList.
        assertEquals(idOf(seller()), d.get("sellerCodeId"));
        assertEquals("%tea%", d.get("shopName"));
        assertEquals(millis("2024-03-01 00:00:00"), d.getLongValue("beginDate"));
        assertEquals(millis("2024-03-31 23:59:59"), d.getLongValue("endDate"));
        assertEquals(10, d.get("pageSize"));
        assertEquals("2", d.get("status"));
        // A request with only pageSize gives 10001.
        assertEquals("10001", code("mtop.actv.getOprList", "{'pageSize':'10'}", seller()));
    }

    @Test
    public void b15SaveRole() throws Exception {
        // The admin's id is filled in as userId.
        JSONObject d = sent("mtop.admin.saveRole", json("{'name':'ops','roleType':'0','officeId':'o1','remarks':'r'}"), admin());
        assertEquals(idOf(admin()), d.get("userId"));
        assertEquals("ops", d.get("name"));
        assertEquals("o1", d.get("officeId"));
        // With roleType 0, a missing name or a missing officeId gives 11003, while roleType 1
        // succeeds without officeId.
        assertEquals("11003", code("mtop.admin.saveRole", "{'roleType':'0','officeId':'o1'}", admin()));
        assertEquals("11003", code("mtop.admin.saveRole", "{'name':'ops','roleType':'0'}", admin()));
        assertEquals("1", sent("mtop.admin.saveRole", json("{'name':'ops','roleType':'1'}"), admin()).get("roleType"));
    }

    @Test
    public void b16PayShop() throws Exception {
        JSONObject d = sent("mtop.admin.payShop", json("{'platform':'1','shopName':'s','shopUrl':'u','category':'c','province':'p',"
                + "'city':'ci','area':'a','addr':'x','shopPhoto':'ph','payPwd':'pp'}"), admin());
        // Shop fields are nested under jlShop with agentId AGENT, the admin's id goes to sellerId,
        // and payPwd goes to shopId.
        JSONObject shop = d.getJSONObject("jlShop");
        assertEquals(AGENT, shop.get("agentId"));
        assertEquals("s", shop.get("shopName"));
        assertEquals("ci", shop.get("city"));
        assertEquals(idOf(admin()), d.get("sellerId"));
        assertEquals("pp", d.get("shopId"));
        // An empty payPwd with the other shop fields missing gives 10001.
        assertEquals("10001", code("mtop.admin.payShop", "{'platform':'1','shopName':'s','payPwd':''}", admin()));
    }

    @Test
    public void b17UpdateBuyerBinding() throws Exception {
        JSONObject d = sent("mtop.admin.updageBindingManagement", json("{'buyerId':'b1','bindType':'2','cardNo':'c','bankNo':'6222',"
                + "'height':'170','grade':'3','mobile':'13800000000','addr':'x'}"), admin());
        // Every field passes through as a string, including height and grade, and the admin's id
        // is added as userId.
        assertEquals("b1", d.get("buyerId"));
        assertEquals(idOf(admin()), d.get("userId"));
        assertEquals("c", d.get("cardNo"));
        assertEquals("6222", d.get("bankNo"));
        assertEquals("170", d.get("height"));
        assertEquals("3", d.get("grade"));
        assertEquals("x", d.get("addr"));
        // A request with only buyerId gives 10001.
        assertEquals("10001", code("mtop.admin.updageBindingManagement", "{'buyerId':'b1'}", admin()));
    }

    @Test
    public void b18ForumManagementQuery() throws Exception {
        JSONObject d = sent("mtop.admin.forumManagementQuery", json("{'pageNo':'1','pageSize':'10','title':'t','state':'1',"
                + "'beginDate':'2024-03-01'}"), admin());
        // beginDate stays a date string here and pageSize stays a string, unlike the millis that
        // querySeller produces.
        assertEquals(AGENT, d.get("agentId"));
        assertEquals("t", d.get("title"));
        assertEquals("2024-03-01", d.get("beginDate"));
        assertEquals("10", d.get("pageSize"));
        // A request with only pageNo gives 10001.
        assertEquals("10001", code("mtop.admin.forumManagementQuery", "{'pageNo':'1'}", admin()));
    }
}
