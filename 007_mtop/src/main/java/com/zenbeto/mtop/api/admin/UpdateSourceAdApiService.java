/*
 * Edits an ad source record. The editor id comes from the auth token and the record fields come
 * from the data store. All values are logged first, and then every field except sourceUrl must be
 * non-empty before SourceAdminService.updateJlSourceAd receives them. This file uses the mtop
 * ExceptionMsgEnum rather than the cmn one imported by the other endpoints.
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
 * 编辑广告源管理表
 */
@Service("updateSourceAdApiService")
public class UpdateSourceAdApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateSourceAdApiService.class);

    @Resource
    private SourceAdminService sourceAdminService;

    @Override
    public MtopResult api(final MtopInnerRequest request) {
    	final String updateBy = request.getUserAuthToken().getId();
    	
    	final Map<String,String> map = request.getDataStore();
        final String id = map.get("id");
        final String sourceName = map.get("sourceName");
        final String sourceUrl = map.get("sourceUrl");
        final String code = map.get("code");
        final String sourceCategory = map.get("sourceCategory");
        final String sourceCategoryName = map.get("sourceCategoryName");
        // Logging comes before validation, so rejected requests are still recorded with whatever
        // values arrived.
        logger.info(
                "updateBy={},id={},sourceName={},sourceUrl={},"
                +"code={},sourceCategory={},sourceCategoryName={}", 
                updateBy,id,sourceName,sourceUrl,
                code,sourceCategory,sourceCategoryName);
        
        // sourceUrl is the one field left out of this check, so it may be null or empty when
        // passed on.
        if (StringUtils.isEmpty(updateBy)||StringUtils.isEmpty(id)
                ||StringUtils.isEmpty(sourceName)
                ||StringUtils.isEmpty(code)||StringUtils.isEmpty(sourceCategory)
                ||StringUtils.isEmpty(sourceCategoryName)) {
        	
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // The record id goes first and updateBy last; unlike most endpoints here, this api
        // declares no checked exception.
        return sourceAdminService.updateJlSourceAd(id, sourceName,sourceUrl,
        						code, sourceCategory,sourceCategoryName,updateBy);
    }
}
