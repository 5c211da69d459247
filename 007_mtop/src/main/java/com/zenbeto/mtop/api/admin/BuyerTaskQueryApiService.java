/*
 * Searches buyers by binding filters with paging. Ten values are read from the data store, and the
 * call is rejected when pageNo or pageSize is empty. Otherwise all ten go into a string map for
 * the binding search service's findByBuyer, whose result is returned.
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
 * 关联查询用户
 *
 */
@Service("buyerTaskQueryApiService")
public class BuyerTaskQueryApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerTaskQueryApiService.class);		
	@Resource 
	private BindingSearchAdinmService bindingSearchAdinmService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		
		String sellerId = param.get( "sellerId" );  //销售ID
		String mobile = param.get( "mobile" );  //手机号
		String qq = param.get( "qq" );  //qq
		String userName = param.get( "userName" );  //用户名
		String vip = param.get( "vip" );  //vip
		String beginDate = param.get( "beginDate" );
		String endDate = param.get( "endDate" );
		String pageNo = param.get( "pageNo" );
		String pageSize = param.get( "pageSize" );
		String accountName = param.get( "accountName" );
		// Paging is the only required input. sellerId, mobile, qq, userName, vip, accountName and
		// both dates are optional and become null entries when absent. Past this check the map
		// therefore always holds all ten keys.
		if (  StringUtils.isEmpty( pageNo ) || StringUtils.isEmpty( pageSize ) ) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
		}
		logger.info("sellerId={},mobile={},qq={},userName={},vip={},beginDate={},endDate={},pageNo={},pageSize={},accountName={}",sellerId,mobile,qq,userName,vip,beginDate,endDate,pageNo,pageSize,accountName);
		// This map is typed String to String. pageNo and pageSize stay as text and are not parsed
		// or bounded here.
		HashMap<String, String> map = new HashMap<String,String>();
		map.put("sellerId", sellerId);
		map.put("mobile", mobile);
		map.put("qq", qq);
		map.put("userName", userName);
		map.put("vip", vip);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		map.put("accountName", accountName);
		return bindingSearchAdinmService.findByBuyer(map);
	}
	
	
}
