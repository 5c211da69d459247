/*
 * Applies the second save of a task's details. It reads the goods, pricing, quantity, priority and
 * reorder-rule fields from the data store and requires eleven of them. The money fields become
 * BigDecimal and the quantity becomes Integer, and the map goes to JlMtaskService.secondSave,
 * whose result is returned. Optional fields that need no conversion are stored even when null.
 * Optional amounts are added only when present.
 */
package com.zenbeto.mtop.api.admin;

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
 * 任务信息第二次保存修改接口
 */
@Service("mtaskCheckSaveApiService")
public class MtaskCheckSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory
            .getLogger(MtaskCheckSaveApiService.class);

    /**
     * This service persists the second save; this class only validates and converts.
     */
    @Resource
    private JlMtaskService jlMtaskService;

    @Override
    public MtopResult api(MtopInnerRequest request)
            throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id"); //任务ID
        String goodsName = param.get("goodsName"); //商品名称
        String goodsUrl = param.get("goodsUrl"); //商品URL
        String goodsPhoto = param.get("goodsPhoto"); //商品图片
        String specFlag = param.get("specFlag"); //指定商品标志，0-是，1-否
        String specDesc = param.get("specDesc"); //指定商品描述
        String goodsPrice = param.get("goodsPrice"); //商品单价
        String actualAmt = param.get("actualAmt"); //每单垫付总额
        String buyNum = param.get("buyNum"); //购买数量
        String taokePopFlag = param.get("taokePopFlag"); //淘客推广标志，0-否，1-是
        String priorityFlag = param.get("priorityFlag"); //优先级标志，0-暂不需要，1-本单优先，2-店铺优先
        String addBonus = param.get("addBonus"); //每单额外奖励
        String shareType = param.get("shareType"); //重刷规则，A-重刷到自然流量，B-继续刷当前主副词，C-继续刷当前副词，D- 继续刷当前关键词,后转主词 E-继续刷当前关键词,后转辅助词
        String goodsList = param.get("goodsList"); //收索关键词数组，如['iphone','iphone x']
        String depositAmtStr = param.get("depositAmt"); //订金金额
        String tailAmtStr = param.get("tailAmt"); //尾款金额
        String orderFlag = param.get("orderFlag"); //下单方式，0-代付款，1-预付款(付款刷单)
        // The optional fields are specDesc, taokePopFlag, addBonus, goodsList, depositAmt, tailAmt
        // and orderFlag. None of them is checked here.
        if (StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(goodsName)
                || StringUtils.isEmpty(goodsUrl)
                || StringUtils.isEmpty(goodsPhoto)
                || StringUtils.isEmpty(specFlag)
                || StringUtils.isEmpty(goodsPrice)
                || StringUtils.isEmpty(actualAmt)
                || StringUtils.isEmpty(buyNum)
                || StringUtils.isEmpty(priorityFlag)
                || StringUtils.isEmpty(shareType)
                ) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // The log runs before any conversion, so the raw strings are recorded even when a later
        // parse throws.
        logger.info("userId={},id={},goodsName={},goodsUrl={},goodsPhoto={},specFlag={},specDesc={}," +
                        "goodsPrice={},actualAmt={},buyNum={},taokePopFlag={},priorityFlag={}," +
                        "addBonus={},shareType={},goodsList={},depositAmt={},tailAmt={}",
                userId, id, goodsName, goodsUrl, goodsPhoto, specFlag,specDesc,
                goodsPrice, actualAmt, buyNum, taokePopFlag, priorityFlag,
                addBonus, shareType, goodsList, depositAmtStr, tailAmtStr);
        // new BigDecimal("12.50") keeps the scale of 2 exactly as sent. Text such as "12,5" throws
        // NumberFormatException out of api.
        BigDecimal gp = new BigDecimal(goodsPrice);
        BigDecimal actAmt = new BigDecimal(actualAmt);
        // buyNum must be a whole number that fits an int. "3" becomes 3, but "3.0" throws
        // NumberFormatException because parseInt accepts no decimal point.
        Integer buyCou = Integer.parseInt(buyNum);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("id",id);
        par.put("goodsName",goodsName);
        par.put("goodsUrl",goodsUrl);
        par.put("goodsPhoto",goodsPhoto);
        par.put("specFlag",specFlag);
        par.put("specDesc",specDesc);
        par.put("goodsPrice",gp);
        par.put("actualAmt",actAmt);
        par.put("buyNum",buyCou);
        par.put("taokePopFlag",taokePopFlag);
        par.put("priorityFlag",priorityFlag);
        // The bonus, deposit and tail amounts are added only when non-empty, so an absent one
        // leaves no key in the map. A value that is present must still parse as a decimal.
        if(StringUtils.isNotEmpty(addBonus)) {
            par.put("addBonus", new BigDecimal(addBonus));
        }
        par.put("shareType",shareType);
        if(StringUtils.isNotEmpty(depositAmtStr)) {
            par.put("depositAmt", new BigDecimal(depositAmtStr));
        }
        if(StringUtils.isNotEmpty(tailAmtStr)) {
            par.put("tailAmt", new BigDecimal(tailAmtStr));
        }
        // goodsList and orderFlag are forwarded as raw strings, possibly null. The keyword array
        // text is not split or validated here.
        par.put("goodsList",goodsList);
        par.put("orderFlag", orderFlag);
        return jlMtaskService.secondSave(par);
    }

}
