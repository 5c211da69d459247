/*
 * Saves an agent record for an admin. It reads fifteen fields from the request's data store and
 * requires seven of them. It converts the valid date to a date object and the two rates to ints,
 * then hands the typed map, with the caller's token id, to the agent service. Optional fields such
 * as id, qq, password, link, logo, remark, className and qrCode pass through as strings and may be
 * null.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AgentService;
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

@Service("saveAgentApiService")
public class SaveAgentApiService implements ApiService {


    @Resource
    private AgentService agentService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> param = request.getDataStore();
        String id = param.get("id");
        String mobile = param.get("mobile");
        String name = param.get("name");
        String qq = param.get("qq");
        String password = param.get("password");
        String validDate = param.get("validDate");
        String agentName = param.get("agentName");
        String link = param.get("link");
        String vipRate = param.get("vipRate");
        String taskRate = param.get("taskRate");
        String logo = param.get("logo");
        String remark = param.get("remark");
        String roleId = param.get("roleId");
        String className = param.get("className");
        String qrCode = param.get("qrCode");

        // Only these seven fields are mandatory; when id is absent the service receives the id key
        // with a null value.
        if(StringUtils.isEmpty(mobile)||StringUtils.isEmpty(name)||StringUtils.isEmpty(validDate)||
                StringUtils.isEmpty(agentName)||StringUtils.isEmpty(vipRate)||StringUtils.isEmpty(taskRate)
                ||StringUtils.isEmpty(roleId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, Object> par = new HashMap<String,Object>(16);
        par.put("userId", userId);
        par.put("id", id);
        par.put("mobile", mobile);
        par.put("name", name);
        par.put("qq", qq);
        par.put("password", password);
        if(StringUtils.isNotEmpty(validDate)) {
            // The yyyy-MM-dd pattern expects year, month and day joined by hyphens; because api
            // declares ParseException, such a checked exception can leave through this method to
            // the caller.
            par.put("validDate", DateHelper.parseDate(validDate, "yyyy-MM-dd"));
        }
        par.put("agentName", agentName);
        par.put("link", link);
        par.put("logo", logo);
        par.put("remark", remark);
        par.put("roleId", roleId);
        par.put("className", className);
        par.put("qrCode", qrCode);
        // Both rates must be whole-number text: "15" becomes 15, while "1.5" makes
        // Integer.parseInt throw NumberFormatException, which is not caught here.
        par.put("vipRate", Integer.parseInt(vipRate));
        par.put("taskRate", Integer.parseInt(taskRate));

        return agentService.saveAgent(par);
    }
}
