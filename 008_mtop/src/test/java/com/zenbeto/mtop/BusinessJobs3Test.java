/*
 * Each test makes a signed call as one of the test users through the base-class helpers. It then
 * checks either the object the gateway hands on for that API or the error code it answers with.
 * Most tests pair two cases. The positive case pins how request fields are renamed, turned into
 * numbers, normalized as dates or replaced by the caller's id. The negative case drops one field
 * and expects code 10001. The expected objects are built from JSON literals, so any change in a
 * key-for-key mapping shows up as an equality failure.
 */
package com.zenbeto.mtop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.zenbeto.admin.util.BizConstant;

import java.math.BigDecimal;
import java.util.Objects;

import org.junit.Test;

/** Business jobs B38-B56 of jobs.md, each through a signed call of one of its APIs. */
public class BusinessJobs3Test extends MtopTestBase {

    /**
     * Removes every null-valued entry in place and returns the same object, so an equality check
     * ignores keys that came back null; the argument itself is changed.
     */
    private static JSONObject nonNull(JSONObject o) {
        o.values().removeIf(Objects::isNull);
        return o;
    }

    @Test
    public void b38AdminListsAgentCards() throws Exception {
        // The request's id is expected as userId and pageNo stays a string; the same call without
        // id fails with 10001.
        JSONObject sent = sent("mtop.admin.getAgentCardList", json("{'id':'agent7','pageNo':'2'}"), mat(0));
        assertEquals("agent7", sent.getString("userId"));
        assertEquals("2", sent.getString("pageNo"));
        assertEquals("10001", code("mtop.admin.getAgentCardList", json("{'pageNo':'2'}"), mat(0)));
    }

    @Test
    public void b39AdminListsWithdrawalsToAudit() throws Exception {
        JSONObject sent = sent("mtop.admin.withdrawCashAuditAll", json("{'pageNo':'2','pageSize':'20','searchType':'2',"
                + "'status':'9','userCode':'U1','beginDate':'2030-01-01','endDate':'2030-1-5'}"), mat(0));
        JSONObject query = sent.getJSONObject("withdrawCashQuery");
        // searchType 2 is expected to turn into a searchDate of day(-2), and the requested status
        // 9 comes back as 0 on this audit list.
        assertEquals(day(-2), query.getString("searchDate"));
        assertEquals("0", query.getString("status"));
        assertEquals("U1", query.getString("userCode"));
        // An unpadded end date is zero-padded and pushed to 23:59:59 so the whole last day is
        // included.
        assertEquals("2030-01-05 23:59:59", query.getString("endDate"));
        // The audit list sorts by urgent status first, then by withdraw status, then by creation
        // time.
        assertEquals("c.urgent_status desc, c.withdraw_status desc, c.create_date", query.getString("orderBy"));
        // The caller's id travels as id, while isDownload and currentPage carry the pageNo and
        // pageSize numbers 2 and 20.
        assertEquals(idOf(mat(0)), sent.getString("id"));
        assertEquals(2, sent.getIntValue("isDownload"));
        assertEquals(20, sent.getIntValue("currentPage"));
        assertEquals("10001", code("mtop.admin.withdrawCashAuditAll", json("{'pageNo':'2'}"), mat(0)));
    }

