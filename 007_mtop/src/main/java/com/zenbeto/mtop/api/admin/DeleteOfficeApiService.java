/*
 * Deletes an organisation record. It needs both the caller's id from the auth token and the record
 * "id" from the request data, then builds a fresh map holding only "id" and returns the result of
 * OfficeService.deleteOffice on it.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.OfficeService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 描述:  删除  机构
 *
 */
@Service("deleteOfficeApiService")
public class DeleteOfficeApiService implements ApiService {

    @Resource
    private OfficeService officeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String id = par.get("id");

        // The caller's id is only checked for presence; it is not passed on to the service.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // Capacity 16 is the HashMap default, and only one entry is ever stored here.
        Map<String, Object> param = new HashMap<>(16);
        param.put("id", id);
        return officeService.deleteOffice(param);
    }


}
