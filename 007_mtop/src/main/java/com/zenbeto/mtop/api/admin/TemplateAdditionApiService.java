/*
 * Adds a classroom template for the caller. The name and sort come from request parameters, and
 * the user id and agent id come from the auth token. All four must be non-empty before
 * ElvenClassroomService.saveByTemplate receives them in that order.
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("templateAdditionApiService")
public class TemplateAdditionApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(TemplateAdditionApiService.class);
    
    @Resource
    private ElvenClassroomService elvenClassroomService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String templateName = request.getParam("templateName");
        String sort = request.getParam("sort");
        // The owner id and agent id are read from the auth token, not from request parameters.
        String id = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId();

        if (StringUtils.isEmpty(templateName) ||
                StringUtils.isEmpty(sort) ||
                StringUtils.isEmpty(id) ||
                StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Logging happens only after the check passes, so rejected requests leave no log line.
        logger.info("templateName={},sort={},id={},agentId={}", templateName, sort, id, agentId);
        return elvenClassroomService.saveByTemplate(templateName, sort, id, agentId);

    }
}
