/*
 * Generates a six-digit code for a mobile number, caches it in Redis and sends it by SMS.
 */
package com.zenbeto.mtop.conroller;

import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.phoenix.cache.redis.RedisManagerImpl;
import com.zenbeto.phoenix.utils.RandomUtil;
import com.zenbeto.phoenix.utils.SmsUtil;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class VerificationCodeController {

    @Autowired
    private RedisManagerImpl redisManager;

    @GetMapping("/verificationCode")
    public MtopResult verificationCode(HttpServletRequest request) {
        String mobile = request.getParameter("mobile");
        if (StringUtils.isEmpty(mobile)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        String random = RandomUtil.createRandomNum(6);
        // The code is part of the key, so mobile m with code 123456 is stored under m123456.
        // Checking a code needs both values, and repeated requests leave separate keys that each
        // expire on their own.
        String mobileCode = mobile+random;
        //将验证码以手机号加验证码为key存入redis中，过期时间为5分钟
        redisManager.put(mobileCode, random, 5 * 60L);
        SmsUtil.getSms(mobile, random);
        return MtopResult.success();
    }
}
