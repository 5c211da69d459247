/*
 * Lists recharge records. It validates the user id and paging and derives a searchDate from a
 * searchType shortcut. It then normalizes the begin and end date strings. A string map of filters
 * goes with the user id and the int page values to RechargeAuditService.rechargeAll.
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

@Service("rechargeAllApiService")
public class RechargeAllApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(RechargeAllApiService.class);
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
		
		// Only the user id and paging are required. pageNo and pageSize must also be numeric,
		// because Integer.parseInt at the end throws NumberFormatException otherwise.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// searchDate stays empty when searchType is absent or not 1, 2 or 3. Type 1 uses today's
		// date, and types 2 and 3 use getDateByAddDayInterval with -2 and -6, which the comments
		// label as the last three and last seven days. All are formatted as yyyy-MM-dd. The checks
		// are separate ifs, but the values exclude one another, so at most one applies.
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
		 // Today's date is formatted and parsed with the same yyyy-MM-dd pattern as beginDate, so
		 // the two times match only when the day matches. When beginDate is today, endDate is
		 // cleared, leaving the range without an upper bound.
		 if(StringUtils.isNotEmpty(beginDate)){
			    long startDate = DateHelper.parseDate(beginDate, "yyyy-MM-dd").getTime();
			    long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(), "yyyy-MM-dd"), "yyyy-MM-dd").getTime();
					if(startDate==nowDate){
					  endDate=null;
					}
			
		 }
		 // A remaining endDate is re-rendered as yyyy-MM-dd and suffixed with 23:59:59 so the end
		 // day is included. When it was cleared above, it stays null in the map.
		 if(StringUtils.isNotEmpty(endDate)){
			 endDate=DateHelper.formatDate(DateHelper.parseDate(endDate, "yyyy-MM-dd"), "yyyy-MM-dd")+" 23:59:59";
		 }
		
		// Filters are copied straight from the data store, null included. status, platformType and
		// platformId come from the request here, unlike the audit-all handler.
		Map<String, String> resultMap = new HashMap<>(16);
		resultMap.put("searchDate", searchDate);
		resultMap.put("userCode", params.get("userCode"));
		resultMap.put("userName", params.get("userName"));
		resultMap.put("mobile", params.get("mobile"));
		resultMap.put("userType", params.get("userType"));
		resultMap.put("rechargeType", params.get("rechargeType"));
		resultMap.put("payType", params.get("payType"));
		resultMap.put("status", params.get("status"));
		resultMap.put("platformType", params.get("platformType"));
		resultMap.put("platformId", params.get("platformId"));
		resultMap.put("beginDate", beginDate);
		resultMap.put("endDate", endDate);
		return rechargeAuditService.rechargeAll(resultMap, userId,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
	}

}
