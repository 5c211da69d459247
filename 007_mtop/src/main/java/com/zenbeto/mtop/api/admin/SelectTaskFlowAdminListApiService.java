/*
 * Lists platform consumption flow records page by page. Caller and agent ids come from the auth
 * token, filters and paging from the data store. After requiring both ids and both paging values,
 * it builds a parameter map and returns JlMtaskFlowAdminService.queryMtaskFlowList's result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskFlowAdminService;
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
 * @Description :平台消耗流水列表
 **/
@Service("selectTaskFlowAdminListApiService")
public class SelectTaskFlowAdminListApiService  implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SelectTaskFlowAdminListApiService.class);

    @Resource
    private JlMtaskFlowAdminService jlMtaskFlowAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();
        Map<String, String> param = request.getDataStore();
        String platForm = param.get("platForm");
        String status = param.get("status");
        String userCode = param.get("userCode");
        String pageSize = param.get("pageSize");
        String pageNo = param.get("pageNo");
        String near = param.get("near");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId) || StringUtils.isEmpty(pageSize) || StringUtils.isEmpty(pageNo)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={}",userId);
        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("agentId", agentId);
        // platForm, status, userCode and near are optional and are stored even when null, so the
        // service sees these keys with null values.
        par.put("platForm",platForm);
        par.put("status",status);
        par.put("userCode",userCode);
        par.put("near",near);
        // Dates use pattern yyyy-MM-dd and are widened by DateHelper, beginDate to the start of
        // its day and endDate to the end of its day, so giving the same day for both covers that
        // whole day. Unlike the other filters, an absent date leaves its key out entirely.
        if (StringUtils.isNotEmpty(beginDate)) {
            par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
        }
        if (StringUtils.isNotEmpty(endDate)) {
            par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
        }
        // Paging is converted to int only after validation: "20" becomes 20, while a non-numeric
        // value throws NumberFormatException out of api.
        par.put("pageSize",Integer.parseInt(pageSize));
        par.put("pageNo",Integer.parseInt(pageNo));
        return jlMtaskFlowAdminService.queryMtaskFlowList(par);
    }
}
