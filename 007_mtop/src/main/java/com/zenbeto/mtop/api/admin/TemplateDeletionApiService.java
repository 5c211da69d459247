/*
 * Deletes one classroom template using only the templateId request parameter. An empty or missing
 * id returns the PARAM_IS_NULL result. Otherwise the id is logged and passed to
 * ElvenClassroomService.deleteByTemplate, and no id from the auth token is sent along.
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

@Service("templateDeletionApiService")
public class TemplateDeletionApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(TemplateDeletionApiService.class);
    
    @Resource
    private ElvenClassroomService elvenClassroomService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String templateId = request.getParam("templateId");

        if (StringUtils.isEmpty(templateId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("templateId={}", templateId);
        // The service's result is returned unchanged as the API response.
        return elvenClassroomService.deleteByTemplate(templateId);

    }
}
