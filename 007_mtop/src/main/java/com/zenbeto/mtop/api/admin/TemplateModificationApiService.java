/*
 * Updates a classroom template's name and sort. The editing user id comes from the auth token, and
 * templateId, templateName and sort come from the data store. All four must be non-empty,
 * otherwise the PARAM_IS_NULL result is returned and nothing is logged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ElvenClassroomService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("templateModificationApiService")
public class TemplateModificationApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(TemplateModificationApiService.class);
    
    @Resource
    private ElvenClassroomService elvenClassroomService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String id = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String templateId = param.get("templateId");
        String templateName = param.get("templateName");
        String sort = param.get("sort");

        if (StringUtils.isEmpty(id) ||
                StringUtils.isEmpty(templateId) ||
                StringUtils.isEmpty(templateName) ||
                StringUtils.isEmpty(sort)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        logger.info("id={},templateId={},templateName={},sort={}", id, templateId, templateName, sort);
        // Argument order matters: the token id comes first, then the template id, name and sort,
        // all passed as strings without further conversion.
        return elvenClassroomService.updateByTemplate(id, templateId, templateName, sort);

    }
}
