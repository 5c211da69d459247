/*
 * Returns status statistics for the calling buyer. The token id and taskType from the request data
 * are both required. Together they are sent as a map to JlMtaskOrderVOService.queryStatistics, and
 * that result is returned as is.
 */
package com.zenbeto.mtop.api.actv;

import com.zenbeto.actv.service.JlMtaskOrderVOService;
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

/**
 * 买手端查看状态统计数据
 */
@Service("buyerStatisticsApiService")
public class BuyerStatisticsApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerStatisticsApiService.class);
    
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // 客户编码
        String userId = request.getUserAuthToken().getId();
        // 请求数据
        Map<String, String> param= request.getDataStore();
        // 类型
        String taskType = param.get("taskType");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(taskType)) {
            // Either value being null or "" ends the call here with PARAM_IS_NULL. No log line is
            // written and the service is not called.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},taskType={}",userId,taskType);
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // taskType is forwarded as the raw string; any check of its allowed values happens beyond
        // this class.
        par.put("userId", userId);
        par.put("taskType", taskType);
        // 调用中台服务
        return jlMtaskOrderVOService.queryStatistics(par);
    }

}