    @Test
    public void b39WithdrawalDateRangesAndAuditReason() throws Exception {
        String list = "mtop.admin.withdrawCashAll";
        String page = "{'pageNo':'1','pageSize':'10','status':'5','searchType':'";
        // searchType 1 gives a search date of day(0) and searchType 3 gives day(-6); with type 2
        // above, this covers the offsets 0, -2 and -6.
        assertEquals(day(0), sent(list, json(page + "1'}"), mat(0)).getJSONObject("withdrawCashQuery").getString("searchDate"));
        assertEquals(day(-6), sent(list, json(page + "3'}"), mat(0)).getJSONObject("withdrawCashQuery").getString("searchDate"));
        // searchType 4 uses the explicit range instead: searchDate is expected empty and, for this
        // begin and end pair, endDate null.
        JSONObject query = sent(list, json(page + "4','beginDate':'" + day(0) + "','endDate':'2030-01-05'}"), mat(0))
                .getJSONObject("withdrawCashQuery");
        assertEquals("", query.getString("searchDate"));
        assertNull(query.get("endDate"));
        // Unlike the audit list, this list keeps the requested status and sorts only by newest
        // creation.
        assertEquals("5", query.getString("status"));
        assertEquals("c.create_date desc", query.getString("orderBy"));
        String audit = "mtop.admin.withdrawCashAudit";
        // Of the statuses tried, the audit accepts only 1; both 0 and 2 fail with 10001.
        assertEquals("10001", code(audit, json("{'id':'w1','status':'0','version':'3'}"), mat(0)));
        assertEquals("10001", code(audit, json("{'id':'w1','status':'2','version':'3'}"), mat(0)));
        // On success the id becomes withdrawCashId, the caller's id goes in comment and version 3
        // goes in currentPage.
        JSONObject passed = sent(audit, json("{'id':'w1','status':'1','version':'3'}"), mat(0));
        assertEquals("w1", passed.getString("withdrawCashId"));
        assertEquals(idOf(mat(0)), passed.getString("comment"));
        assertEquals(3, passed.getIntValue("currentPage"));
    }

    @Test
    public void b40BuyerWithdraws() throws Exception {
        JSONObject data = json("{'account':'6222','userName':'Li','amt':'88.50','pw':'pp','version':'3','beansStatus':'1',"
                + "'urgentStatus':'2','remark':'r'}");
        // Each value is expected under another key: account as bankName, userName as bankNumber,
        // amt as userName, pw as callTelephone, version as remark and remark as title.
        // urgentStatus becomes buyerId and beansStatus becomes drawCash, with the caller's id as
        // type.
        JSONObject expected = json("{'buyerId':'2','drawCash':'1','bankName':'6222','bankNumber':'Li','userName':'88.50',"
                + "'callTelephone':'pp','remark':'3','title':'r'}");
        expected.put("type", idOf(mat(1)));
        assertEquals(expected, sent("mtop.funds.buyerWithdraw", data, mat(1)));
        // Dropping beansStatus makes the same call fail with 10001.
        data.remove("beansStatus");
        assertEquals("10001", code("mtop.funds.buyerWithdraw", data, mat(1)));
    }

    @Test
    public void b41AdminSavesButton() throws Exception {
        JSONObject data = json("{'id':'b1','name':'Export','code':'export','sysMenuCode':'m1','sort':'3','apiMethod':'mtop.x'}");
        JSONObject sent = sent("mtop.admin.saveButton", data, mat(0));
        // sort arrives as the Integer 3, not as a string, while sysMenuCode and id pass through
        // unchanged.
        assertEquals(3, sent.get("sort"));
        assertEquals("m1", sent.getString("sysMenuCode"));
        assertEquals("b1", sent.getString("id"));
        assertEquals(idOf(mat(0)), sent.get("userId"));
        // apiMethod is required even though it is not among the checked fields.
        data.remove("apiMethod");
        assertEquals("10001", code("mtop.admin.saveButton", data, mat(0)));
    }

    @Test
    public void b42AdminReadsRechargeData() throws Exception {
        // The agentId sent (a9) is replaced by the platform agent id, and the caller's id is added
        // as userId.
        JSONObject expected = json("{'near':'7','agentId':'" + BizConstant.PLATRFORM_AGENT_ID + "'}");
        expected.put("userId", idOf(mat(0)));
        assertEquals(expected, sent("mtop.admin.getRechargeData", json("{'near':'7','agentId':'a9'}"), mat(0)));
        // Without near the call fails.
        assertEquals("10001", code("mtop.admin.getRechargeData", json("{'agentId':'a9'}"), mat(0)));
    }

