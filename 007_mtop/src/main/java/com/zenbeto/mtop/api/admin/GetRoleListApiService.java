/*
 * Lists roles using the required role type and the optional name and office id from the request
 * data, after confirming the caller id from the auth token. The filters are copied into a string
 * map for RoleService.getRoleList.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.RoleService;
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
 * 爵位查询
 */

@Service("getRoleListApiService")
public class GetRoleListApiService implements ApiService {

    @Resource
    private RoleService roleService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String name = par.get("name");
        String roleType = par.get("roleType");
        String officeId = par.get("officeId");
        // Both a missing user id and a missing roleType yield the USER_NOT_EXIST result from
        // com.zenbeto.cmn.msg, not PARAM_IS_NULL.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(roleType)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        Map<String, String> param = new HashMap<String, String>(16);
        param.put("userId", userId);
        // name and officeId are optional and are stored even when null.
        param.put("officeId", officeId);
        param.put("name", name);
        param.put("roleType", roleType);
        return roleService.getRoleList(param);
    }
}
