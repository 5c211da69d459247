/*
 * Issues an SMS verification code for a mobile number. The code is generated first, then written
 * to Redis with a short lifetime, and then sent by SMS.
 */
package com.zenbeto.mtop.api.test;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.phoenix.utils.RandomUtil;
import com.zenbeto.phoenix.utils.SmsUtil;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("verificationCodeApiService")
public class VerificationCodeApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(VerificationCodeApiService.class);
    @Resource
    private RedisManagerImpl redisManager;
    @Override
    public MtopResult api(MtopInnerRequest innerRequest) {
        // The number comes from getParam, not from the data-store map the other services read.
        String mobile = innerRequest.getParam("mobile");
        logger.info("mobile={}", mobile);
        if (StringUtils.isEmpty(mobile)) {
           return  MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        String random = RandomUtil.createRandomNum(6);
        // The cache key is the mobile number with the code appended. For example, mobile "139" and
        // code "123456" give the key "139123456", and the stored value is the code itself. Looking
        // up a code therefore needs both the number and the code.
        String mobileCode=mobile+random;
        // The lifetime is 5*60L, which is 300 in the unit RedisManagerImpl.put uses.
        redisManager.put(mobileCode,random,5*60L);
        SmsUtil.getSms(mobile,random);
        return MtopResult.success();
    }
}