    @Test
    public void b43AdminListsPromoterFunds() throws Exception {
        JSONObject sent = sent("mtop.admin.extentFundDetail", json("{'pageNo':'1','pageSize':'15','selectAgentId':'ag2',"
                + "'userCode':'U3','beginDate':'2030-01-01','endDate':'2030-1-5'}"), mat(0));
        // selectAgentId is renamed agentId inside map; nonNull strips the keys set to null, so
        // only the filled filters are compared.
        JSONObject expected = json("{'agentId':'ag2','userCode':'U3','beginDate':'2030-01-01','endDate':'2030-01-05 23:59:59'}");
        assertEquals(expected, nonNull(sent.getJSONObject("map")));
        // The caller's id is expected under name.
        assertEquals(idOf(mat(0)), sent.getString("name"));
        assertEquals(15, sent.getIntValue("pageSize"));
        assertEquals("10001", code("mtop.admin.extentFundDetail", json("{'pageNo':'1'}"), mat(0)));
    }

    @Test
    public void b43PromoterAuditRules() throws Exception {
        String audit = "mtop.admin.extendAudit";
        // Type 0 fails, and type 1 fails while validDate is absent; type 2 for an unknown id fails
        // with 11003 instead.
        assertEquals("10001", code(audit, json("{'id':'p1','type':'0','comRatio':'5','memRatio':'6'}"), mat(0)));
        assertEquals("10001", code(audit, json("{'id':'p1','type':'1','comRatio':'5','memRatio':'6'}"), mat(0)));
        assertEquals("11003", code(audit, json("{'id':'nobody','type':'2','comRatio':'5','memRatio':'6'}"), mat(0)));
        // signIn(4) opens a separate session whose token this test can watch being invalidated.
        String promoter = signIn(4);
        // The promoter's own API must work before the audit, otherwise the final check would prove
        // nothing.
        assertTrue(call("mtop.uc.userFansReward", null, promoter).getBooleanValue("success"));
        JSONObject data = json("{'type':'1','validDate':'2030-01-01','comRatio':'5','memRatio':'6'}");
        data.put("id", idOf(promoter));
        // Type 1 passes once it has a validDate and the promoter's real id.
        assertTrue(call(audit, data, mat(0)).getBooleanValue("success"));
        // After the audit the promoter's earlier token is refused, so the audit is expected to end
        // that user's session.
        assertEquals("user_need_login_token_invalid", code("mtop.uc.userFansReward", null, promoter));
    }

    @Test
    public void b44AdminListsFundsCorrections() throws Exception {
        JSONObject sent = sent("mtop.admin.fundsCorrectAll", json("{'pageNo':'1','pageSize':'10','searchType':'3',"
                + "'targetUserCode':'T1','relationUserCode':'R1','beginDate':'2030-01-01','endDate':'2030-1-5'}"), mat(0));
        JSONObject map = sent.getJSONObject("map");
        // searchType 3 maps to day(-6), the same window as on the withdrawal lists.
        assertEquals(day(-6), map.getString("searchDate"));
        assertEquals("T1", map.getString("targetUserCode"));
        assertEquals("R1", map.getString("relationUserCode"));
        assertEquals("2030-01-05 23:59:59", map.getString("endDate"));
        // The caller's id is expected under the key o.
        assertEquals(idOf(mat(0)), sent.getString("o"));
        assertEquals(10, sent.getIntValue("pageSize"));
        // Without pageNo the call fails.
        assertEquals("10001", code("mtop.admin.fundsCorrectAll", json("{'pageSize':'10'}"), mat(0)));
    }

    @Test
    public void b44FundsCorrectionNeedsRelationForOpType1() throws Exception {
        JSONObject data = json("{'opType':'1','busiType':'2','targetUserType':'1','targetUserCode':'T1','targetId':'t1',"
                + "'amt':'12.50','content':'fix','mobile':'139','userName':'Li'}");
        // opType 1 requires the three relation fields; without them the call fails with 10001.
        assertEquals("10001", code("mtop.admin.fundsCorrectAudit", data, mat(0)));
        data.putAll(json("{'relationUserCode':'R1','relationId':'r1','relationUserType':'2'}"));
        JSONObject sent = sent("mtop.admin.fundsCorrectAudit", data, mat(0));
        // amt is expected as the BigDecimal 12.50 under money. targetId goes under userId,
        // relationId under phone, relationUserCode under channel and the caller's id under
        // orderId.
        assertEquals(new BigDecimal("12.50"), sent.getBigDecimal("money"));
        assertEquals("t1", sent.getString("userId"));
        assertEquals("r1", sent.getString("phone"));
        assertEquals("R1", sent.getString("channel"));
        assertEquals(idOf(mat(0)), sent.getString("orderId"));
        // With the relation fields removed, opType 2 is accepted and opType comes back as
        // orderType.
        data.keySet().removeIf(k -> k.startsWith("relation"));
        data.put("opType", "2");
        assertEquals("2", sent("mtop.admin.fundsCorrectAudit", data, mat(0)).getString("orderType"));
    }

