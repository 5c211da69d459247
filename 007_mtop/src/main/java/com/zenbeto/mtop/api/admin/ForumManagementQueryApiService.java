/*
 * Runs a paged forum management search. pageNo and pageSize, the optional title, state and date
 * filters, and the caller's agentId from the auth token are copied into a string map. That map
 * goes to ElvenClassroomService.findByForumManagement, whose result is returned. Unlike the
 * feedback list query, paging values stay strings here, so the service receives them unparsed. The
 * PARAM_IS_NULL result comes from the cmn ExceptionMsgEnum rather than the mtop one.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ElvenClassroomService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("forumManagementQueryApiService")
public class ForumManagementQueryApiService implements ApiService {

    private static final Logger logger = LoggerFactory.getLogger(ForumManagementQueryApiService.class);
    @Resource
    private ElvenClassroomService elvenClassroomService;
    @SuppressWarnings("unchecked")
    @Override
    public MtopResult api(MtopInnerRequest request) throws ParseException {
        Map<String, String> param = request.getDataStore();
        String pageNo = param.get("pageNo");
        String pageSize = param.get("pageSize");
        String title = param.get("title");
        String state = param.get("state");
        String beginDate = param.get("beginDate");
        String endDate = param.get("endDate");
        String agentId = request.getUserAuthToken().getAgentId();
        // No user id is read here. The agentId from the token is the only identity the query
        // carries, and it must be non-empty alongside both paging values.
        if (StringUtils.isEmpty(pageNo)||StringUtils.isEmpty(pageSize)||StringUtils.isEmpty(agentId)) {
            return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
        }
        logger.info("pageNo={},pageSize={},title={},state={},beginDate={},endDate={},agentId={}", pageNo,pageSize,title,state,beginDate,endDate,agentId);
        // Optional filters are put even when null, so the service sees keys with null values
        // rather than absent keys.
        Map<String, String> map=new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        map.put("title",title);
        map.put("state",state);
        map.put("beginDate",beginDate);
        map.put("endDate",endDate);
        map.put("agentId",agentId);
        return  elvenClassroomService.findByForumManagement(map);
    }
}
