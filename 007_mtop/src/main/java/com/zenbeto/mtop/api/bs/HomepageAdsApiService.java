/*
 * Returns the result of TaobaoCouponService.homepageAds for the adType request parameter, logging
 * adType first.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.base.service.TaobaoCouponService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("homepageAdsApiService")
public class HomepageAdsApiService implements ApiService {

	@Resource
	private TaobaoCouponService taobaoCouponService;

	private static final Logger logger = LoggerFactory.getLogger(HomepageAdsApiService.class);

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String adType = request.getParam("adType");
		if (StringUtils.isEmpty(adType)) {
		}
		logger.info("adType={}", adType);
		// adType is passed on exactly as read, so a null or empty value also goes to the log and
		// to homepageAds.
		return taobaoCouponService.homepageAds(adType);
	}

}