    @Test
    public void b45PromoterListsPromotionDetails() throws Exception {
        JSONObject sent = sent("mtop.funds.extentUserGeneralizeDetail", json("{'pageNo':'2','pageSize':'5','userId':'other',"
                + "'beginDate':'2030-01-01','endDate':'2030-1-5'}"), mat(4));
        JSONObject params = sent.getJSONObject("params");
        // The userId in the request is ignored and the promoter's own id is used instead.
        assertEquals(idOf(mat(4)), params.getString("userId"));
        assertEquals("2030-01-05 23:59:59", params.getString("endDate"));
        // pageNo and pageSize become the integers pageIndex 2 and pageSize 5.
        assertEquals(2, sent.getIntValue("pageIndex"));
        assertEquals(5, sent.getIntValue("pageSize"));
        assertEquals("10001", code("mtop.funds.extentUserGeneralizeDetail", json("{'pageNo':'2'}"), mat(4)));
    }

    @Test
    public void b46AdminListsTaskFlows() throws Exception {
        JSONObject sent = sent("mtop.admin.selectTaskFlowAdminList", json("{'pageNo':'2','pageSize':'10','platForm':'1',"
                + "'beginDate':'2030-01-01','endDate':'2030-01-05'}"), mat(0));
        // Dates become epoch milliseconds, the begin at 00:00:00 and the end at 23:59:59 of its
        // day.
        assertEquals(millis("2030-01-01 00:00:00"), sent.getLongValue("beginDate"));
        assertEquals(millis("2030-01-05 23:59:59"), sent.getLongValue("endDate"));
        // agentId is set to the platform agent id, and pageNo becomes the Integer 2.
        assertEquals(BizConstant.PLATRFORM_AGENT_ID, sent.getString("agentId"));
        assertEquals("1", sent.getString("platForm"));
        assertEquals(2, sent.get("pageNo"));
        assertEquals("10001", code("mtop.admin.selectTaskFlowAdminList", json("{'pageSize':'10'}"), mat(0)));
    }

    @Test
    public void b47AdminSavesOffice() throws Exception {
        JSONObject data = json("{'id':'o1','officeName':'East','mobile':'13900000001','responseMan':'Wang'}");
        // The expected object is a clone, so removing responseMan below does not change it.
        JSONObject expected = (JSONObject) data.clone();
        expected.put("userId", idOf(mat(0)));
        // The office fields pass through unchanged, with the caller's id added as userId.
        assertEquals(expected, sent("mtop.admin.saveOffice", data, mat(0)));
        data.remove("responseMan");
        assertEquals("10001", code("mtop.admin.saveOffice", data, mat(0)));
    }

    @Test
    public void b48AdminReadsReportTitle() throws Exception {
        String api = "mtop.admin.buyerReportTitle";
        JSONObject sent = sent(api, json("{'near':'7','beginDate':'2030-01-01','endDate':'2030-01-05'}"), mat(0));
        // Here the end date stays at 00:00:00, unlike the task-flow list, which stretches it to
        // 23:59:59.
        assertEquals(millis("2030-01-01 00:00:00"), sent.getLongValue("beginDate"));
        assertEquals(millis("2030-01-05 00:00:00"), sent.getLongValue("endDate"));
        assertEquals("7", sent.getString("near"));
        // A slash-separated end date is not parsed: endDate comes back null while beginDate is
        // still converted.
        sent = sent(api, json("{'beginDate':'2030-01-01','endDate':'2030/01/05'}"), mat(0));
        assertEquals(millis("2030-01-01 00:00:00"), sent.getLongValue("beginDate"));
        assertNull(sent.get("endDate"));
        // With no endDate at all, beginDate is dropped too, and only near is left once nulls are
        // stripped.
        assertEquals(json("{'near':'7'}"), nonNull(sent(api, json("{'near':'7','beginDate':'2030-01-01'}"), mat(0))));
    }

