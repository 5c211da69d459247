/*
 * Fetches the pictures of one advertising slot category. The categoryId is read with getParam and
 * must be non-empty; otherwise a PARAM_IS_NULL result from the cmn.msg enum is returned. A valid
 * id is logged and handed to picturesQuery, whose result is returned unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AdvertisingSpaceManagementService;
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

@Service("advertisingSpacePicturesApiService")
public class AdvertisingSpacePicturesApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdvertisingSpacePicturesApiService.class);
    @Resource
    private AdvertisingSpaceManagementService advertisingSpaceManagementService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // No user id is read here, so this lookup does not depend on the auth token.
        String categoryId = request.getParam("categoryId");
        if(StringUtils.isEmpty(categoryId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("categoryId={}",categoryId);
        return advertisingSpaceManagementService.picturesQuery(categoryId);
    }
}
