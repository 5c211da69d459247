/*
 * Saves a task from request data by passing a map to JlMtaskService.thridSave and returning that
 * service's result. The caller's id comes from the auth token, and forty-seven named entries come
 * from the request's data store. Ten of these values are required; if any is missing the call is
 * rejected with PARAM_IS_NULL before anything is forwarded. The remaining values are logged and
 * copied into a new map, with count and price strings converted to Integer or BigDecimal along the
 * way.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean named thridSaveApiService; any lookup of this handler by name
 * depends on this string.
 */
@Service("thridSaveApiService")
public class ThridSaveApiService implements ApiService {
	private static final Logger logger = LoggerFactory.getLogger(ThridSaveApiService.class);
	/**
	 * The injected JlMtaskService is this class's only collaborator and receives the assembled
	 * map.
	 */
	@Resource
	private JlMtaskService jlMtaskService;
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// 参数获取
		String userId = request.getUserAuthToken().getId();
		// Entries are read only by key, so a key absent from the request yields null, and that
		// null is passed on as a map value unless the field is checked or parsed below.
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String searchType = param.get("searchType");
		String publishType = param.get("publishType");
		String publishDate = param.get("publishDate");
		String normalEvalFlag = param.get("normalEvalFlag");
		String normalEvalInfo = param.get("normalEvalInfo");
		String keywordEvalFlag = param.get("keywordEvalFlag");
		String keywordsInfo = param.get("keywordsInfo");
		String keywordEvalInfo = param.get("keywordEvalInfo");
		String photoEvalFlag = param.get("photoEvalFlag");
		String photoEvalInfo = param.get("photoEvalInfo");
		String wordEvalFlag = param.get("wordEvalFlag");
		String wordEvalInfo = param.get("wordEvalInfo");
		String chatFlag = param.get("chatFlag");
		String sortType = param.get("sortType");
		String receiverNumStr = param.get("receiverNum");
		String location = param.get("location");
		String remark = param.get("remark");
		String startPriceStr = param.get("startPrice");
		String endPriceStr = param.get("endPrice");
		String salesNumStr = param.get("salesNum");
		String goodsPosition = param.get("goodsPosition");
		String repeatType = param.get("repeatType");
		
		
		
		String memberLevel = param.get("memberLevel");
		String naughtyValue = param.get("naughtyValue");
		String provinceFlag = param.get("provinceFlag");
		String provinceInfo = param.get("provinceInfo");
		String gender = param.get("gender");
		String ageRange = param.get("ageRange");
		String costType = param.get("costType");
		String preferFlag = param.get("preferFlag");
		String preferInfo = param.get("preferInfo");
		String totalNumStr = param.get("totalNum");
		String depthBrowseFlag = param.get("depthBrowseFlag");
		String topic = param.get("topic");
		String answer = param.get("answer");
		String compInfo = param.get("compInfo");
		String taoPassInfo = param.get("taoPassInfo");
		String payDate = param.get("payDate");
		
		String province = param.get("province");
		String city = param.get("city");
		
		String attenFlag = param.get("attenFlag");
		String browseFlag = param.get("browseFlag");
		String cartFlag = param.get("cartFlag");
		String collFlag = param.get("collFlag");
		String buyType = param.get("buyType");
		String merryFlag = param.get("merryFlag");
		