    @Test
    public void b49SellerBuysVipByBankCard() throws Exception {
        JSONObject data = json("{'memberTimeType':'3','type':'1','pictUrl':'http://img/1.png','remark':'r','rechargeType':'2',"
                + "'payType':'4','bankNo':'6222','userName':'Li'}");
        // Values shift keys again: memberTimeType as vipCharges, type as vipId, pictUrl as
        // bankCode, remark as bankAccount, rechargeType as comment, payType as rebate, bankNo as
        // packageType and userName as rebateType. The caller's id is added as shopId.
        JSONObject expected = json("{'vipCharges':'3','vipId':'1','bankCode':'http://img/1.png','bankAccount':'r','comment':'2',"
                + "'rebate':'4','packageType':'6222','rebateType':'Li'}");
        expected.put("shopId", idOf(mat(2)));
        assertEquals(expected, sent("mtop.funds.sellerVipRechargeByBankCard", data, mat(2)));
        // Without pictUrl the call fails with 10001.
        data.remove("pictUrl");
        assertEquals("10001", code("mtop.funds.sellerVipRechargeByBankCard", data, mat(2)));
    }

    @Test
    public void b50AdminListsSourceAdFlows() throws Exception {
        JSONObject sent = sent("mtop.admin.selSourceAdFlow", json("{'pageNo':'1','pageSize':'10','near':'7','beginDate':'2030-01-01',"
                + "'endDate':'2030-01-05','ip':'1.2.3.4','code':'c1','sourceCategory':'s1'}"), mat(0));
        // The whole object is compared. pageNo and pageSize become sellerId and sellerSourceId,
        // near becomes adId and the two dates become amt and creator. ip becomes status,
        // sourceCategory becomes remark and code becomes userName; no caller id is added.
        assertEquals(json("{'sellerId':'1','sellerSourceId':'10','adId':'7','amt':'2030-01-01','creator':'2030-01-05',"
                + "'status':'1.2.3.4','remark':'s1','userName':'c1'}"), sent);
        assertEquals("10001", code("mtop.admin.selSourceAdFlow", json("{'pageNo':'1'}"), mat(0)));
    }

    @Test
    public void b51AdminUpdatesSource() throws Exception {
        JSONObject data = json("{'id':'s9','sourceName':'Ads','sourceUrl':'http://s','code':'c1','sourceCategory':'2',"
                + "'sourceCategoryName':'Web'}");
        // id, sourceName, sourceUrl, code, sourceCategory and sourceCategoryName land in sellerId,
        // sourceId, code, sourceName, sellerSourceId and sourceAdName, with the caller's id as
        // operator.
        JSONObject expected = json("{'sellerId':'s9','sourceId':'Ads','code':'http://s','sourceName':'c1','sellerSourceId':'2',"
                + "'sourceAdName':'Web'}");
        expected.put("operator", idOf(mat(0)));
        assertEquals(expected, sent("mtop.admin.updateSourceAd", data, mat(0)));
        data.remove("sourceCategoryName");
        assertEquals("10001", code("mtop.admin.updateSourceAd", data, mat(0)));
    }

    @Test
    public void b52AdminListsBrokerageChecks() throws Exception {
        JSONObject sent = sent("mtop.admin.getBrokerageCheckList", json("{'pageNo':'3','pageSize':'20','status':'1',"
                + "'userNo':'U9','near':'7'}"), mat(0));
        // pageNo and pageSize become numbers while status, userNo and near stay strings; the
        // caller's id is added as userId.
        JSONObject expected = json("{'pageNo':3,'pageSize':20,'status':'1','userNo':'U9','near':'7'}");
        expected.put("userId", idOf(mat(0)));
        assertEquals(expected, nonNull(sent));
        // Paging fields alone are not enough: the call fails without the filter fields.
        assertEquals("10001", code("mtop.admin.getBrokerageCheckList", json("{'pageNo':'3','pageSize':'20'}"), mat(0)));
    }

