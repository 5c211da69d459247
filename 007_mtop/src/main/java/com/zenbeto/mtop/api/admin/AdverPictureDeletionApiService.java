/*
 * Deletes an advertisement picture. The ad id is read with getParam rather than from the data map,
 * and the operator id comes from the auth token. Both must be non-empty, or a PARAM_IS_NULL result
 * is returned. This handler uses the cmn.msg ExceptionMsgEnum, not the mtop.common.msg one that
 * some other handlers here use.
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

@Service("adverPictureDeletionApiService")
public class AdverPictureDeletionApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdverPictureDeletionApiService.class);
    @Resource
    private AdvertisingSpaceManagementService advertisingSpaceManagementService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String adId = request.getParam("adId");
        String id = request.getUserAuthToken().getId();
        if(StringUtils.isEmpty(adId) || StringUtils.isEmpty(id)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Logging comes after the check, so rejected requests leave no log entry.
        logger.info("adId={},id={}",adId,id);
        return advertisingSpaceManagementService.deleteByManagement(adId,id);
    }
}
