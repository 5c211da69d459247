/*
 * Lists the caller's buy-show tasks with paging and optional filters. User id, pageSize and pageNo
 * are required, otherwise PARAM_IS_NULL is returned. The other values from the request data are
 * copied into a parameter map for AdBuyerTaskService.buyShowTaskList. On the way, the shop name is
 * turned into a wildcard pattern and a fixed mainTaskType is added.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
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

/**
 * 买秀任务列表
 * 
 */
@Service("buyShowTaskListApiService")
public class BuyShowTaskListApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(InitBuyerAdTitleApiService.class);

	@Resource
	private AdBuyerTaskService adBuyerTaskService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String, String> map = request.getDataStore();
		String status=map.get("status");
		String taskNo=map.get("taskNo");
		String platform=map.get("platform");
		String shopName=map.get("shopName");
		String beginDate=map.get("beginDate");
		String endDate=map.get("endDate");
		String pageSize = map.get("pageSize");
		String pageNo = map.get("pageNo");
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageSize)||StringUtils.isEmpty(pageNo)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Only some fields are logged; taskNo, platform, shopName and the dates are not.
		logger.info("userId={},pageSize={},pageNo={},status={}",userId,pageSize,pageNo,status);
		Map<String,Object> par=new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("status", status);
		par.put("taskNo", taskNo);
		par.put("platform", platform);
		// A missing or empty shopName becomes "" rather than null; a given one is wrapped in %
		// wildcards for a contains-style match, e.g. "abc" becomes "%abc%".
		if(StringUtils.isEmpty(shopName)) {
			par.put("shopName", "");
		}else{
			par.put("shopName", "%" + shopName + "%");
		}
		// mainTaskType is always "4" and nothing in the request can change it.
		par.put("mainTaskType", "4");
		par.put("beginDate", beginDate);
		par.put("endDate", endDate);
		par.put("pageSize", pageSize);
        par.put("pageNo", pageNo);
		return adBuyerTaskService.buyShowTaskList(par);
	}

}
