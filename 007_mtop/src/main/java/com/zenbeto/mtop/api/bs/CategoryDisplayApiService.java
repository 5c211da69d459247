/*
 * Returns a page of category data by passing the pageNo and pageSize request parameters, still as
 * strings, to TaobaoCouponService.findBycategory. When either parameter is null or empty it
 * returns PARAM_IS_NULL instead.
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
import org.springframework.stereotype.Service;

@Service("categoryDisplayApiService")
public class CategoryDisplayApiService implements ApiService {

    @Resource
    private TaobaoCouponService taobaoCouponService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String pageNo = request.getParam("pageNo");
        String pageSize = request.getParam("pageSize");

        if (StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }

        // This class does no numeric parsing or range check, so values such as "0" or "-5" reach
        // the service unchanged.
        return taobaoCouponService.findBycategory(pageNo, pageSize);
    }

}
