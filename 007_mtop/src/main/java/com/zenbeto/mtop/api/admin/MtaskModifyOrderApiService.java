/*
 * Submits a modification for a task's order details. The user id and agent id come from the auth
 * token. The task id, the review deadline, two search keywords and three review-content fields
 * come from the data store. Once the user id, task id, deadline and agent id are confirmed, all
 * nine values go in one map to MtaskAdminService.updateMtaskOrderModify, whose result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.MtaskAdminService;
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
 * 修改检查单
 */
@Service("mtaskModifyOrderApiService")
public class MtaskModifyOrderApiService implements ApiService {

    private static final Logger logger = LoggerFactory
            .getLogger(MtaskModifyOrderApiService.class);

    @Resource
    private MtaskAdminService mtaskAdminService;

    @Override
    public MtopResult api(MtopInnerRequest request)
            throws ParseException {
        String userId = request.getUserAuthToken().getId();
        String agentId = request.getUserAuthToken().getAgentId(); //客服编码
        Map<String,String> map = request.getDataStore();
        String id = map.get("id"); //任务ID
        String searchKeyword = map.get("searchKeyword"); //搜索关键字
        String searchKeyword2 = map.get("searchKeyword2"); //搜索关键字2
        String timeEnd = map.get("timeEnd"); //复核时限，yyyy-MM-dd HH:mm:ss
        String keywordInfo = map.get("keywordInfo"); //点评内容
        String photoInfo = map.get("photoInfo"); //买家秀内容
        String content = map.get("content"); //商品评分及评语
        // Only these four values are required. searchKeyword, searchKeyword2, keywordInfo,
        // photoInfo and content may be absent.
        if(StringUtils.isEmpty(userId)
                ||StringUtils.isEmpty(id)
                ||StringUtils.isEmpty(timeEnd)
                ||StringUtils.isEmpty(agentId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Only the user id and task id are logged; the keyword and content fields stay out of the
        // log line.
        logger.info("userId={},ids={}",userId,id);
        Map<String,Object> par = new HashMap<>();
        par.put("userId",userId);
        par.put("id",id);
        // The optional fields are put into the map even when null, so the service sees the key
        // present with a null value rather than a missing key.
        par.put("searchKeyword",searchKeyword);
        par.put("searchKeyword2",searchKeyword2);
        // timeEnd stays a string here, unlike the list endpoint, which parses its dates. Its
        // format is not checked before the service call.
        par.put("timeEnd",timeEnd);
        par.put("keywordInfo",keywordInfo);
        par.put("photoInfo",photoInfo);
        par.put("content",content);
        par.put("agentId",agentId);
        return mtaskAdminService.updateMtaskOrderModify(par);
    }

}
