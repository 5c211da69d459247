/*
 * Handles the second save of an ad buyer task, the goods-information step. After checking that
 * userId and nine goods fields are non-empty, it converts the money fields to BigDecimal and
 * buyNum to Integer. It then passes the typed values in a new map to
 * AdBuyerTaskService.secondSave. Validation runs before parsing, so a missing price yields
 * PARAM_IS_NULL, while a price that is present but not numeric throws NumberFormatException out of
 * api.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.AdBuyerTaskService;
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
 * 
 * adBuyerSecondSave.后台买号、商品信息
 *
 */
@Service("adBuyerSecondSaveApiService")
public class AdBuyerSecondSaveApiService implements ApiService{

	private static final Logger logger = LoggerFactory.getLogger(AdBuyerSecondSaveApiService.class);
	
	@Resource
	private AdBuyerTaskService adBuyerTaskService;
	
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String userId = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String id = param.get("id");
		String goodAbbr = param.get("goodAbbr");
		String goodsName = param.get("goodsName");
		String goodsUrl = param.get("goodsUrl");
		String goodsPhoto = param.get("goodsPhoto");
		String specFlag = param.get("specFlag");
		String specDesc = param.get("specDesc");
		String goodsPrice = param.get("goodsPrice");
		String actualAmt = param.get("actualAmt");
		String buyNum = param.get("buyNum");
		String priorityFlag = param.get("priorityFlag");
		String addBonus = param.get("addBonus");
		
		// specDesc, priorityFlag and addBonus are optional; every other field read above must be
		// non-empty.
		if(StringUtils.isEmpty(userId)||
				StringUtils.isEmpty(id)||StringUtils.isEmpty(goodsName)
				||StringUtils.isEmpty(goodsUrl)||StringUtils.isEmpty(goodsPhoto)||StringUtils.isEmpty(specFlag)
				||StringUtils.isEmpty(goodsPrice)||StringUtils.isEmpty(actualAmt)||StringUtils.isEmpty(buyNum)||
				StringUtils.isEmpty(goodAbbr)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}else{
			logger.info("userId={},id={},goodsName={},goodsUrl={},goodsPhoto={},specFlag={},specDesc={},goodsPrice={},actualAmt={},buyNum={},priorityFlag={},addBonus={},goodsAbbr={}",
					userId,id,goodsName,goodsUrl,goodsPhoto,specFlag,specDesc,goodsPrice,actualAmt,buyNum,priorityFlag,addBonus,goodAbbr);
			
			// BigDecimal keeps the decimal text exactly, so "19.90" is held with scale 2 rather
			// than as a rounded double.
			BigDecimal gp = new BigDecimal(goodsPrice);
			BigDecimal actAmt = new BigDecimal(actualAmt);
			BigDecimal addBon = null;
			// When addBonus is absent or empty, addBon stays null and the map carries a null
			// addBonus.
			if(StringUtils.isNotEmpty(addBonus)){
				addBon = new BigDecimal(addBonus);
			}
			
			// buyNum must be a whole number within int range: "3" becomes 3, while "3.0" or " 3"
			// throws NumberFormatException.
			Integer buyCou = Integer.parseInt(buyNum);
			
			// The numeric fields enter the map as BigDecimal and Integer objects, and the others
			// as the original strings.
			Map<String,Object> par = new HashMap<>();
			par.put("userId", userId);
			par.put("id", id);
			par.put("goodAbbr", goodAbbr);
			par.put("goodsName", goodsName);
			par.put("goodsUrl", goodsUrl);
			par.put("goodsPhoto", goodsPhoto);
			par.put("specFlag", specFlag);
			par.put("specDesc", specDesc);
			par.put("goodsPrice", gp);
			par.put("actualAmt", actAmt);
			par.put("buyNum", buyCou);
			par.put("priorityFlag", priorityFlag);
			par.put("addBonus", addBon);
			
			return adBuyerTaskService.secondSave(par);
		}
	}

}
