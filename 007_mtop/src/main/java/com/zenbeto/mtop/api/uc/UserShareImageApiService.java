/*
 * Returns the share image for a user code. The request's type field chooses which
 * registration-link dictionary entry is passed to the user service. The caller's token id must be
 * present and is logged, but it is not passed on.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.SysUserService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 获取分享图片
 */
@Service("userShareImageApiService")
public class UserShareImageApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserShareImageApiService.class);

    @Resource
    private SysUserService userService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> params = request.getDataStore();
        String userCode = params.get("userCode");
        String userType = params.get("type");
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={},userCode={},userType={}", userId, userCode, userType);
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(userCode) || StringUtils.isEmpty(userType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        //默认是普通用户
        String dictType = "buyer_regist_url";
        // Only type "2" selects the seller entry; any other non-empty value, such as "1", keeps
        // the buyer entry.
        if (userType.equals("2")){
             dictType = "seller_regist_url";
        }

        // The chosen dictionary type and the fixed "qr_core_url" key are passed as names for the
        // service to resolve, together with the user code.
        return userService.userShareImage(userCode,dictType,"qr_core_url");
    }
}
