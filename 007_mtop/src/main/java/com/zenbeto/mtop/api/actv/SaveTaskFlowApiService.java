/*
 * Copies a large set of task-flow settings from the request data into a parameter map and submits
 * it to JlMtaskFlowService.queryMtaskFlowSave. The map also carries the caller's user and agent
 * ids from the auth token. Only those two token ids are validated. Each request value is copied
 * raw under its own key name and may be null, so the service receives every key whether or not the
 * client sent it.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskFlowService;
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

@Service("saveTaskFlowApiService")
public class SaveTaskFlowApiService implements ApiService {

	private static final Logger logger = LoggerFactory.getLogger(SaveTaskFlowApiService.class);
	@Resource
	private JlMtaskFlowService jlMtaskFlowService;

	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// Both ids come from the auth token rather than the request data, so request parameters
		// have no effect on them.
		String userId = request.getUserAuthToken().getId();
		String agentId = request.getUserAuthToken().getAgentId();
		//接收参数
		Map<String,String> param = request.getDataStore();
		// id is not checked and goes into the map as null when the client omits it.
		String id = param.get("id");
		String platForm = param.get("platForm");
		String searchType = param.get("searchType");
		String keyWord = param.get("keyWord");
		String skuReq = param.get("skuReq");
		String sortType = param.get("sortType");
		// Prices, page numbers, hours, counts and amt stay raw strings. No numeric conversion,
		// range check or begin-before-end check happens in this class.
		String priceBegin = param.get("priceBegin");
		String priceEnd = param.get("priceEnd");
		String pageRange = param.get("pageRange");
		String pageStart = param.get("pageStart");
		String pageEnd = param.get("pageEnd");
		String browseShops = param.get("browseShops");
		String browseTimeType = param.get("browseTimeType");
		String clickEval = param.get("clickEval");
		String goodsRate = param.get("goodsRate");
		String shopRate = param.get("shopRate");
		String buyRate = param.get("buyRate");
		String brandRate = param.get("brandRate");
		String goodsCompThree = param.get("goodsCompThree");
		String browseGoods = param.get("browseGoods");
		String browseGoodsTimeType = param.get("browseGoodsTimeType");
		String mtaskBegin = param.get("mtaskBegin");
		String mtaskEnd = param.get("mtaskEnd");
		String mtaskDayQty = param.get("mtaskDayQty");
		String hourStart = param.get("hourStart");
		String hourEnd = param.get("hourEnd");
		String everyDayNum = param.get("everyDayNum");
		String hourQty = param.get("hourQty");
		String flowNumFlag = param.get("flowNumFlag");
		String totalNum = param.get("totalNum");
		String amt = param.get("amt");
		String remarks = param.get("remarks");
		// Only the token ids gate the call, so an empty id or keyWord still reaches the service.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(agentId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(),ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// Just the user id is logged, not the submitted settings.
		logger.info("userId={}",userId);
		// Keys match the request parameter names one for one, plus userId and agentId. Adding a
		// field means reading it above and putting it here under the name the service expects.
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("agentId", agentId);
		par.put("id", id);
		par.put("platForm", platForm);
		par.put("searchType", searchType);
		par.put("keyWord", keyWord);
		par.put("skuReq", skuReq);
		par.put("sortType", sortType);
		par.put("priceBegin", priceBegin);
		par.put("priceEnd", priceEnd);
		par.put("pageRange", pageRange);
		par.put("pageStart", pageStart);
		par.put("pageEnd", pageEnd);
		par.put("browseShops", browseShops);
		par.put("browseTimeType", browseTimeType);
		par.put("clickEval", clickEval);
		par.put("goodsRate", goodsRate);
		par.put("shopRate", shopRate);
		par.put("buyRate", buyRate);
		par.put("brandRate", brandRate);
		par.put("goodsCompThree", goodsCompThree);
		par.put("browseGoods", browseGoods);
		par.put("browseGoodsTimeType", browseGoodsTimeType);
		par.put("mtaskBegin", mtaskBegin);
		par.put("mtaskEnd", mtaskEnd);
		par.put("mtaskDayQty", mtaskDayQty);
		par.put("hourStart", hourStart);
		par.put("hourEnd", hourEnd);
		par.put("everyDayNum", everyDayNum);
		par.put("hourQty", hourQty);
		par.put("flowNumFlag", flowNumFlag);
		par.put("totalNum", totalNum);
		par.put("amt", amt);
		par.put("remarks", remarks);

		// The service's MtopResult is returned unchanged.
		return jlMtaskFlowService.queryMtaskFlowSave(par);
	}
}
