/*
 * Serves a paged funds-detail query for the caller's own account. It reads the date range,
 * direction and paging values from the request's data store and takes the user id from the auth
 * token. It then normalises the dates and hands everything to
 * FundManagerService.extendUserFundsDetail, returning that MtopResult unchanged.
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

@Service("extendUserFundsDetailApiService")
public class ExtendUserFundsDetailApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(ExtendUserFundsDetailApiService.class);
    
    @Resource
    private FundManagerService fundManagerService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		 Map<String, String> param = request.getDataStore();
	        String beginDate = param.get("beginDate");
	        String endDate = param.get("endDate");
	        String fundsDirect = param.get("fundsDirect");
	        String pageNo = param.get("pageNo");
	        String pageSize = param.get("pageSize");
	        String userId = request.getUserAuthToken().getId();
	        logger.info("beginDate={},endDate={},userId={},fundsDirect={},pageNo={},pageSize={}",beginDate,endDate,userId,fundsDirect,pageNo,pageSize);
	        // Only the user id is required here; beginDate, endDate and fundsDirect may be absent
	        // and then reach the service as null.
	        if(StringUtils.isEmpty(userId)){
	            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
	        }
	        //判断查询开始日期是否是当天，如果是，那么结束日期为空，用开始日期作为查询条件
	        if(StringUtils.isNotEmpty(beginDate)){
	        	long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime();
	        	// Formatting now as yyyy-MM-dd and parsing it back gives today's midnight, so the
	        	// equality below holds when beginDate names today.
	        	long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd").getTime();
	        	if(startDate == nowDate){
	        		endDate = null;
	        	}
	        }
	        //如果查询结束日期不为空，则将查询时间  +23:59:59 拼接，以便于查询当天数据
	        if(StringUtils.isNotEmpty(endDate)){
	        	// Parsing and reformatting before appending the time makes the upper bound the
	        	// last second of that day, so rows stamped during the end date fall inside the
	        	// range.
	        	endDate = DateHelper.formatDate(DateHelper.parseDate(endDate,"yyyy-MM-dd"),"yyyy-MM-dd")+" 23:59:59";
	        }
	        // pageNo and pageSize must be numeric strings; they are parsed here with no earlier
	        // check, and a missing or non-numeric value makes Integer.parseInt throw
	        // NumberFormatException.
	        return fundManagerService.extendUserFundsDetail(userId,fundsDirect,beginDate,endDate,Integer.parseInt(pageNo),Integer.parseInt(pageSize));
	}

}
