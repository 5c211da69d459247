/*
 * Adds a reward for a spokesman. The admin id (bgUserId) comes from the auth token; the target id,
 * amount, user type and remark come from the data store. After checking that every value except
 * remark is present, it converts the amount to BigDecimal and returns the result of
 * SpokesmanService.spokesmanReward.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SpokesmanService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 *
 * Description:增加代言人奖励
 *
 */
@Service("spokesmanRewardApiService")
public class SpokesmanRewardApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(SpokesmanRewardApiService.class);

    @Resource
    private SpokesmanService spokesmanService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        MtopResult mtopResult;
        String bgUserId = request.getUserAuthToken().getId();
        Map<String, String> params = request.getDataStore();
        // The target user's id arrives under the key "id", not "userId".
        String userId = params.get("id");
        String amt = params.get("amt");
        String userType = params.get("userType");
        String remark = params.get("remark");
        logger.info("bgUserId={},userId={},amt={},userType={},remark={}", bgUserId,userId,amt,userType,remark);
        if (StringUtils.isEmpty(bgUserId) || StringUtils.isEmpty(userId) || StringUtils.isEmpty(amt) || StringUtils.isEmpty(userType)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 保存
        mtopResult = spokesmanService.spokesmanReward(bgUserId, userId, userType, new BigDecimal(amt), remark);
        return mtopResult;
    }
}
