/*
 * Saves an office record. It requires officeName, mobile and responseMan from the request's data
 * store and copies them, with the optional id and the caller's token id, into a new map. It
 * returns whatever the office service's saveOffice produces.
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

@Service("saveOfficeApiService")
public class SaveOfficeApiService implements ApiService {

    @Resource
    private OfficeService officeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();

        Map<String,String> par = request.getDataStore();
        String id = par.get("id");
        String officeName = par.get("officeName");
        String mobile = par.get("mobile");
        // All four values stay strings; mobile is only checked for presence, not format, so any
        // non-empty text is passed on.
        String responseMan = par.get("responseMan");

        if(StringUtils.isEmpty(officeName)||StringUtils.isEmpty(mobile)||StringUtils.isEmpty(responseMan)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // The map is built fresh, so only these five keys reach the service even if the client
        // sent more.
        Map<String, Object> param = new HashMap<String,Object>(16);
        param.put("userId", userId);
        param.put("id", id);
        param.put("officeName", officeName);
        param.put("mobile", mobile);
        param.put("responseMan", responseMan);

        return officeService.saveOffice(param);
    }
}
