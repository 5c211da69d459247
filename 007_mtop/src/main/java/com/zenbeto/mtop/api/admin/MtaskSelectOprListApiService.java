/*
 * Builds the filter map for a paged list query, passes it to MtaskAdminService.querySelectOprList
 * and returns its result. User and agent ids come from the auth token, and all other filters come
 * from the request data. The agent scope is narrowed before validation, and only the ids and
 * paging values are required. Filters go in as sent, except the shop name, dates and paging
 * values, which are converted first.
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
 *
 */
@Service("mtaskSelectOprListApiService")
public class MtaskSelectOprListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskSelectOprListApiService.class);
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
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        String mainTaskType = param.get("mainTaskType");

        String buyerNo = param.get("buyerNo");
        String platform = param.get("platform");
        String taoOrderNo = param.get("taoOrderNo");
        String selectAgentId = param.get("selectAgentId");
        // The selectAgentId from the request is kept only when the caller's agentId equals this
        // fixed literal. Every other caller is limited to their own agentId.
        if(!"9dd6bbe811ce455ab6f50fee5d4aacb2".equals(agentId)){
            selectAgentId = agentId;
        }
        String near = param.get("near");

        // Only userId, agentId and the paging values are required. Plain filters such as status,
        // near or taoOrderNo may be absent and then go into the map as null.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(pageSize)
                || StringUtils.isEmpty(pageNo)
                || StringUtils.isEmpty(agentId)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},shopName={},status={},taskNo={},oprNo={},account={},taskType={},orderType={},beginDate={},endDate={},pageSize={},pageNo={},mainTaskType={}",
                userId, shopName, status, taskNo, oprNo, account, taskType, orderType, beginDate, endDate, pageSize, pageNo, mainTaskType);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);// 当前人id

        // A shop name such as abc becomes %abc%, a contains-style wildcard pattern. Null or empty
        // leaves the key out of the map.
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

        // These dates are day-only strings read with the yyyy-MM-dd pattern. The start goes
        // through DateHelper.getDateBegin and the end through getDateEnd, and an empty value
        // leaves its key out.
        if (!StringUtils.isEmpty(beginDate)) {

            par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
        }
        if (!StringUtils.isEmpty(endDate)) {

            par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
        }
        // Integer.parseInt throws NumberFormatException on non-numeric paging text; the empty
        // check only guarantees that the values are present.
        par.put("pageSize", Integer.parseInt(pageSize));
        par.put("pageNo", Integer.parseInt(pageNo));
        par.put("mainTaskType",mainTaskType);
        par.put("buyerNo",buyerNo);
        par.put("platform",platform);

        return mtaskAdminService.querySelectOprList(par);

    }

}
