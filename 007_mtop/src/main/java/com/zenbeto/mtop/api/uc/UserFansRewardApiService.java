/*
 * Returns the fan reward totals for the signed-in user by passing the token's user id to
 * JlGeneralizeDetailService.selFansReward. No request data is read, and the result is returned
 * unchanged.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.JlGeneralizeDetailService;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 描述:
 * <p>
 * 会员统计收益查询
 *
 * </p>
 */
@Service("userFansRewardApiService")
public class UserFansRewardApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(UserFansRewardApiService.class);

    @Resource
    private JlGeneralizeDetailService jlGeneralizeDetailService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        String userId = request.getUserAuthToken().getId();

        // Only null or "" is rejected with PARAM_IS_NULL; any other id, even one made only of
        // spaces, reaches the service.
        if (StringUtils.isEmpty(userId) ) {

            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // The id is logged only after validation, unlike the user-centre endpoint, so a rejected
        // call leaves no log line here.
        logger.info("userId={}", userId);
        return jlGeneralizeDetailService.selFansReward(userId);
    }
}
