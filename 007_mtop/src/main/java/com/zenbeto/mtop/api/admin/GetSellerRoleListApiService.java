/*
 * Lists city manager roles for the caller identified by the auth token, optionally filtered by a
 * name from the request data. Both values go into a map for RoleService.querySellerRoleList.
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

@Service("getSellerRoleListApiService")
public class GetSellerRoleListApiService implements ApiService {

    @Resource
    private RoleService roleService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String name = par.get("name");

        // A missing caller id returns USER_NOT_EXIST. The name filter is optional and is stored as
        // null when absent.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        // The capacity of 16 is only an initial sizing hint for the two entries.
        Map<String, Object> param = new HashMap<String, Object>(16);
        param.put("userId", userId);
        param.put("name", name);
        return roleService.querySellerRoleList(param);
    }
}
