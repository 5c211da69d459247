/*
 * Builds the filter map for a paged task list query, passes it to
 * MtaskAdminService.queryTaskSelectList and returns its result. The caller's ids come from the
 * auth token and every other filter from the request data. The agent scope is fixed first, then
 * the ids and paging values are checked. Plain filters are copied even when null, while date,
 * shop-name and paging values are converted first.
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
 * 后台管理
 * 任务查询
 *
 */
@Service("mtaskSelectListApiService")
public class MtaskSelectListApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(MtaskSelectListApiService.class);
    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String userCode1 = param.get("userCode");
        String taskNo1 = param.get("taskNo");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String beginDateUpdate = param.get("beginDateUpdate");
        String endDateUpdate = param.get("endDateUpdate");
        String platform = param.get("platform");
        String shopName = param.get("shopName");
        String pageSize1 = param.get("pageSize");
        String pageNo1 = param.get("pageNo");
        String mainTaskType= param.get("mainTaskType");
        String selectAgentId = param.get("selectAgentId");
        // Only a caller whose agentId equals this fixed literal keeps the selectAgentId they sent.
        // For any other caller it is replaced by their own agentId. This runs before the empty
        // check, so a null agentId first overwrites it with null and is then rejected below.
        if(!"9dd6bbe811ce455ab6f50fee5d4aacb2".equals(agentId)){
            selectAgentId = agentId;
        }

        String status = param.get("status");
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(agentId)
                || StringUtils.isEmpty(pageSize1)
                || StringUtils.isEmpty(pageNo1)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},agentId={},userCode={},taskNo={},beginDate={},endDate={},platform={},shopName={},mainTaskType={},pageSize={},pageNo={}",
                userId, agentId, userCode1, taskNo1, beginDate, endDate, platform, shopName, mainTaskType, pageSize1, pageNo1);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);// 当前人id
        par.put("agentId", agentId);// 代理人
        par.put("userCode", userCode1);

        par.put("selectAgentId",selectAgentId);

        par.put("status", status);

        par.put("taskNo", taskNo1);

        // Each of the four date bounds goes into the map only when non-empty, converted by
        // DateHelper.parseDate with the full date-time pattern. So a value must carry both a date
        // and a time of day, and no format check is done here before the call. An empty value
        // leaves its key out of the map.
        if (!StringUtils.isEmpty(beginDate)) {

            par.put("beginDate", DateHelper.parseDate(beginDate, "yyyy-MM-dd HH:mm:ss"));
        }
        if (!StringUtils.isEmpty(endDate)) {

            par.put("endDate", DateHelper.parseDate(endDate, "yyyy-MM-dd HH:mm:ss"));
        }


        if (!StringUtils.isEmpty(beginDateUpdate)) {

            par.put("beginDateUpdate", DateHelper.parseDate(beginDateUpdate, "yyyy-MM-dd HH:mm:ss"));
        }
        if (!StringUtils.isEmpty(endDateUpdate)) {

            par.put("endDateUpdate", DateHelper.parseDate(endDateUpdate, "yyyy-MM-dd HH:mm:ss"));
        }

        par.put("platform", platform);

        // A non-empty shop name such as abc is stored as %abc%, the wildcard form used for a
        // contains match. Null or empty adds no key.
        if (shopName != null && !shopName.equals("")) {
            par.put("shopName", "%" + shopName + "%");
        }

        // Integer.parseInt throws NumberFormatException for text such as "ten". The empty check
        // above only ensures the paging values are present.
        par.put("pageSize", Integer.parseInt(pageSize1));
        par.put("pageNo", Integer.parseInt(pageNo1));

        par.put("mainTaskType", mainTaskType);


        return mtaskAdminService.queryTaskSelectList(par);

    }

}
