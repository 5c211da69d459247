/*
 * Saves the largest set of participation settings for a task. It reads forty-three fields from the
 * request data and requires thirteen of them, plus at least one of the four evaluation flags. It
 * converts totalNum, and the optional receiverNum, startPrice, endPrice and salesNum, to numbers.
 * The rest goes as strings to GiftTaskService.thridSave, so numeric keys hold Integer or
 * BigDecimal and all other keys hold the received text or null.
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
 * 达人有礼参赛要求
 */
@Service("giftThridSaveApiService")
public class GiftThridSaveApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(GiftThridSaveApiService.class);

    @Resource
    private GiftTaskService giftTaskService;

    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();
        Map<String, String> param = request.getDataStore();
        String id = param.get("id");
        String searchType = param.get("searchType");
        String publishType = param.get("publishType");
        // publishDate and payDate are forwarded as received text; this method parses no dates.
        String publishDate = param.get("publishDate");


        String normalEvalFlag = param.get("normalEvalFlag");
        String normalEvalInfo = param.get("normalEvalInfo");
        // Each evaluation kind comes as a flag with matching info text. Keyword evaluation carries
        // two texts, keywordsInfo and keywordEvalInfo.
        String keywordEvalFlag = param.get("keywordEvalFlag");

        String keywordsInfo = param.get("keywordsInfo");
        String keywordEvalInfo = param.get("keywordEvalInfo");
        String photoEvalFlag = param.get("photoEvalFlag");
        String photoEvalInfo = param.get("photoEvalInfo");
        String wordEvalFlag = param.get("wordEvalFlag");
        String wordEvalInfo = param.get("wordEvalInfo");

        String chatFlag = param.get("chatFlag");
        String sortType = param.get("sortType");
        // receiverNum, startPrice, endPrice and salesNum are optional and read as text; they are
        // converted further down only when non-empty.
        String receiverNumStr = param.get("receiverNum");
        String location = param.get("location");
        String remark = param.get("remark");
        String startPriceStr = param.get("startPrice");
        String endPriceStr = param.get("endPrice");
        String salesNumStr = param.get("salesNum");
        String goodsPosition = param.get("goodsPosition");
        String repeatType = param.get("repeatType");

        // gender, ageRange and costType are required, while memberLevel, naughtyValue,
        // provinceFlag, provinceInfo, preferFlag and preferInfo may be missing.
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
        // payDate, province, city, buyType and merryFlag are read and forwarded but are neither
        // checked nor logged.
        String payDate = param.get("payDate");
        String province = param.get("province");
        String city = param.get("city");
        String buyType = param.get("buyType");
        String merryFlag = param.get("merryFlag");

        // at least one evaluation flag is required
        if(StringUtils.isEmpty(userId)
                || StringUtils.isEmpty(id)
                || StringUtils.isEmpty(searchType)
                || StringUtils.isEmpty(publishType)
                || StringUtils.isEmpty(publishDate)
                || (StringUtils.isEmpty(normalEvalFlag) && StringUtils.isEmpty(keywordEvalFlag) && StringUtils.isEmpty(photoEvalFlag) && StringUtils.isEmpty(wordEvalFlag))
                || StringUtils.isEmpty(totalNumStr)
                || StringUtils.isEmpty(chatFlag)
                || StringUtils.isEmpty(sortType)
                || StringUtils.isEmpty(repeatType)
                || StringUtils.isEmpty(depthBrowseFlag)
                || StringUtils.isEmpty(gender)
                || StringUtils.isEmpty(costType)
                || StringUtils.isEmpty(ageRange)

        ) return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        // repeatType is required but is not among the logged values.
        logger.info("userId={},id={},searchType={},publishType={},publishDate={},normalEvalFlag={},normalEvalInfo={}," +
                        "keywordEvalFlag={},keywordsInfo={},keywordEvalInfo={},photoEvalFlag={},photoEvalInfo={}," +
                        "wordEvalFlag={},wordEvalInfo={},chatFlag={},sortType={},receiverNum={},location={},remark={}," +
                        "startPrice={},endPrice={},salesNum={},goodsPosition={},memberLevel={},naughtyValue={}," +
                        "provinceFlag={},provinceInfo={},gender={},ageRange={},costType={},preferFlag={},preferInfo={}," +
                        "totalNum={},depthBrowseFlag={},topic={},answer={},compInfo={},taoPassInfo={}",
                userId, id, searchType,publishType,publishDate, normalEvalFlag,normalEvalInfo,keywordEvalFlag,keywordsInfo,keywordEvalInfo,
                photoEvalFlag,photoEvalInfo,wordEvalFlag,wordEvalInfo,chatFlag,sortType, receiverNumStr,
                location,remark,startPriceStr,endPriceStr,salesNumStr,goodsPosition,memberLevel,naughtyValue,provinceFlag,
                provinceInfo,gender,ageRange,costType,preferFlag,preferInfo,totalNumStr,depthBrowseFlag,
                topic,answer,compInfo,taoPassInfo);

        // totalNum passed the empty check, so totalNumStr holds text here. "50" becomes 50, while
        // "5.0" or "abc" throws NumberFormatException and ends api before the service is called.
        Integer totalNum = Integer.parseInt(totalNumStr);

        Map<String, Object> par = new HashMap<>();
        par.put("userId", userId);
        par.put("id", id);
        par.put("searchType", searchType);
        par.put("publishType", publishType);
        par.put("publishDate",publishDate);
        par.put("payDate",payDate);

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
        // Each optional number is converted only when present, so a missing one leaves no key in
        // par rather than a null entry. For example, receiverNum "3" stores Integer 3, startPrice
        // "9.9" stores BigDecimal 9.9, and an empty endPrice adds nothing.
        if(StringUtils.isNotEmpty(receiverNumStr)){
            Integer receiverNum = Integer.parseInt(receiverNumStr);
            par.put("receiverNum", receiverNum);
        }
        // startPrice and endPrice are converted independently and never compared, so their order
        // is passed on as given.
        if(StringUtils.isNotEmpty(startPriceStr)){
            BigDecimal startPrice = new BigDecimal(startPriceStr);
            par.put("startPrice", startPrice);
        }
        if(StringUtils.isNotEmpty(endPriceStr)){
            BigDecimal endPrice = new BigDecimal(endPriceStr);
            par.put("endPrice", endPrice);
        }
        if(StringUtils.isNotEmpty(salesNumStr)){
            Integer salesNum = Integer.parseInt(salesNumStr);
            par.put("salesNum", salesNum);
        }

        par.put("location", location);
        par.put("remark", remark);
        par.put("goodsPosition", goodsPosition);

        par.put("memberLevel", memberLevel);
        par.put("naughtyValue",naughtyValue);
        par.put("provinceFlag", provinceFlag);
        par.put("provinceInfo", provinceInfo);
        par.put("gender", gender);
        par.put("ageRange", ageRange);
        par.put("costType", costType);
        par.put("preferFlag", preferFlag);
        par.put("preferInfo", preferInfo);
        // totalNum is stored as the Integer parsed above, not as its text.
        par.put("totalNum", totalNum);
        par.put("depthBrowseFlag", depthBrowseFlag);
        par.put("topic", topic);
        par.put("preferInfo", preferInfo);
        par.put("answer", answer);
        par.put("compInfo", compInfo);
        par.put("taoPassInfo", taoPassInfo);
        par.put("repeatType", repeatType);

        par.put("province",province);
        par.put("city",city);
        par.put("buyType",buyType);
        par.put("merryFlag", merryFlag);
        // thridSave receives the map with String, Integer and BigDecimal values mixed, and its
        // MtopResult is returned unchanged.
        return giftTaskService.thridSave(par);
    }
}
