/*
 * Builds the same filter map as the paged list query, but with no pageSize or pageNo read or sent.
 * It passes the map to MtaskAdminService.querySelectOprListExcel and returns its result. User and
 * agent ids come from the auth token and the filters from the request data. The agent scope rule,
 * the shop-name wildcard and the day-only date handling match the paged list.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 运营列表 查询
 * excel
 */
@Service("mtaskSelectOprListExcelApiService")
public class MtaskSelectOprListExcelApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskSelectOprListExcelApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String shopName = param.get("shopName");

        String status = param.get("status");
        String taskNo = param.get("taskNo");
        String sellerCode = param.get("sellerCode");
        String oprNo = param.get("oprNo");
        String account = param.get("account");
        String taskType = param.get("taskType");
        String orderType = param.get("orderType");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String mainTaskType = param.get("mainTaskType");

        String buyerNo = param.get("buyerNo");
        String platform = param.get("platform");
        String taoOrderNo = param.get("taoOrderNo");

        String selectAgentId = param.get("selectAgentId");
        // A selectAgentId from the request survives only when the caller's agentId equals this
        // fixed literal. Otherwise it is replaced by the caller's own agentId.
        if(!"9dd6bbe811ce455ab6f50fee5d4aacb2".equals(agentId)){
            selectAgentId = agentId;
        }

        String near = param.get("near");


        // Only the two token ids are required. A request with no filters still passes and sends a
        // map holding the ids, the agent scope and null plain filters.
        if (
                StringUtils.isEmpty(userId)
                        || StringUtils.isEmpty(agentId)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},shopName={},status={},taskNo={},oprNo={},account={},taskType={},orderType={},beginDate={},endDate={},mainTaskType={}",
                userId, shopName, status, taskNo, oprNo, account, taskType, orderType, beginDate, endDate, mainTaskType);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);// 当前人id
        // A non-empty shop name such as abc is stored as %abc% for a contains match. Null or empty
        // adds no key.
        if (shopName != null && !shopName.equals("")) {
            par.put("shopName", "%" + shopName + "%");
        }

        par.put("near", near);

        par.put("agentId",agentId);
        par.put("selectAgentId",selectAgentId);

        par.put("status", status);
        par.put("taskNo", taskNo);
        par.put("taoOrderNo", taoOrderNo);
        par.put("sellerCode", sellerCode);
        par.put("oprNo", oprNo);
        par.put("account", account);
        par.put("taskType", taskType);
        par.put("orderType", orderType);
        // Dates use the day-only yyyy-MM-dd pattern, with the start converted by
        // DateHelper.getDateBegin and the end by getDateEnd. An empty value leaves its key out of
        // the map.
        if (!StringUtils.isEmpty(beginDate)) {

            par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
        }
        if (!StringUtils.isEmpty(endDate)) {

            par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
        }
        par.put("mainTaskType", mainTaskType);
        par.put("buyerNo", buyerNo);
        par.put("platform", platform);

        return mtaskAdminService.querySelectOprListExcel(par);

    }

}
