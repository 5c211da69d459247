/*
 * Accepts a recharge request made with a payment screenshot. It checks the amount string and photo
 * from the request data together with the token's user id, then hands them to
 * FundBcamRechargeService.weiXinSavaBcan.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundBcamRechargeService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("weiXinBeanRechargeApiService")
public class WeiXinBeanRechargeApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(ElfBeanRechargeApiService.class);
    @Resource
    private FundBcamRechargeService fundBcamRechargeService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        // Assigned only inside the try block. Every path that reaches the service call has set it.
        int amt;
        final Map<String, String> param = request.getDataStore();
        final    String amtStr = param.get("amt");
        final   String photo = param.get("photo");
        if (StringUtils.isEmpty(userId)||StringUtils.isEmpty(amtStr)||StringUtils.isEmpty(photo)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        try {
            // Non-numeric input such as "abc", decimals such as "10.5" and values beyond int range
            // all throw NumberFormatException, and each is mapped to PAY_AMT_IS_ERROR.
            amt = Integer.valueOf(amtStr);
        }catch (NumberFormatException e){
            return MtopResult.of(ExceptionMsgEnum.PAY_AMT_IS_ERROR.getMsg(), ExceptionMsgEnum.PAY_AMT_IS_ERROR.getCode());
        }
        // The amount must be a positive multiple of 10. For example, "30" passes, while "25" (25 %
        // 10 = 5), "0" and "-10" are rejected with PAY_AMT_IS_ERROR.
        if (amt <= 0 || (amt%10)!=0){
            return MtopResult.of(ExceptionMsgEnum.PAY_AMT_IS_ERROR.getMsg(), ExceptionMsgEnum.PAY_AMT_IS_ERROR.getCode());
        }
        // Logging happens only after validation, so rejected requests leave no entry here.
        logger.info("userId={},amtStr={},photo={}",userId,amtStr,photo);
        return fundBcamRechargeService.weiXinSavaBcan(userId,amt,photo);

    }
}
