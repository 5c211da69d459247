/*
 * Handles a password-change API call by taking the caller's id from the auth token and the target
 * id and new password from the request data, rejecting missing values, and handing all three to
 * the user service.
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

/**
 * 修改密码Api服务
 *
 */
@Service("modifyPwdApiService")
public class ModifyPwdApiService implements ApiService{


    @Resource
    private BgUserService bgUserService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> par = request.getDataStore();
        String id = par.get("id");
        String password = par.get("password");
        // Null and empty strings count as missing, but a whitespace-only id or password passes
        // this check.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(password)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,String> param = new HashMap<String,String>(16);
        param.put("userId", userId);
        param.put("id",id);
        param.put("password",password);
        // The service's result is returned to the caller unchanged.
        return bgUserService.modifyPwd(param);
    }
}
