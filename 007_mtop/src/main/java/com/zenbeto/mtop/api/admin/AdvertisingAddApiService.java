/*
 * Adds a picture to an advertising slot category. The operator id from the auth token, categoryId,
 * pic and urlMethod are required; url is optional and passes through as read. Missing required
 * values return PARAM_IS_NULL before anything is logged. Otherwise the operator id goes first in
 * the call to saveByBillboard, and the service's result is returned as is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AdvertisingSpaceManagementService;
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

@Service("advertisingAddApiService")
public class AdvertisingAddApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdvertisingAddApiService.class);
    @Resource
    private AdvertisingSpaceManagementService advertisingSpaceManagementService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String id = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String categoryId = param.get("categoryId");
        String pic = param.get("pic");
        String url = param.get("url");
        String urlMethod = param.get("urlMethod");
        // StringUtils.isEmpty does not trim, so a value made only of spaces passes this check.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(categoryId) || StringUtils.isEmpty(pic) ||
                StringUtils.isEmpty(urlMethod)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("id={},categoryId={},pic={},url={},urlMethod={}",id,categoryId,pic,url,urlMethod);
        return advertisingSpaceManagementService.saveByBillboard(id,categoryId,pic,url,urlMethod);
    }
}
