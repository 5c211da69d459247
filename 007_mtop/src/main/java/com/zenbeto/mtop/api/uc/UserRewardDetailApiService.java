/*
 * Returns a page of reward detail records for the caller, filtered by reward type. The user id
 * comes from the auth token, and reward type and paging come from the request data. Once all four
 * are non-empty they go to the detail service as strings, and its result is returned unchanged.
 */
package com.zenbeto.mtop.api.uc;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.JlGeneralizeDetailService;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 获取收益明细信息
 */
@Service("userRewardDetailApiService")
public class UserRewardDetailApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(UserFansRewardApiService.class);

    @Resource
    private JlGeneralizeDetailService jlGeneralizeDetailService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> map = request.getDataStore();
        String rewardType = map.get("rewardType");
        String pageNo = map.get("pageNo");
        String pageSize = map.get("pageSize");
        // All four values must be non-empty; the check happens before logging, so rejected calls
        // are not logged.
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(rewardType) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("userId={},rewardType={},pageNo={},pageSize={}", userId, rewardType, pageNo, pageSize);
        // The paging values are passed unparsed, so turning them into numbers is left to the
        // detail service.
        return jlGeneralizeDetailService.selRewardDetail(userId, rewardType, pageNo, pageSize);
    }
}
