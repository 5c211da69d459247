/*
 * Logs in an operations back-office user by mobile and password. When the login service succeeds
 * with a non-null data map, a token is created from that map and the incoming request. The
 * returned mat value is stored against the user id through updateUser. The permission entries
 * apiMethod and apiMethods are then removed before the map is returned. A failed login, or a
 * success with no data, returns the login service's result untouched.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.AdminLoginService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.biz.util.UserTokenHelper;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 运营后台用户玩成登陆接口
 */
@Service("adminLoginApiService")
public class AdminLoginApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(AdminLoginApiService.class);
    @Autowired
    private AdminLoginService adminLoginService;

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {
        Map<String, String> map = innerRequest.getDataStore();
        String mobile = map.get("mobile");
        String password = map.get("password");
        // Only the mobile is logged; the password stays out of the log.
        logger.info("mobile={}",mobile);
        if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(password)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),
                    ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        MtopResult loginResult = adminLoginService.login(mobile, password);
        if (loginResult.isSuccess()) {
            Map<String, String> resultMap = (Map) loginResult.getData();
            if (null != resultMap) {
                // The token is built from the full map before the permission keys are removed, so
                // the helper still sees them even though the client does not.
                String mat = UserTokenHelper.createTokenAndReturnMat(resultMap,innerRequest.getMtopRequest());
                String id = resultMap.get("id");
                adminLoginService.updateUser(id,mat);
                //过滤用户权限信息
                resultMap.remove("apiMethod");
                resultMap.remove("apiMethods");
                return MtopResult.of(resultMap);
            }
        }
        return loginResult;
    }
}
