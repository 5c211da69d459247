/*
 * Returns the office list for the caller. The user id from the auth token is checked, and only the
 * caller's office id, also taken from the token, is passed to OfficeService.queryOfficeList.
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
 * 运营中心列表
 */

@Service("getOfficeListApiService")
public class GetOfficeListApiService implements ApiService {

    @Resource
    private OfficeService officeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String officeId = request.getUserAuthToken().getOfficeId();
        request.getDataStore();

        // Only userId is checked, so officeId goes into the map even when it is null or empty.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, Object> par = new HashMap<String, Object>(16);
        par.put("officeId", officeId);
        return officeService.queryOfficeList(par);
    }
}
