/*
 * Runs a data query for the signed-in user. The user id comes from the request's auth token rather
 * than the data store, and SysUserService.findByDataQuery builds the result.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 数据查询
 */
@Service("dataQueryApiService")
public class DataQueryApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(DataQueryApiService.class);

    @Resource
    private SysUserService sysUserService;//用户登录注册接口

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // A null or empty id stops here with the USER_NOT_EXIST message and code, so the service
        // is only called with a non-empty id.
        if (StringUtils.isEmpty(userId)) {
            return MtopResult.of(ExceptionMsgEnum.USER_NOT_EXIST.getMsg(), ExceptionMsgEnum.USER_NOT_EXIST.getCode());
        }
        logger.info("userId={}", userId);
        return sysUserService.findByDataQuery(userId);
    }
}
