/*
 * Handles a request to save a role's permissions. It requires roleId and perIds from the request's
 * data store and returns the PARAM_IS_NULL result if either is null or empty. Otherwise it passes
 * both, with the caller's id, to RoleService.savePermission and returns that result.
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

@Service("savePermissionApiService")
public class SavePermissionApiService implements ApiService {

    @Resource
    private RoleService roleService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();


        Map<String,String> par = request.getDataStore();
        String roleId = par.get("roleId");
        String perIds = par.get("perIds");

        if(StringUtils.isEmpty(roleId)||StringUtils.isEmpty(perIds)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        Map<String, String> param = new HashMap<String,String>(16);
        param.put("userId", userId);
        param.put("roleId", roleId);
        // perIds is forwarded as one unparsed string; this method neither splits it nor checks its
        // contents.
        param.put("perIds", perIds);

        return roleService.savePermission(param);
    }
}
