/*
 * Lists recharge records with status "0" for the caller. It shares the date handling of the
 * all-records handler: a searchType shortcut into searchDate, and a begin/end pair with the end
 * dropped when the begin is today. The filters go in a string map to
 * RechargeAuditService.rechargeAuditAll along with the user id and int page values.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.RechargeAuditService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("rechargeAuditAllApiService")
public class RechargeAuditAllApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(RechargeAuditAllApiService.class);
	@Resource
	private RechargeAuditService rechargeAuditService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> params=request.getDataStore();
		String pageNo=params.get("pageNo");
		String pageSize=params.get("pageSize");
		String searchType= params.get("searchType");
		String beginDate = params.get("beginDate"); 
		String endDate = params.get("endDate");
		logger.info("userId={},searchType={},pageNo={},pageSize={}",userId,searchType,pageNo,pageSize);
		
		// The user id, page number and page size must be non-empty. The page values must also
		// parse as ints at the final call, or a NumberFormatException leaves api.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// searchDate is empty unless searchType is 1, 2 or 3. Type 1 formats today's date, and
		// types 2 and 3 format the dates from getDateByAddDayInterval(-2) and (-6), commented as
		// the last three and seven days.
		String searchDate="";
		 if(StringUtils.isNotEmpty(searchType)){
			 if("1".equals(searchType)){//今天
				searchDate=DateHelper.formatDate(new Date(),"yyyy-MM-dd");
			 }
			  if("2".equals(searchType)){//近三天
				  searchDate=DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-2), "yyyy-MM-dd");
			 }
			 if("3".equals(searchType)){//近七天
				 searchDate=DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6), "yyyy-MM-dd");
			 }
		 }
		 // Both dates go through the same yyyy-MM-dd parse, so they compare equal only for the
		 // same day. A beginDate of today sets endDate to null, and the query then has only a
		 // lower bound.
		 if(StringUtils.isNotEmpty(beginDate)){
			    long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
			    long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
					if(startDate==nowDate){
					  endDate=null;
					}
			
		 }
		 // A non-null endDate becomes yyyy-MM-dd followed by 23:59:59, so records from anywhere on
		 // the end day match.
		 if(StringUtils.isNotEmpty(endDate)){
			 endDate=DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd")+" 23:59:59";
		 }
		Map<String, String> resultMap = new HashMap<>(16);
		resultMap.put("searchDate", searchDate);
		resultMap.put("userCode", params.get("userCode"));
		resultMap.put("userName", params.get("userName"));
		resultMap.put("mobile", params.get("mobile"));
		resultMap.put("userType", params.get("userType"));
		resultMap.put("rechargeType", params.get("rechargeType"));
		resultMap.put("payType", params.get("payType"));
		// status is always "0" here, whatever the request sends. No platform filters are passed,
		// unlike the all-records handler.
		resultMap.put("status", "0");
		resultMap.put("beginDate", beginDate);
		resultMap.put("endDate", endDate);
		return rechargeAuditService.rechargeAuditAll(resultMap, userId,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
	}

}
