/*
 * Edits an advertising slot's category, position, size and category id, recorded against the
 * operator id from the auth token. All five values are required and are checked before logging. An
 * incomplete request therefore returns PARAM_IS_NULL with no log entry and no service call.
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

@Service("advertisingEditorApiService")
public class AdvertisingEditorApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdvertisingEditorApiService.class);
    @Resource
    private AdvertisingSpaceManagementService advertisingSpaceManagementService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String id = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String adCategory = param.get("adCategory");
        String adPosition = param.get("adPosition");
        String adSize = param.get("adSize");
        String categoryId = param.get("categoryId");
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(categoryId) || StringUtils.isEmpty(adCategory) ||
                StringUtils.isEmpty(adPosition) || StringUtils.isEmpty(adSize)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("id={},adCategory={},adPosition={},adSize={},categoryId={}",id,adCategory,adPosition,adSize,categoryId);
        // This call takes the operator id first and categoryId last, which differs from the order
        // in which the values were read and checked; keep it aligned with updateByBillboard when
        // editing.
        return advertisingSpaceManagementService.updateByBillboard(id,adCategory,adPosition,adSize,categoryId);
    }
}
