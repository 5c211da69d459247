/*
 * Lists the classroom templates for the caller's agent, taking the agent id only from the auth
 * token. An empty agent id returns the PARAM_IS_NULL result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ElvenClassroomService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("templateQueryApiService")
public class TemplateQueryApiService implements ApiService {
    
    @Resource
    private ElvenClassroomService elvenClassroomService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String agentId = request.getUserAuthToken().getAgentId();

        if (StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Nothing is logged on this path, and the service's result is returned unchanged.
        return elvenClassroomService.findByTemplate(agentId);
    }
}
