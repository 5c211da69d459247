/*
 * Returns the result of TaobaoCouponService.homePage for the objectSet request parameter, after
 * checking that it is non-empty and logging it.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("homePageApiService")
public class HomePageApiService implements ApiService {


    private static final Logger logger = LoggerFactory.getLogger(HomePageApiService.class);

    @Resource
    private TaobaoCouponService taobaoCouponService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
    	// objectSet comes from getParam rather than from the data-store map that several services
    	// in this package read.
    	String objectSet = request.getParam("objectSet");
    	if (StringUtils.isEmpty(objectSet)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
    	// Logging comes after the check, so a request rejected for a missing objectSet leaves no
    	// log entry.
    	logger.info("objectSet={}", objectSet);
        return taobaoCouponService.homePage(objectSet);
    }
}
