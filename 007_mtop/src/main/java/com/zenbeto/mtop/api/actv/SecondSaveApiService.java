/*
 * Validates a request to save a second-stage task listing and hands it to
 * JlMtaskService.secondSave. It reads the caller's id from the auth token and the listing fields
 * from the request's string dataStore. It rejects the call when a required field is empty, then
 * logs the inputs. It converts money strings to BigDecimal and the count to Integer, then forwards
 * one map. The service's MtopResult is returned unchanged.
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
 * 余额支付定向服务接口
 */
@Service(value = "secondSaveApiService")
public class SecondSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(SecondSaveApiService.class);

	@Resource
	private JlMtaskService jlMtaskService;
	
	/**
	 * @param request {"dataStore":"{id:'1',goodsName:'',goodsUrl:'',goodsPhoto:'',specFlag:'Y/N',specDesc:'',goodsPrice:'2000',actualAmt:'600',buyNum:'3',taokePopFlag:'Y',priorityFlag:'P/N',addBonus:'0.60'}",
	 *	"auth":"{"id":"xxxxxxxx","token":"yyyyyyyy"}"}
	 */
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException{
        // The user id always comes from the auth token, never from dataStore, so a client cannot
        // save a listing under another user by sending an id field.
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id"); 					//商品发布的ID
        String goodsName = param.get("goodsName");  	//商品名字
        String goodsUrl = param.get("goodsUrl"); 		//商品链接
        String goodsPhoto = param.get("goodsPhoto");	//商品主图
		String specFlag = param.get("specFlag");   		//是否指定账号
        String specDesc = param.get("specDesc"); 		//价格区间
		String goodsPrice = param.get("goodsPrice");   	//商品价格
        String actualAmt = param.get("actualAmt");   	//实际购买金额
        String buyNum = param.get("buyNum");			//库存数量
        String taokePopFlag = param.get("taokePopFlag"); 	//是否需要打开淘口令
        String priorityFlag = param.get("priorityFlag");	//是否优选
        String addBonus = param.get("addBonus");			//附加内容的奖励
        String shareType = param.get("shareType");			//分享类型
        String goodsList = param.get("goodsList");			//商品列表
        String depositAmtStr = param.get("depositAmt");		//押金
        String tailAmtStr = param.get("tailAmt");			//尾款
        String orderFlag = param.get("orderFlag");			//是否需要拍单
        String buyPrice = param.get("buyPrice");			//拍单全额的时候，淘宝下单时，拍单的金额

		// StringUtils.isEmpty is true for null and "", but not for whitespace, so " " passes this
		// check. specDesc, actualAmt, taokePopFlag, addBonus, goodsList, depositAmt, tailAmt,
		// orderFlag and buyPrice are optional and may be null past this point.
		if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(id) || StringUtils.isEmpty(goodsName)
		|| StringUtils.isEmpty(goodsUrl) || StringUtils.isEmpty(goodsPhoto) || StringUtils.isEmpty(specFlag) 
		|| StringUtils.isEmpty(goodsPrice) || StringUtils.isEmpty(buyNum) || StringUtils.isEmpty(priorityFlag)
		|| StringUtils.isEmpty(shareType)) {
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("userId={},id={},goodsName={},goodsUrl={},goodsPhoto={},specFlag={},specDesc={},goodsPrice={},actualAmt={},buyNum={},taokePopFlag={},priorityFlag={},addBonus={},shareType={},"
		+"goodsList={},depositAmt={},tailAmt={}",userId,id,goodsName,goodsUrl,goodsPhoto,specFlag,specDesc,goodsPrice,actualAmt,buyNum,taokePopFlag,priorityFlag,addBonus,shareType,
		goodsList,depositAmtStr,tailAmtStr);
		// This runs only after the empty check, so goodsPrice is non-null here. A non-numeric
		// value such as "abc" throws NumberFormatException, which this method does not catch.
		// "2000" becomes BigDecimal 2000.
		BigDecimal gp = new BigDecimal(goodsPrice);
		// parseInt accepts whole numbers only: "3" gives 3, while "3.0" or "" throws
		// NumberFormatException.
		Integer buyCou = Integer.parseInt(buyNum);
		Map<String, Object> par = new HashMap<String, Object>();
		par.put("userId", userId);
		par.put("id", id);
		par.put("goodsName", goodsName);
		par.put("goodsUrl", goodsUrl);
		par.put("goodsPhoto", goodsPhoto);
		par.put("specFlag", specFlag);
		par.put("specDesc", specDesc);
		par.put("goodsPrice", gp);
		// The optional amounts are added only when non-empty. This leaves the key out entirely
		// rather than mapping it to null, and it avoids new BigDecimal on null or "". For example,
		// addBonus "0.60" is stored as BigDecimal 0.60.
		if(StringUtils.isNotEmpty(actualAmt)){
			par.put("actualAmt",new BigDecimal(actualAmt));
		}
		par.put("buyNum", buyCou);
		par.put("taokePopFlag", taokePopFlag);
		par.put("priorityFlag", priorityFlag);
		if(StringUtils.isNotEmpty(addBonus)){
			par.put("addBonus",new BigDecimal(addBonus));
		}
		par.put("shareType", shareType);
		if(StringUtils.isNotEmpty(depositAmtStr)){
			par.put("depositAmt",new BigDecimal(depositAmtStr));
		}
		if(StringUtils.isNotEmpty(tailAmtStr)){
			par.put("tailAmt",new BigDecimal(tailAmtStr));
		}
		if(StringUtils.isNotEmpty(buyPrice)){
			par.put("buyPrice",new BigDecimal(buyPrice));
		}
		// goodsList and orderFlag are forwarded as raw strings, unvalidated, and may be null.
		par.put("goodsList", goodsList);
		par.put("orderFlag", orderFlag);
        return jlMtaskService.secondSave(par);
	}
}