    @Test
    public void b53AdminAuditsBuyerAccounts() throws Exception {
        JSONObject data = json("{'buyerArray':'b1:8,b2:7','bindType':'2','status':'7','spReason':'blurry','pull':'1'}");
        // buyerArray is passed as one unsplit string under buyerId. The other fields move to
        // accountNo, bankName, bankBranch and remark, with the caller's id as accountName.
        JSONObject expected = json("{'buyerId':'b1:8,b2:7','accountNo':'2','bankName':'7','bankBranch':'blurry','remark':'1'}");
        expected.put("accountName", idOf(mat(0)));
        assertEquals(expected, sent("mtop.admin.buyerAudit", data, mat(0)));
        data.remove("bindType");
        assertEquals("10001", code("mtop.admin.buyerAudit", data, mat(0)));
    }

    @Test
    public void b54BuyerHomeList() throws Exception {
        // No session is passed, so this list is called anonymously; pageNo, pageSize and status
        // are expected as userId, type and time.
        assertEquals(json("{'userId':'1','type':'10','time':'2'}"),
                sent("mtop.uc.selList", json("{'pageNo':'1','pageSize':'10','status':'2'}"), null));
        // Without status the call fails.
        assertEquals("10001", code("mtop.uc.selList", json("{'pageNo':'1','pageSize':'10'}"), null));
    }

    @Test
    public void b55BuyerRechargesBeans() throws Exception {
        // amt becomes the number 120 under fundPayId, and payPwd goes to adminId.
        JSONObject expected = json("{'fundPayId':120,'adminId':'pp'}");
        expected.put("userId", idOf(mat(1)));
        assertEquals(expected, sent("mtop.funds.elfBeanRecharge", json("{'amt':'120','payPwd':'pp'}"), mat(1)));
        assertEquals("10001", code("mtop.funds.elfBeanRecharge", json("{'amt':'120'}"), mat(1)));
    }

    @Test
    public void b55BeanAmountsAreWholeTens() throws Exception {
        // Fractional, zero and non-multiple-of-ten amounts are all refused with 13006; the amount
        // is the assertion message, so a failure names it.
        for (String amt : new String[] {"10.5", "0", "15"}) {
            assertEquals(amt, "13006", code("mtop.funds.elfBeanRecharge", json("{'payPwd':'pp','amt':'" + amt + "'}"), mat(1)));
        }
        // The second recharge API likewise refuses a non-numeric, a negative and a
        // non-multiple-of-ten amount.
        for (String amt : new String[] {"abc", "-10", "25"}) {
            assertEquals(amt, "13006", code("mtop.funds.weiXinBeanRecharge", json("{'photo':'p','amt':'" + amt + "'}"), mat(1)));
        }
        // An accepted 30 arrives as the number money, with the photo URL as remark and the
        // caller's id as userId.
        JSONObject expected = json("{'money':30,'remark':'http://img/p.png'}");
        expected.put("userId", idOf(mat(1)));
        assertEquals(expected, sent("mtop.funds.weiXinBeanRecharge", json("{'amt':'30','photo':'http://img/p.png'}"), mat(1)));
    }

    @Test
    public void b56BuyerRevisesProfile() throws Exception {
        // photo goes to userId and userName to header, with the caller's id as pId; without
        // userName the call fails.
        JSONObject expected = json("{'userId':'http://img/p.png','header':'Li'}");
        expected.put("pId", idOf(mat(1)));
        assertEquals(expected, sent("mtop.uc.buyerSideRevise", json("{'photo':'http://img/p.png','userName':'Li'}"), mat(1)));
        assertEquals("10001", code("mtop.uc.buyerSideRevise", json("{'photo':'http://img/p.png'}"), mat(1)));
    }
}
