/*
 * Returns one task's detail for the calling buyer. The token id and id are required, and bindId is
 * optional. All three are mapped and sent to JlMtaskOrderVOService.queryTaskDetail, whose result
 * is returned directly.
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
 * 买手端查看任务详情
 */
@Service("buyerTaskDetailApiService")
public class BuyerTaskDetailApiService implements ApiService {
    private static final Logger logger = LoggerFactory.getLogger(BuyerTaskDetailApiService.class);
    
    @Resource
    private JlMtaskOrderVOService jlMtaskOrderVOService;
    
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        // 客户编码
        String userId = request.getUserAuthToken().getId();
        // 请求数据
        Map<String, String> param= request.getDataStore();
        // 主键id
        String id = param.get("id");
        // 绑定ID
        String bindId = param.get("bindId");
        // 注意非空字段
        if(StringUtils.isEmpty(userId) || StringUtils.isEmpty(id)) {
            // Only userId and id decide rejection. A missing bindId does not stop the request.
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // 请求参数日志
        logger.info("userId={},platform={}",userId,id);
        // 封装参数
        Map<String, Object> par = new HashMap<String, Object>();
        // bindId may be null here when the request data lacks it. The map still holds the key, and
        // the service receives it mapped to null.
        par.put("userId", userId);
        par.put("id", id);
        par.put("bindId", bindId);
        // 调用中台服务
        return jlMtaskOrderVOService.queryTaskDetail(par);
    }

}
