/*
 * Accepts a feedback submission from the request's data store and saves it through the coupon
 * service, returning that service's result unchanged. The opinion, qq and moblie values must be
 * non-empty, or a PARAM_IS_NULL result comes back before anything is logged or saved. photo is
 * optional and may be passed on as null.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("pcFeedbackApiService")
public class PcFeedbackApiService implements ApiService {
    @Resource
    private TaobaoCouponService taobaoCouponService;

    private static final Logger logger = LoggerFactory.getLogger(PcFeedbackApiService.class);

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {

        Map<String, String> param = request.getDataStore();

        String opinion = param.get("opinion");
        String qq = param.get("qq");
        String moblie = param.get("moblie");
        String photo = param.get("photo");

        // StringUtils.isEmpty treats both null and "" as missing, so an absent key and a key sent
        // blank are rejected alike.
        if (StringUtils.isEmpty(opinion) || StringUtils.isEmpty(qq) || StringUtils.isEmpty(moblie)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }



        logger.info("opinion={},qq={}.moblie={},photo={}",opinion,qq,moblie,photo);
        return taobaoCouponService.savePcFeedback(opinion,qq,moblie,photo);
    }
}
