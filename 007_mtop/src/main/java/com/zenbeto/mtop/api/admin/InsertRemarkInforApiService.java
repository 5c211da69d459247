/*
 * Stores a remark against a seller. Both "remark" and "sellerId" must be present in the request
 * data, and they are passed as two separate arguments to SellerManageService.insertRemarkInfor.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.SellerManageService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service("insertRemarkInforApiService")
public class InsertRemarkInforApiService implements ApiService{
	
	@Resource
	private SellerManageService sellerManageService;
	
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> par = request.getDataStore();
		String remark = par.get("remark");
		String sellerId = par.get("sellerId");
		// A null or empty value for either field returns PARAM_IS_NULL. Here it comes from the
		// imported cmn message enum, not the mtop one that most of these handlers use.
		if(StringUtils.isEmpty(remark) || StringUtils.isEmpty(sellerId))
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		return sellerManageService.insertRemarkInfor(remark, sellerId);
	}
	
	
}
