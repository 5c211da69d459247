/*
 * Produces the header figures for the site report through SiteReportService.getTitleData. It
 * builds the same map as the site report list except for the paging values: token user id, agent
 * id, role string, DateHelper-converted dates and near. Only the user id is required.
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

@Service("getTimeSiteReportApiService")
public class GetTimeSiteReportApiService implements ApiService {
	@Resource
    private SiteReportService siteReportService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> par = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        byte userType = request.getUserAuthToken().getRole();
        String beginDate = par.get("beginDate");
        String endDate = par.get("endDate");
        String near = par.get("near");

        // No paging values are used here, so the user id is the only required field.
        if(StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }else{
            Map<String, Object> param = new HashMap<>();
            param.put("userId", userId);
            param.put("agentId", agentId);
            // The byte role is stored as its decimal string, matching the key format used by the
            // site report list.
            param.put("userType", String.valueOf(userType));

            // Each date is converted only when non-empty, so the key is absent, not null, when a
            // bound is missing.
            if(StringUtils.isNotEmpty(beginDate)){
                param.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
            }
            if(StringUtils.isNotEmpty(endDate)){
                param.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
            }

            param.put("near", near);
            return siteReportService.getTitleData(param);
        }
    }
}
