/*
 * Updates a task's service options for the logged-in operator. The operator id comes from the
 * request's auth token and the ten option fields come from its data store. Once a task id and an
 * operator id are present, every field is copied as a string into a map for
 * JlMtaskModifyService.modifySrvInfo, and that service's result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.JlMtaskModifyService;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.common.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 *修改任务服务信息Api服务
 *
 */
@Service("modifyTaskSrvInfoApiService")
public class ModifyTaskSrvInfoApiService implements ApiService {
    @Resource
    private JlMtaskModifyService taskModifyService;
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        String userId = request.getUserAuthToken().getId();//操作人id
        Map<String,String> param = request.getDataStore();
        String id = param.get("id");//任务id
        String taokePopFlag = param.get("taokePopFlag");//淘口令/气泡
        String chatFlag = param.get("chatFlag");//指定话题
        String topic = param.get("topic");//话题
        String answer = param.get("answer");//答案
        String creditFlag = param.get("creditFlag");//文字好差评
        String quesInfo = param.get("quesInfo");//领取任务问题及答案
        String receiveFlag = param.get("receiveFlag");//领取才返回好评
        String msgInfo = param.get("msgInfo");//发送指定消息
        String depthBrowseFlag = param.get("depthBrowseFlag");//深度浏览

        // Only the task id and the token's operator id are required. All flag and text fields may
        // be absent, and then they reach the service as null values.
        if(StringUtils.isEmpty(id) || StringUtils.isEmpty(userId)){
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        // Nothing here is converted, unlike in the base-info update. Flags such as chatFlag or
        // depthBrowseFlag stay strings, so a value like "1" is passed as the string "1", not as a
        // number or a boolean.
        Map<String,Object> par = new HashMap<String, Object>(16);
        par.put("userId",userId);
        par.put("id",id);
        par.put("taokePopFlag",taokePopFlag);
        par.put("chatFlag",chatFlag);
        par.put("topic",topic);
        par.put("answer",answer);
        par.put("creditFlag",creditFlag);
        par.put("quesInfo",quesInfo);
        par.put("receiveFlag",receiveFlag);
        par.put("msgInfo",msgInfo);
        par.put("depthBrowseFlag",depthBrowseFlag);
        return taskModifyService.modifySrvInfo(par);
    }
}
