/*
 * Queries the paged user report summary. It reads near, beginDate, endDate, pageNo and pageSize
 * from the data store and requires both paging values. All five are passed as strings in a map to
 * the report service's findByUserReport.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ReportFromAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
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
 * 查询汇总
 *
 */
@Service("buyerReportQueryApiService")
public class BuyerReportQueryApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(BuyerReportQueryApiService.class);		
	@Resource 
	private ReportFromAdminService reportFromAdminService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		Map<String, String> param = request.getDataStore();
		
		
		String near = param.get( "near" );
		String beginDate = param.get( "beginDate" );
		String endDate = param.get( "endDate" );
		String pageNo = param.get( "pageNo" );
		String pageSize = param.get( "pageSize" );
		
		// Only the paging values are checked, and only for null or empty. A non-numeric pageNo
		// such as "abc" is passed through unparsed, and near and the dates may be null.
		if (  StringUtils.isEmpty( pageNo ) || StringUtils.isEmpty( pageSize ) ) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode() );
		}
		logger.info("near={},beginDate={},endDate={},pageNo={},pageSize={}",near,beginDate,endDate,pageNo,pageSize);
		// The map keeps the request parameter names as its keys, with every value left as text.
		Map<String,Object> map=new HashMap<>();
		map.put("near", near);
		map.put("beginDate", beginDate);
		map.put("endDate", endDate);
		map.put("pageNo", pageNo);
		map.put("pageSize", pageSize);
		return reportFromAdminService.findByUserReport(map);
	}
	
	
}
