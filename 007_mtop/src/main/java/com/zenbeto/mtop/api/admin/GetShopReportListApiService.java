/*
 * Serves a paged shop report by forwarding the request to SellerManageService.shopReport and
 * returning its result unchanged. The caller's user id, agent id and office id come from the auth
 * token, and the filters and paging values come from the request's data store. All of these go
 * into one parameter map. The service is called only when the user id, pageSize and pageNo are all
 * non-empty. Otherwise a PARAM_IS_NULL result is returned and nothing else runs.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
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

@Service("getShopReportListApiService")
public class GetShopReportListApiService implements ApiService  {
    @Resource
    private SellerManageService sellerManageService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String agentIdX = request.getUserAuthToken().getAgentId();
        String officeId = request.getUserAuthToken().getOfficeId();
        Map<String, String> par = request.getDataStore();
        String userId = request.getUserAuthToken().getId();
        String userCode = par.get("userCode");
        String mobile = par.get("mobile");
        String userName = par.get("userName");
        String shopName = par.get("shopName");
        String agentId = par.get("agentId");
        String platform = par.get("platform");
        String beginDate = par.get("beginDate");
        String endDate = par.get("endDate");
        String near = par.get("near");
        String pageSizeStr = par.get("pageSize");
        String pageNoStr = par.get("pageNo");

        if(!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(pageSizeStr) && !StringUtils.isEmpty(pageNoStr)){
            Map<String,Object> param = new HashMap<>();
            param.put("userCode",userCode);
            param.put("mobile",mobile);
            param.put("userName",userName);
            param.put("shopName",shopName);
            param.put("agentId",agentId);
            // The token's agent id goes under agentIdX so it does not overwrite the agentId filter
            // taken from the request data; both reach the service.
            param.put("agentIdX",agentIdX);
            param.put("platform",platform);
            // An empty or missing date leaves its key out of the map, while the other filters are
            // put even when null. A present date is converted through DateHelper with the day
            // pattern yyyy-MM-dd.
            if(StringUtils.isNotEmpty(beginDate)){
                param.put("beginDate",DateHelper.getDateBegin(beginDate,"yyyy-MM-dd"));
            }
            if(StringUtils.isNotEmpty(endDate)){
                param.put("endDate",DateHelper.getDateEnd(endDate,"yyyy-MM-dd"));
            }
            param.put("near",near);
            param.put("userId",userId);
            param.put("officeId",officeId);
            // The emptiness check above only rules out null and "", so a non-numeric value such as
            // "ten" makes Integer.parseInt throw NumberFormatException out of api.
            param.put("pageSize",Integer.parseInt(pageSizeStr));
            param.put("pageNo",Integer.parseInt(pageNoStr));
            return sellerManageService.shopReport(param);
        }else {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    }
}