		// Only these ten values are required. StringUtils.isEmpty treats null and "" as missing
		// but lets whitespace through, so a totalNum of " " passes here and then fails when
		// parsed.
		if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(publishType)  
				|| StringUtils.isEmpty(publishDate) || StringUtils.isEmpty(totalNumStr)
			 	|| StringUtils.isEmpty(sortType) || StringUtils.isEmpty(depthBrowseFlag) || StringUtils.isEmpty(gender)
			 	|| StringUtils.isEmpty(costType) || StringUtils.isEmpty(ageRange)){
			// Missing input produces the PARAM_IS_NULL message and code as a normal result instead
			// of an exception, and the service is not called.
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		// The log line covers the fields through taoPassInfo; payDate, repeatType, province, city
		// and the six values read after them are forwarded without being logged.
		logger.info("userId={},id={},searchType={},publishType={},publishDate={},normalEvalFlag={},normalEvalInfo={},keywordEvalFlag={},keywordsInfo={},keywordEvalInfo={},photoEvalFlag={},photoEvalInfo={},wordEvalFlag={},wordEvalInfo={},chatFlag={},sortType={},receiverNum={},location={},remark={},startPrice={},endPrice={},salesNum={},goodsPosition={},memberLevel={},naughtyValue={},provinceFlag={},provinceInfo={},gender={},ageRange={},costType={},preferFlag={},preferInfo={},totalNum={},depthBrowseFlag={},topic={},answer={},compInfo={},taoPassInfo={}",
				userId,id,searchType,publishType,publishDate,normalEvalFlag,normalEvalInfo,keywordEvalFlag,keywordsInfo,keywordEvalInfo,photoEvalFlag,photoEvalInfo,
				wordEvalFlag,wordEvalInfo,chatFlag,sortType,receiverNumStr,location,remark,startPriceStr,endPriceStr,salesNumStr,goodsPosition,
				memberLevel,naughtyValue,provinceFlag,provinceInfo,gender,ageRange,costType,preferFlag,preferInfo,totalNumStr,depthBrowseFlag,topic,answer,compInfo,taoPassInfo);
		// 业务
		Integer totalNum = Integer.parseInt(totalNumStr);
		
		// The map holds Object values so counts and prices can travel as numbers. totalNum, parsed
		// just above, turns "20" into 20, while "20.5" or "abc" throws NumberFormatException out
		// of api rather than returning an MtopResult.
		Map<String, Object> par = new HashMap<String, Object>();
		// The user id placed here always comes from the auth token; the data store is never read
		// for it.
		par.put("userId", userId);
		par.put("id", id);
		par.put("searchType", searchType);
		par.put("publishType", publishType);
		par.put("publishDate", publishDate);
		par.put("payDate", payDate);
		par.put("normalEvalFlag", normalEvalFlag);
		par.put("normalEvalInfo", normalEvalInfo);
		par.put("keywordEvalFlag", keywordEvalFlag);
		par.put("keywordsInfo", keywordsInfo);
		par.put("keywordEvalInfo", keywordEvalInfo);
		par.put("photoEvalFlag", photoEvalFlag);
		par.put("photoEvalInfo", photoEvalInfo);
		par.put("wordEvalFlag", wordEvalFlag);
		par.put("wordEvalInfo", wordEvalInfo);
		par.put("chatFlag", chatFlag);
		par.put("sortType", sortType);
		// Optional numbers are added only when present, so an empty receiverNum leaves the key out
		// of the map instead of mapping it to null; "5" becomes Integer 5.
		if(StringUtils.isNotEmpty(receiverNumStr)){
			Integer receiverNum = Integer.parseInt(receiverNumStr);
			par.put("receiverNum", receiverNum);
		}
		if(StringUtils.isNotEmpty(startPriceStr)){
			// BigDecimal keeps the decimal text exactly, so "19.90" stays 19.90 with scale 2; a
			// malformed value throws NumberFormatException.
			BigDecimal startPrice = new BigDecimal(startPriceStr);
			par.put("startPrice", startPrice);
		}
		if(StringUtils.isNotEmpty(endPriceStr)){
			BigDecimal endPrice = new BigDecimal(endPriceStr);
			par.put("endPrice", endPrice);
		}
		// salesNum follows the same rule: it is left out when empty and parsed to Integer
		// otherwise.
		if(StringUtils.isNotEmpty(salesNumStr)){
			Integer salesNum = Integer.parseInt(salesNumStr);
			par.put("salesNum", salesNum);
		}
		par.put("location", location);
		par.put("remark", remark);
		par.put("goodsPosition", goodsPosition);
		par.put("memberLevel", memberLevel);
		par.put("naughtyValue", naughtyValue);
		par.put("provinceFlag", provinceFlag);
		par.put("provinceInfo", provinceInfo);
		par.put("gender", gender);
		par.put("ageRange", ageRange);
		par.put("costType", costType);
		par.put("preferFlag", preferFlag);
		par.put("preferInfo", preferInfo);
		// totalNum is the one required number, so at this point it is always present as an
		// Integer.
		par.put("totalNum", totalNum);
		par.put("depthBrowseFlag", depthBrowseFlag);
		par.put("topic", topic);
		par.put("preferInfo", preferInfo);
		par.put("answer", answer);
		par.put("compInfo", compInfo);
		par.put("taoPassInfo", taoPassInfo);
		par.put("repeatType", repeatType);
		par.put("province", province);
		par.put("city", city);
		par.put("attenFlag", attenFlag);
		par.put("browseFlag", browseFlag);
		par.put("cartFlag", cartFlag);
		par.put("collFlag", collFlag);
		par.put("buyType", buyType);
		par.put("merryFlag", merryFlag);
		
		// The service's MtopResult is returned unchanged, with no handling added around it.
		return jlMtaskService.thridSave(par);
	}

}
