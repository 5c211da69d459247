/*
 * Serves the seller's paged funds-detail query. Besides the explicit beginDate/endDate range,
 * handled as in the other detail queries, it turns an optional timeType code into a start date a
 * fixed number of days back. It passes both the range and that date to
 * FundManagerService.sellerFundsDetail.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.funds.service.FundManagerService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("sellerFundsDetailApiService")
public class SellerFundsDetailApiService implements ApiService{
    private static final Logger logger = LoggerFactory.getLogger(SellerFundsDetailApiService.class);
    
    @Resource
    private FundManagerService fundManagerService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		 Map<String, String> param = request.getDataStore();
	        String beginDate = param.get("beginDate");
	        String endDate = param.get("endDate");
	        String timeTyppe = param.get("timeType");
	        String fundsDirect = param.get("fundsDirect");
	        String pageNo = param.get("pageNo");
	        String pageSize = param.get("pageSize");
	        String userId = request.getUserAuthToken().getId();
	        logger.info("beginDate={},endDate={},userId={},timeTyppe={},fundsDirect={},pageNo={},pageSize={}",beginDate,endDate,userId,timeTyppe,fundsDirect,pageNo,pageSize);
	        if(StringUtils.isEmpty(userId)){
	            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
	        }
	        // timeDate stays null when timeType is absent, so only the explicit range is sent.
	        String timeDate = null;
	        if(StringUtils.isNotEmpty(timeTyppe)){
	        	// A non-numeric timeType makes Integer.valueOf throw NumberFormatException.
	        	int timeValue = Integer.valueOf(timeTyppe); 
	    	    switch (timeValue) {
	    	    // Each case passes a negative day offset to DateHelper.getDateByAddDayInterval and
	    	    // keeps only the yyyy-MM-dd part. Code 1 uses -6 and code 2 uses -29. Any other
	    	    // value, including 0 or a negative, falls to the default of -89.
	    	    case 1: timeDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-6),"yyyy-MM-dd"); break;
	    	    case 2: timeDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-29),"yyyy-MM-dd"); break;
	    	    default: timeDate = DateHelper.formatDate(DateHelper.getDateByAddDayInterval(-89),"yyyy-MM-dd"); break;
	    	    }
	        }
	        //判断查询开始日期是否是当天，如果是，那么结束日期为空，用开始日期作为查询条件
	        if(StringUtils.isNotEmpty(beginDate)){
	        	long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime();
	        	long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd").getTime();
	        	// A beginDate of today clears endDate, so the service sees just the start day.
	        	if(startDate == nowDate){
	        		endDate = null;
	        	}
	        }
	        //如果查询结束日期不为空，则将查询时间  +23:59:59 拼接，以便于查询当天数据
	        if(StringUtils.isNotEmpty(endDate)){
	        	// Appending 23:59:59 to the normalised date makes the end bound include the whole
	        	// end day.
	        	endDate = DateHelper.formatDate(DateHelper.parseDate(endDate,"yyyy-MM-dd"),"yyyy-MM-dd")+" 23:59:59";
	        }
	        // pageNo and pageSize must be numeric; they are parsed here without an earlier check.
	        return fundManagerService.sellerFundsDetail(userId,fundsDirect,timeDate,beginDate,endDate,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
	}
}
