/*
 * Creates a source channel record from request data. The creator id comes from the auth token and
 * five fields come from the data map. Every field except sourceUrl must be non-empty, or a
 * PARAM_IS_NULL result comes back without calling the service. Valid input goes to the source
 * admin service, and its result is returned unchanged.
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

/**
 * 新增来源渠道接口
 */
@Service("addSourceAdApiService")
public class AddSourceAdApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AddSourceAdApiService.class);
    @Resource
    private SourceAdminService sourceAdminService;


    @Override
    public MtopResult api(MtopInnerRequest request){
        String createBy = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String sourceName = map.get("sourceName");
        String sourceUrl = map.get("sourceUrl");
        String code = map.get("code");
        String sourceCategory = map.get("sourceCategory");
        String sourceCategoryName = map.get("sourceCategoryName");
        logger.info("createBy={},sourceName={},sourceUrl={},code={},sourceCategory={},sourceCategoryName={}",
                createBy, sourceName, sourceUrl, code, sourceCategory, sourceCategoryName);
        // sourceUrl is left out of this check, so a request without it still reaches the service,
        // carrying whatever the map returned for that key.
        if(StringUtils.isEmpty(createBy) || StringUtils.isEmpty(sourceName) || StringUtils.isEmpty(code)
                || StringUtils.isEmpty(sourceCategory) || StringUtils.isEmpty(sourceCategoryName)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Argument order matters here: createBy goes last in this call, although it was read
        // first.
        return sourceAdminService.addJlSourceAd(sourceName, sourceUrl, code, sourceCategory, sourceCategoryName, createBy);
    }
}
