/*
 * Returns the real-time report data from the report admin service. The request is ignored
 * entirely: no parameters are read, nothing is validated and nothing is logged.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ReportFromAdminService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/***
 * 查询实时数据
 *
 */
@Service("buyerReportFormApiService")
public class BuyerReportFormApiService implements ApiService {
	@Resource 
	private ReportFromAdminService reportFromAdminService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		return reportFromAdminService.realTime();
	}
	
	
}
