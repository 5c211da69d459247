/*
 * Serves a paged site report through SiteReportService.querySiteReportList. It combines the
 * token's user id, agent id and role with the data store's date range, near and paging values. It
 * forwards only when the user id, pageSize and pageNo are non-empty, and otherwise returns
 * PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SiteReportService;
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
import org.springframework.stereotype.Service;

@Service("getSiteReportListApiService")
public class GetSiteReportListApiService implements ApiService {
	@Resource
    private SiteReportService siteReportService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        // The role arrives as a byte, and the map below stores it as its decimal string; for
        // example, role 2 becomes "2".
        byte userType = request.getUserAuthToken().getRole();
        String beginDate = par.get("beginDate");
        String endDate = par.get("endDate");
        String near = par.get("near");
        String pageSize = par.get("pageSize");
        String pageNo = par.get("pageNo");

        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(pageSize) && !StringUtils.isEmpty(pageNo)) {
            Map<String, Object> param = new HashMap<>();
            param.put("userId", userId);
            param.put("agentId", agentId);
            param.put("userType", String.valueOf(userType));

            // Dates are converted with DateHelper only when non-empty, so an open-ended range
            // simply omits the beginDate or endDate key.
            if(StringUtils.isNotEmpty(beginDate)){
                param.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
            }
            if(StringUtils.isNotEmpty(endDate)){
                param.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
            }

            param.put("near", near);
            // Paging values become Integers. A non-numeric string throws NumberFormatException,
            // since the earlier check only tests for emptiness.
            param.put("pageSize", Integer.parseInt(pageSize));
            param.put("pageNo",Integer.parseInt(pageNo));
            return siteReportService.querySiteReportList(param);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
