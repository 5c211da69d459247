/*
 * Fetches report title data for a period. It reads near and two date strings, and turns the dates
 * into Date objects only when both are given. It then passes near plus the two dates to the report
 * service's findByTitle.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ReportFromAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/***
 * 实时数据换
 *
 */
@Service("buyerReportTitleApiService")
public class BuyerReportTitleApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerReportTitleApiService.class);	
	
	@Resource 
	private ReportFromAdminService reportFromAdminService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		
		
		String near = param.get( "near" );
		String beginDateStr = param.get( "beginDate" );
		String endDateStr = param.get( "endDate" );
		logger.info("near={},beginDateStr={},endDateStr={}",near,beginDateStr,endDateStr);
		Date endDate = null;
		Date beginDate = null;
		// Both dates are parsed only if both are non-blank. With either one missing, both map
		// values stay null, so a lone beginDate is dropped.
		if(StringUtils.isNotBlank(beginDateStr)){
			if(StringUtils.isNotBlank(endDateStr)){
				endDate = pares(endDateStr);
				beginDate = pares(beginDateStr);		
			}
			}
		
		Map<String,Object> map=new HashMap<>();
		map.put("near", near);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		return reportFromAdminService.findByTitle(map);
	}
	
	
	
	/**
	 * Parses a yyyy-MM-dd string with a fresh SimpleDateFormat on each call, so no formatter
	 * instance is shared between requests. On a ParseException it prints the stack trace and
	 * returns null. A malformed date therefore reaches the service as null instead of failing the
	 * request.
	 */
	public  Date pares(String date){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date parse = simpleDateFormat.parse(date);	
			return parse;
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}	
	}
	
}
