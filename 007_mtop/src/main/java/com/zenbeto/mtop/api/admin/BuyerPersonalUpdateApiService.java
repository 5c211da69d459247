/*
 * Updates a buyer's name, gender, age and qq. It reads them from the data store, requires buyerId
 * and converts age to an Integer. It then passes all five values to the admin service's update and
 * returns its result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.BuyerPersonalDataAdminService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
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

/***
 * 修改用户个人资料
 *
 */
@Service("buyerPersonalUpdateApiService")
public class BuyerPersonalUpdateApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerPersonalUpdateApiService.class);		
	@Resource 
	private BuyerPersonalDataAdminService buyerPersonalDataAdminService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		
		String buyerId = param.get( "buyerId" );  //用户
		String userName = param.get( "userName" );  //用户姓名
		String gender = param.get( "gender" );  //性别
		String ageStr = param.get( "age" );  //年龄
		String qq = param.get( "qq" );  //qq
		if(StringUtils.isEmpty(buyerId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
		}
		logger.info("buyerId={},userName={},gender={},ageStr={},qq={}",buyerId,userName,gender,ageStr,qq);
		// Age is required in practice. Integer.valueOf throws NumberFormatException on null, "" or
		// non-numeric text such as "ten", so a missing or bad age returns USER_IS_AGE and never
		// reaches the update.
		Integer age=null;
		try{
		  age = Integer.valueOf(ageStr);}catch(NumberFormatException e){
			  return MtopResult.of(ExceptionMsgEnum.USER_IS_AGE.getMsg(), ExceptionMsgEnum.USER_IS_AGE.getCode());
		  }
		// userName, gender and qq are not checked and may be null when passed on.
		return buyerPersonalDataAdminService.userByPersonalUpdate(buyerId, userName, gender, age, qq);
	}
	
	
}
