/*
 * Serves the personal share-link image call. It reads userCode, url and type from the request data
 * and the caller's id from the auth token, rejects the call when any of them is missing, and
 * otherwise returns the user service's result unchanged.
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
 * 个人分享链接图片生成
 *
 */
@Service("userShareUrlImageApiService")
public class UserShareUrlImageApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UserShareUrlImageApiService.class);

    @Resource
    private SysUserService userService;

    /**
     * 个人分享链接图片生成
     */
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        /** 服务接受的参数 */
        Map<String, String> params = request.getDataStore();
        String userCode = params.get("userCode");
        String url = params.get("url");
        String userType = params.get("type");
        String userId = request.getUserAuthToken().getId();
        logger.info("userId={},userCode={},url={}", userId, userCode, url);
        // StringUtils.isEmpty counts only null and "" as empty, so a whitespace-only value passes.
        // Any one missing value returns PARAM_IS_NULL, and the user service is not called.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(userCode) || StringUtils.isEmpty(url)
                || StringUtils.isEmpty(userType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The request key "type" is passed as the fourth argument; the third argument is a fixed
        // literal, not request data.
        return userService.userShareUrlImage(url, userCode, "qr_core_url", userType);
    }
}
