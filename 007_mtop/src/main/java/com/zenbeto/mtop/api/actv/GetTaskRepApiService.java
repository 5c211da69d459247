/*
 * Builds a paged task-report query for the calling user and passes it to
 * JlMtaskService.queryTaskRep. userId, pageNo and pageSize are required. The date range can come
 * from explicit beginDate and endDate strings, or from the near shortcut, which replaces both with
 * a window ending now. taskNo, shopName, taskTypeName and near are passed through as raw strings,
 * with near also kept in the map.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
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

@Service("getTaskRepApiService")
public class GetTaskRepApiService implements ApiService {
	private static final Logger logger=LoggerFactory.getLogger(GetTaskRepApiService.class);
	@Resource
	private JlMtaskService jlMtaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId=request.getUserAuthToken().getId();
		Map<String,String> param=request.getDataStore();
		String taskNo=param.get("taskNo");
		// Unlike the task list handler, shopName is passed through with no % wrapping.
		String shopName=param.get("shopName");
		String taskTypeName=param.get("taskTypeName");
		String beginDate=param.get("beginDate");
		String endDate=param.get("endDate");
		String pageNo=param.get("pageNo");
		String pageSize=param.get("pageSize");
		String near=param.get("near");
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},taskNo={},shopName={},taskTypeName={},beginDate={},endDate={},pageNo={},pageSize={},near={}",userId,taskNo,shopName,taskTypeName,beginDate,endDate,pageNo,pageSize,near);
		Map<String,Object> par=new HashMap<>();
		par.put("userId", userId);
		par.put("taskNo", taskNo);
		par.put("shopName",shopName);
		par.put("taskTypeName",taskTypeName);
		// Explicit dates are set first so that a recognised near value below can overwrite them.
		if(StringUtils.isNotEmpty(beginDate)){par.put("beginDate", DateHelper.getDateBegin(beginDate,"yyyy-MM-dd"));}
		if(StringUtils.isNotEmpty(endDate)){par.put("endDate",DateHelper.getDateEnd(endDate, "yyyy-MM-dd"));}
		// One Date is taken before the branches, so every shortcut uses the same instant as its
		// endDate.
		Date date =new Date();
		// near "1", "2" and "3" pass offsets 0, -2 and -6 to DateHelper.getDayBegin. For "2" the
		// window runs from the day-begin two days back up to now. Any other value, including null,
		// leaves the explicit dates, or their absence, as they were.
		if ("1".equals(near)) {
			par.put("beginDate", DateHelper.getDayBegin(0));//最近一天
			par.put("endDate", date);
		}else if ("2".equals(near)) {
			par.put("beginDate", DateHelper.getDayBegin(-2));//最近三天
			par.put("endDate", date);
		}else if ("3".equals(near)) {
			par.put("beginDate", DateHelper.getDayBegin(-6));//最近一周
			par.put("endDate", date);
		}
		
		
		// A non-integer pageNo or pageSize throws NumberFormatException from Integer.parseInt.
		par.put("pageNo",Integer.parseInt(pageNo));
		par.put("pageSize",Integer.parseInt(pageSize));
		par.put("near", near);
		return jlMtaskService.queryTaskRep(par);
	}

}
