/*
 * Handles the third save of an ad buyer task, the buyer-requirements step with search, timing,
 * receiver and buyer-profile settings. It requires sixteen values to be non-empty and returns
 * PARAM_IS_NULL otherwise. Unlike the other save steps, it builds no new map. Instead it adds the
 * token's userId to the map returned by getDataStore and passes that whole map to
 * AdBuyerTaskService.thridSave. Every key the client sent, checked or not, therefore reaches the
 * service as a raw string.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 
 * adBuyerThridSave.买号任务要求
 *
 */
@Service("adBuyerThridSaveApiService")
public class AdBuyerThridSaveApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(AdBuyerThridSaveApiService.class);
	
	@Resource
	private AdBuyerTaskService adBuyerTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		// Each value is looked up once; a missing key yields null, which the empty check below
		// treats the same as an empty string.
		String id = param.get("id");
		String searchType = param.get("searchType");
		String keyword = param.get("keyword");
		String num = param.get("num");
		String publishDate = param.get("publishDate");
		String startTime = param.get("startTime");
		String endTime = param.get("endTime");
		String collFlag = param.get("collFlag");
		String attenFlag = param.get("attenFlag");
		String cartFlag = param.get("cartFlag");
		String goodFlag = param.get("goodFlag");
		String receiverName = param.get("receiverName");
		String receiverPhone = param.get("receiverPhone");
		String receiverAddr = param.get("receiverAddr");
		String payment = param.get("payment");
		String buyerShowMent = param.get("buyerShowMent");
		String buyerGender = param.get("buyerGender");
		// The age, height and weight bounds, like the other optional fields, stay as unparsed
		// strings here.
		String buyerAgeMin = param.get("buyerAgeMin");
		String buyerAgeMax = param.get("buyerAgeMax");
		String buyerHeightMin = param.get("buyerHeightMin");
		String buyerHeightMax = param.get("buyerHeightMax");
		String buyerWeightMin = param.get("buyerWeightMin");
		String buyerWeightMax = param.get("buyerWeightMax");
		String videoDemand = param.get("videoDemand");
		String photoDemand = param.get("photoDemand");
		String infoDemand = param.get("infoDemand");
		String totalNum = param.get("totalNum");
		String chatFlag = param.get("chatFlag");
		String sortType = param.get("sortType");
		String receiverNum = param.get("receiverNum");
		String province = param.get("province");
		String city = param.get("city");
		String remark = param.get("remark");
		String goodsPosition = param.get("goodsPosition");
		String repeatType = param.get("repeatType");
		String memberLevel = param.get("memberLevel");
		String depthBrowseFlag = param.get("depthBrowseFlag");
		String topic = param.get("topic");
		String answer = param.get("answer");
		String provinceFlag = param.get("provinceFlag");
		String provinceInfo = param.get("provinceInfo");
		String preferFlag = param.get("preferFlag");
		String preferInfo = param.get("preferInfo");
		
		//{userId,id,searchType,publishDate,startTime,endTime,goodFlag,
		//buyerShowMent,preferFlag,provinceFlag,repeatType,
		//memberLevel,totalNum,chatFlag,sortType,depthBrowseFlag}至少一个为空则返回参数为空
		
		
		if(StringUtils.isEmpty(userId)||StringUtils.isEmpty(id)||StringUtils.isEmpty(searchType)
				||StringUtils.isEmpty(publishDate)||StringUtils.isEmpty(startTime)||StringUtils.isEmpty(endTime)
				||StringUtils.isEmpty(goodFlag)||StringUtils.isEmpty(buyerShowMent)||StringUtils.isEmpty(preferFlag)
				||StringUtils.isEmpty(provinceFlag)||StringUtils.isEmpty(repeatType)||StringUtils.isEmpty(memberLevel)
				||StringUtils.isEmpty(totalNum)||StringUtils.isEmpty(chatFlag)||StringUtils.isEmpty(sortType)
				||StringUtils.isEmpty(depthBrowseFlag)){
			// Optional fields such as keyword, receiverName or the buyer min and max bounds are
			// not checked, so they may be absent from the map that thridSave receives.
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}else{
			// Only the twelve values listed here are written to the log; receiver details and the
			// other optional fields are not.
			logger.info("userId={},id={},searchType={},publishDate={},startTime={},endTime={},goodFlag={},buyerShowMent={},totalNum={},chatFlag={},sortType={},depthBrowseFlag={}",
					userId,id,searchType,publishDate,startTime,endTime,goodFlag,buyerShowMent,totalNum,chatFlag,sortType,depthBrowseFlag);
			
			// put replaces any userId key the client included, so the service sees the token's id
			// rather than a userId value from the request data.
			param.put("userId", userId);
			
			return adBuyerTaskService.thridSave(param);
		}
	}

}
