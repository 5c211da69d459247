/*
 * Returns the purchase display data straight from the coupon service, reading nothing from the
 * request and doing no validation of its own.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseDisplayApiService")
public class PurchaseDisplayApiService implements ApiService {
    @Resource
    private TaobaoCouponService taobaoCouponService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        return taobaoCouponService.findByPurchaseDisplay();
    }
}
