/*
 * Checks whether a mobile number is still free. mobile and userType come from getParam, and an
 * empty mobile yields PARAM_IS_NULL. A number the user service reports as not unique yields
 * USE_PHONE_IS_EXIST; otherwise a plain success is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 手机号是否存在
 *
 */
@Service("checkMobileApiService")
public class CheckMobileApiService implements ApiService{

    private static final Logger logger = LoggerFactory.getLogger(CheckMobileApiService.class);

    @Resource
    private SysUserService sysUserService;

    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {

        String mobile = innerRequest.getParam("mobile");
        String userType = innerRequest.getParam("userType");
        // Logging runs before validation, so requests with an empty mobile are logged too.
        logger.info("mobile={},userType={}",mobile,userType);
        
        if(StringUtils.isEmpty(mobile)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // userType is not checked and may be null when passed to checkUserUniqueByMobile. A false
        // result is mapped to USE_PHONE_IS_EXIST, meaning the number is already taken.
        if(!sysUserService.checkUserUniqueByMobile(mobile, userType)){
            return MtopResult.of(ExceptionMsgEnum.USE_PHONE_IS_EXIST.getMsg(),ExceptionMsgEnum.USE_PHONE_IS_EXIST.getCode());
        }
        return MtopResult.success();
    }
}
