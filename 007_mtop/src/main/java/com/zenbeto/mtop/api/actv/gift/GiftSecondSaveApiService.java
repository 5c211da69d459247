/*
 * Saves goods and shipping details for the task with the given id. It first checks fourteen
 * required fields, the user id included. It then turns goodsPrice into a BigDecimal and buyNum
 * into an Integer, and turns actualAmt, addBonus, depositAmt, tailAmt and buyPrice into BigDecimal
 * only when each is present. Everything else goes to GiftTaskService.secondSave as strings, so the
 * map mixes String, BigDecimal and Integer values.
 */
package com.zenbeto.mtop.api.actv.gift;

import com.zenbeto.actv.service.GiftTaskService;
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
 * 达人有礼发货信息
 */
@Service("giftSecondSaveApiService")
public class GiftSecondSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GiftSecondSaveApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String goodsName = param.get("goodsName");
        String goodsUrl = param.get("goodsUrl");
        String goodsPhoto = param.get("goodsPhoto");
        String specFlag = param.get("specFlag");
        String specDesc = param.get("specDesc");
        String goodsPrice = param.get("goodsPrice");
        String actualAmt = param.get("actualAmt");
        String buyNum = param.get("buyNum");
        String taokePopFlag = param.get("taokePopFlag");
        String priorityFlag = param.get("priorityFlag");
        String addBonus = param.get("addBonus");
        String shareType = param.get("shareType");
        String goodsList = param.get("goodsList");
        String depositAmtStr = param.get("depositAmt");
        String tailAmtStr = param.get("tailAmt");
        String orderFlag = param.get("orderFlag");
        String giftTitle = param.get("giftTitle");
        String giftPhoto = param.get("giftPhoto");
        String sendType = param.get("sendType");
        // buyPrice is neither required nor logged; it reaches the map only when non-empty.
        String buyPrice = param.get("buyPrice");
        // specDesc, actualAmt, addBonus, goodsList, depositAmt, tailAmt, orderFlag and buyPrice
        // may be missing; every other field read above must be non-empty.
        if(StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(goodsName)
                || StringUtils.isEmpty(goodsUrl)
                ||  StringUtils.isEmpty(goodsPhoto)
                ||  StringUtils.isEmpty(specFlag)
                ||  StringUtils.isEmpty(goodsPrice)
                ||  StringUtils.isEmpty(buyNum)
                ||  StringUtils.isEmpty(taokePopFlag)
                ||  StringUtils.isEmpty(priorityFlag)
                ||  StringUtils.isEmpty(shareType)
                ||  StringUtils.isEmpty(giftTitle)
                ||  StringUtils.isEmpty(giftPhoto)
                ||  StringUtils.isEmpty(sendType)
        )
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        // orderFlag and buyPrice are left out of this log line.
        logger.info("userId={},id={},goodsName={},goodsUrl={},goodsPhoto={},specFlag={},specDesc={},goodsPrice={},actualAmt={}," +
                "buyNum={},taokePopFlag={},priorityFlag={},addBonus={},shareType={},goodsList={},depositAmt={},tailAmt={}," +
                "giftTitle={},giftPhoto={},sendType={}",
                userId, id, goodsName,goodsUrl,goodsPhoto, specFlag,specDesc,goodsPrice,actualAmt,
                buyNum,taokePopFlag,priorityFlag,addBonus,shareType, goodsList,depositAmtStr,tailAmtStr,
                giftTitle,giftPhoto,sendType);
        // goodsPrice is non-empty here because of the check above. "19.90" becomes a BigDecimal of
        // 19.90 with scale 2, while text such as "12,5" makes the constructor throw
        // NumberFormatException, leaving api before the service is called.
        BigDecimal gp = new BigDecimal(goodsPrice);
        // Integer.parseInt takes only an optional sign and digits: "2" becomes 2, but "2.0" or
        // anything above 2147483647 throws NumberFormatException.
        Integer buyCou = Integer.parseInt(buyNum);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("goodsName", goodsName);
        par.put("goodsUrl", goodsUrl);
        par.put("goodsPhoto", goodsPhoto);
        par.put("specFlag", specFlag);
        par.put("specDesc", specDesc);
        par.put("goodsPrice", gp);
        // Optional amounts are added only when present, so a missing actualAmt leaves no key at
        // all. The string fields differ: they are always put, even when null.
        if(StringUtils.isNotEmpty(actualAmt)){
            par.put("actualAmt", new BigDecimal(actualAmt));
        }

        par.put("buyNum", buyCou);
        par.put("taokePopFlag", taokePopFlag);

        par.put("priorityFlag", priorityFlag);
        if(StringUtils.isNotEmpty(addBonus)){
            par.put("addBonus", new BigDecimal(addBonus));
        }
        par.put("shareType", shareType);

        par.put("giftTitle", giftTitle);
        par.put("giftPhoto", giftPhoto);
        par.put("sendType", sendType);
        // depositAmt and tailAmt are read into the ...Str variables and stored under their plain
        // key names after conversion.
        if(StringUtils.isNotEmpty(depositAmtStr)){
            par.put("depositAmt", new BigDecimal(depositAmtStr));
        }
        if(StringUtils.isNotEmpty(tailAmtStr)){
            par.put("tailAmt", new BigDecimal(tailAmtStr));
        }
        if(StringUtils.isNotEmpty(buyPrice)){
            par.put("buyPrice", new BigDecimal(buyPrice));
        }
        // goodsList is forwarded as the raw text received; nothing here parses it.
        par.put("goodsList", goodsList);

        par.put("orderFlag", orderFlag);
        return giftTaskService.secondSave(par);
    }
}
