/*
 * Menu-tree endpoint: api requires a non-empty user id in the auth token and otherwise returns
 * RoleService.getMenuTree for the roleId read from the data store.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.RoleService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 获取菜单树
 */
@Service("getMenuTreeApiService")
public class GetMenuTreeApiService implements ApiService {

    @Resource
    private RoleService roleService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String,String> par = request.getDataStore();
        String roleId = par.get("roleId");
        // A missing user id yields USER_NOT_EXIST from com.zenbeto.cmn.msg.ExceptionMsgEnum rather
        // than PARAM_IS_NULL. roleId is not checked and may be passed on as null.
        if(StringUtils.isEmpty(userId) ){
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg()
                    , ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        return roleService.getMenuTree(roleId);
    }

}
