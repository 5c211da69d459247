/*
 * Updates a task's base information for the logged-in operator. The operator id comes from the
 * request's auth token and the task fields come from its data store. Once a task id and an
 * operator id are present, it builds an Object map for JlMtaskModifyService.modifyBaseInfo. On the
 * way it turns counts into Integer and prices into BigDecimal, and it returns that service's
 * result.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskModifyService;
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
import org.springframework.stereotype.Service;

/**
 *修改任务基本信息Api服务
 *
 */
@Service("modifyTaskBaseInfoApiService")
public class ModifyTaskBaseInfoApiService implements ApiService{

    @Resource
    private JlMtaskModifyService taskModifyService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // The operator id is taken from the auth token, not from the request data, so the request
        // parameters cannot name a different operator.
        String userId = request.getUserAuthToken().getId();//操作人id
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");//任务id
        String goodsName = param.get("goodsName");//商品名称
        String goodsUrl = param.get("goodsUrl");//商品url
        String goodsPhoto = param.get("goodsPhoto");//商品照片
        String specFlag = param.get("specFlag");//有无规格
        String specDesc = param.get("specDesc");//规格描述
        String publishType = param.get("publishType");//招募帖发布形式
        String sortType = param.get("sortType");//招募帖排序方式
        String receiverNum = param.get("receiverNum");//官聘人数
        String province = param.get("province");//官聘地区：省
        String city = param.get("city");//官聘地区：市
        String remark = param.get("remark");//其他补充说明
        String goodsPriceStart = param.get("goodsPriceStart");//原价起始
        String goodsPriceEnd = param.get("goodsPriceEnd");//原价终点
        String salesNum = param.get("salesNum");//每单销量
        String goodsPosition = param.get("goodsPosition");//搜索口令或排序/收藏
        String extrRemark = param.get("extrRemark");//下单备注
        String goodsList = param.get("goodsList");//规格列表

        // The check runs after all the reads but before any parsing, so a missing id returns
        // PARAM_IS_NULL even when a numeric field is malformed.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        Map<String,Object> par = new HashMap<String, Object>(16);
        par.put("userId",userId);
        par.put("id",id);
        par.put("goodsName",goodsName);
        par.put("goodsUrl",goodsUrl);
        par.put("goodsPhoto",goodsPhoto);
        par.put("specFlag",specFlag);
        par.put("specDesc",specDesc);
        par.put("publishType",publishType);
        par.put("sortType",sortType);
        // A numeric field is put only when it is non-empty, so an absent value leaves no key at
        // all, whereas string fields are put even when null. A value such as "3" becomes Integer
        // 3, and a non-numeric value like "3a" makes Integer.parseInt throw NumberFormatException
        // out of api.
        if(StringUtils.isNotEmpty(receiverNum)){
            par.put("receiverNum", Integer.parseInt(receiverNum));
        }
        par.put("province",province);
        par.put("city",city);
        par.put("remark",remark);
        // Prices are parsed as BigDecimal so their decimal digits stay exact. For example, "19.90"
        // becomes 19.90 with scale 2 and no binary rounding. An unparsable string throws
        // NumberFormatException.
        if(StringUtils.isNotEmpty(goodsPriceStart)){
            par.put("goodsPriceStart", new BigDecimal(goodsPriceStart));
        }
        if(StringUtils.isNotEmpty(goodsPriceEnd)){
            par.put("goodsPriceEnd",new BigDecimal(goodsPriceEnd));
        }
        if(StringUtils.isNotEmpty(salesNum)){
            par.put("salesNum", Integer.parseInt(salesNum));
        }
        par.put("goodsPosition",goodsPosition);
        par.put("extrRemark",extrRemark);
        // goodsList is passed on as the raw request string and is not parsed or checked here.
        par.put("goodsList",goodsList);
        return taskModifyService.modifyBaseInfo(par);
    }
}
