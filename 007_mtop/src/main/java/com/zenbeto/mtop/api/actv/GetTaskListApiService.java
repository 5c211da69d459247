/*
 * Builds a paged, filtered task-list query for the calling user and passes it to
 * JlMtaskService.queryTaskList. Only userId, pageSize and pageNo are required. The other filters
 * are copied through or turned into query-ready forms: day-bounded dates and a wildcard shop name.
 * pageSize and pageNo are parsed to Integer before the map is handed on.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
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

@Service("getTaskListApiService")
public class GetTaskListApiService implements ApiService {
  private static final Logger logger=LoggerFactory.getLogger(GetTaskListApiService.class);
  @Resource
  private JlMtaskService jlMtaskService;
  
  @Override
  public MtopResult api(MtopInnerRequest request) throws ParseException {
	String userId=request.getUserAuthToken().getId();
	Map<String, String> param =request.getDataStore();
	String status = param.get("status");
	String taskType = param.get("taskType");
	String taskNo = param.get("taskNo");
	String beginDate = param.get("beginDate");
	String endDate = param.get("endDate");
	String platform = param.get("platform");
	String shopName = param.get("shopName");
	String pageSizeStr=param.get("pageSize");
	String pageNoStr=param.get("pageNo");
	String mainTaskType=param.get("mainTaskType");
	
	// Only the paging values and user id are checked. Every other filter may be null or empty.
	if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageSizeStr)||StringUtils.isEmpty(pageNoStr))
		return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
	logger.info("userId={},status={},taskType={},taskNo={},beginDate={},endDate={},platform={},shopName={},mainTaskType={},pageSize={},pageNo={}",userId,status,taskType,taskNo,beginDate,endDate,platform,shopName,mainTaskType,pageSizeStr,pageNoStr);
	Map<String ,Object> par=new HashMap<String,Object>();
	par.put("userId", userId);
	// status, taskType, taskNo, platform and mainTaskType are always put in the map, even when
	// null. beginDate, endDate and shopName are added only when non-empty, so those keys can be
	// absent.
	par.put("status", status);
	par.put("taskType", taskType);
	par.put("taskNo", taskNo);
	if(StringUtils.isNotEmpty(beginDate)) {
		// The date is expected as yyyy-MM-dd. getDateBegin and getDateEnd turn one day string into
		// the start and end of that day, so an equal begin and end still span one full day.
		par.put("beginDate", DateHelper.getDateBegin(beginDate, "yyyy-MM-dd"));
	}
	if(StringUtils.isNotEmpty(endDate)) {
		par.put("endDate", DateHelper.getDateEnd(endDate,  "yyyy-MM-dd"));
	}
	par.put("platform", platform);
	if(StringUtils.isNotEmpty(shopName))
		par.put("shopName", "%"+shopName+"%");
	// A non-numeric page value makes Integer.parseInt throw NumberFormatException, which leaves
	// api without a result.
	par.put("pageSize", Integer.parseInt(pageSizeStr));
	par.put("pageNo", Integer.parseInt(pageNoStr));
	par.put("mainTaskType",mainTaskType);
	return jlMtaskService.queryTaskList(par);
  }

}
