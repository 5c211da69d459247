/*
 * Returns a page of generalize-detail records for the authenticated user. It checks the user id
 * and paging values and normalises the optional date range as the funds-detail queries do. It then
 * writes userId and the adjusted dates into the request's parameter map and passes that map to
 * JlGeneralizeDetailService.extendUserGeneralizeDetailList.
 */
package com.zenbeto.mtop.api.funds;

import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;
import com.zenbeto.uc.service.JlGeneralizeDetailService;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("extentUserGeneralizeDetailApiService")
public class ExtentUserGeneralizeDetailApiService  implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(ExtentUserGeneralizeDetailApiService.class);

	@Resource
    private JlGeneralizeDetailService   generalizeDetailService;

	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> params = request.getDataStore();
		String pageNo = params.get("pageNo");
		String pageSize = params.get("pageSize");
		String beginDate=params.get("beginDate");
		String endDate=params.get("endDate");
		logger.info("userId={},pageNo={},pageSize={}",userId, pageNo, pageSize);
		// pageNo and pageSize are required here, so an empty value returns PARAM_IS_NULL before
		// parsing; a non-numeric value still makes Integer.parseInt throw.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageNo) || StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		//判断查询开始日期是否是当天，如果是，那么结束日期为空，用开始日期作为查询条件
        if(StringUtils.isNotEmpty(beginDate)){
        	long startDate = DateHelper.parseDate(beginDate,"yyyy-MM-dd").getTime();
        	long nowDate = DateHelper.parseDate(DateHelper.formatDate(new Date(),"yyyy-MM-dd"),"yyyy-MM-dd").getTime();
        	// When beginDate is today the end bound is cleared, leaving beginDate alone as the
        	// filter.
        	if(startDate == nowDate){
        		endDate = null;
        	}
        }
        //如果查询结束日期不为空，则将查询时间  +23:59:59 拼接，以便于查询当天数据
        if(StringUtils.isNotEmpty(endDate)){
        	endDate = DateHelper.formatDate(DateHelper.parseDate(endDate,"yyyy-MM-dd"),"yyyy-MM-dd")+" 23:59:59";
        }
		// The map returned by getDataStore is written to, so the service receives the client's
		// other parameters together with these overwritten keys; endDate may be put as null.
		params.put("userId", userId);
		params.put("beginDate", beginDate);
		params.put("endDate", endDate);
		return generalizeDetailService.extendUserGeneralizeDetailList(params, Integer.parseInt(pageNo), Integer.parseInt(pageSize));
	}
	
	
}
