/*
 * Returns the result of ShopService.getSubPudtList for the parentId data-store value, logging it
 * first. A null or empty parentId returns PARAM_IS_NULL.
 */
package com.zenbeto.mtop.api.bs;

import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.uc.service.ShopService;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getSubPudtListApiService")
public class GetSubPudtListApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(GetSubPudtListApiService.class);

	@Resource
	private ShopService shopService;

	@Override
	public MtopResult api(MtopInnerRequest request) {
		Map<String, String> param = request.getDataStore();
		String parentId = param.get("parentId");
		logger.info("parentId={}", parentId);
		if (StringUtils.isEmpty(parentId)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// parentId stays a string with no numeric parsing here, so any non-empty text, whitespace
		// included, reaches the service.
		return shopService.getSubPudtList(parentId);
	}
}
