/*
 * Spring-registered handler for exporting buyers with missed orders. It reads six filter values
 * from the request's data store and rejects the call when "near" is empty. Otherwise it passes all
 * six, unchecked, in a map to the binding search service's missed-order export and returns that
 * service's reply unchanged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BindingSearchAdinmService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/***
 * 导出丢单用户
 *
 */
@Service("buyerMissedOrderExcelApiService")
public class BuyerMissedOrderExcelApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerMissedOrderExcelApiService.class);		
	@Resource 
	private BindingSearchAdinmService bindingSearchAdinmService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		
		String sellerId = param.get( "sellerId" );  //销售ID
		String mobile = param.get( "mobile" );  //手机号
		String userName = param.get( "userName" );  //用户名
		String near = param.get( "near" );
		String beginDate = param.get( "beginDate" );
		String endDate = param.get( "endDate" );
		
		   // Only "near" is required. sellerId, mobile, userName and both dates may be null, and
		   // they still go into the map as null entries.
		   if( StringUtils.isEmpty( near )){
				return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
			}
		logger.info("sellerId={},mobile={},userName={},near={},beginDate={},endDate={}",sellerId,mobile,userName,near,beginDate,endDate);
		// Keys repeat the request parameter names exactly. Values stay strings and are not parsed
		// or range-checked here.
		Map<String,Object> map=new HashMap<>();
		map.put("sellerId", sellerId);
		map.put("mobile", mobile);
		map.put("userName", userName);
		map.put("near", near);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		return bindingSearchAdinmService.missedQueryOrderExcel(map);
	}
	
	
}
