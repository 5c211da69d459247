/*
 * Creates or updates a seller role from id, name and remarks in the data store. It passes them,
 * with the authenticated user id, to RoleService.saveSysSellerRole.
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

@Service("saveSellerRoleApiService")
public class SaveSellerRoleApiService implements ApiService {

    @Resource
    private RoleService roleService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String id = par.get("id");
        String name = par.get("name");
        String remarks = par.get("remarks");
        // Only the user id is checked here, and a missing one yields USER_NOT_EXIST rather than
        // PARAM_IS_NULL. id, name and remarks may all be null and are forwarded as they are, so
        // any rule about them rests with the role service.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        Map<String, String> param = new HashMap<String, String>(16);
        param.put("userId", userId);
        param.put("id", id);
        param.put("name", name);
        param.put("remarks", remarks);
        return roleService.saveSysSellerRole(param);

    }

}
