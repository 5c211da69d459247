/*
 * Creates or updates a back-office user. It validates name, mobile, roleId and the id/password
 * pair, then forwards every field as a string, with the caller id, to BgUserService.saveSysBgUser.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BgUserService;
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

@Service("saveSysBgUserApiService")
public class SaveSysBgUserApiService implements ApiService {

    @Resource
    private BgUserService bgUserService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String id = par.get("id");
        String name = par.get("name");
        String mobile = par.get("mobile");
        String password = par.get("password");
        String officeId = par.get("officeId");
        String roleId = par.get("roleId");
        String position = par.get("position");
        String remark = par.get("remark");
        // name, mobile and roleId are always required, but password is required only when id is
        // empty. With id "7" and no password the request passes; with neither id nor password it
        // is rejected with PARAM_IS_NULL.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(mobile) || StringUtils.isEmpty(roleId) || (StringUtils.isEmpty(id) && StringUtils.isEmpty(password))) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String, String> param = new HashMap<String, String>(16);
        param.put("userId", userId);
        param.put("id", id);
        param.put("name", name);
        param.put("mobile", mobile);
        // When id is present the password may be absent and is put into the map as null or empty,
        // leaving the service to decide what that means.
        param.put("password", password);
        // officeId, position and remark are optional and pass through as null when absent.
        param.put("officeId", officeId);
        param.put("roleId", roleId);
        param.put("position", position);
        param.put("remark", remark);
        return bgUserService.saveSysBgUser(param);

    }

}
