/*
 * Deletes a source ad by id, recording the operator from the auth token as the updater. Both
 * values are required, and the source admin service's delJlSourceAd result is returned as is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SourceAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service( value = "delSourceAdApiService" )
public class DelSourceAdApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(DelSourceAdApiService.class);
    @Resource
    private SourceAdminService sourceAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request) {
        // updateBy is the id of the authenticated user, not a request parameter, so a client
        // cannot supply it.
        String updateBy = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String id = map.get("id");
        logger.info("updateBy={},id={}",updateBy,id);
        // Both checks use isEmpty, so null or "" stops the call while blank text passes through.
        if(StringUtils.isEmpty(updateBy) || StringUtils.isEmpty(id)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
        }
        return sourceAdminService.delJlSourceAd(id, updateBy);
    }
}
