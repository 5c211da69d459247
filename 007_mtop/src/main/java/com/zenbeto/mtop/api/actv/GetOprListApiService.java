/*
 * Lists operations page by page through JlMtaskOprService.queryOprList. It reads up to fifteen
 * optional filters plus paging values from the request data and requires only the caller id,
 * pageSize and pageNo. It then builds a query map. In that map, shopName and the dates are
 * reshaped, page values become integers, and the caller id is stored as sellerCodeId. The service
 * result is returned unchanged.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOprService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;
import com.zenbeto.phoenix.utils.DateHelper;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("getOprListApiService")
public class GetOprListApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(GetOprListApiService.class);
	
	@Resource
	private JlMtaskOprService jlMtaskOprService;
	
	/* (non-Javadoc)
	 * @see com.zenbeto.mtop.api.base.ApiService#api(com.zenbeto.mtop.inner.domain.MtopInnerRequest)
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
		
		// A missing auth token throws NullPointerException here. The seller id always comes from
		// the token, never from the request data.
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String shopName = param.get("shopName");
		String status = param.get("status");
		String taskNo = param.get("taskNo");
		String oprNo = param.get("oprNo");
		String taoOrderNo = param.get("taoOrderNo");
		String account = param.get("account");
		String taskType = param.get("taskType");
		String orderType = param.get("orderType");
		String beginDate = param.get("beginDate");
		String endDate = param.get("endDate");
		String pageSizeStr = param.get("pageSize");
		String pageNoStr = param.get("pageNo");
		String mainTaskType = param.get("mainTaskType");
		String buyerNo = param.get("buyerNo");
		String platform = param.get("platform");

		// Only userId, pageSize and pageNo are required. Every filter may be absent, so an empty
		// filter set asks for an unfiltered page.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(pageSizeStr) || StringUtils.isEmpty(pageNoStr)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The page values are logged as the raw text that was received, before parsing. buyerNo
		// and platform are not in this log line.
		logger.info("userId={},shopName={},status={},taskNo={},oprNo={},account={},taskType={},orderType={},beginDate={},endDate={},pageSize={},pageNo={},mainTaskType={},taoOrderNo={}",
						userId,shopName,status,taskNo,oprNo,account,taskType,orderType,beginDate,endDate,pageSizeStr,pageNoStr,mainTaskType,taoOrderNo);
		
		Map<String, Object> par = new HashMap<String, Object>();
		// The caller id is stored under sellerCodeId rather than userId, unlike the other handlers
		// here.
		par.put("sellerCodeId", userId);
		// A non-empty name is wrapped in percent signs, so "abc" is sent as "%abc%". A null or
		// empty name adds no key at all.
		if(StringUtils.isNotEmpty(shopName)){
			par.put("shopName", "%" + shopName + "%");
		}
		// These filters are stored even when null, unlike shopName and the dates, which are added
		// only when present.
		par.put("status", status);
		par.put("taskNo", taskNo);
		par.put("oprNo", oprNo);
		par.put("account", account);
		par.put("taskType", taskType);
		par.put("orderType", orderType);
		// Each date is handed to DateHelper with the pattern yyyy-MM-dd only when non-empty. The
		// method's declared ParseException lets any parse failure propagate to the caller.
		if(StringUtils.isNotEmpty(beginDate)){
			par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
		}
		if(StringUtils.isNotEmpty(endDate)){
			par.put("endDate", DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));
		}
		// Integer.parseInt throws NumberFormatException for text such as "10a". Values like "0" or
		// "-1" pass through unchanged, since empty text was already rejected above.
		par.put("pageSize", Integer.parseInt(pageSizeStr));
		par.put("pageNo", Integer.parseInt(pageNoStr));
		par.put("mainTaskType", mainTaskType);
		par.put("buyerNo", buyerNo);
		par.put("platform", platform);
		par.put("taoOrderNo", taoOrderNo);
		
		// The service receives the map and its result is returned without change.
		MtopResult result = jlMtaskOprService.queryOprList(par);
		return result;
	}

}
