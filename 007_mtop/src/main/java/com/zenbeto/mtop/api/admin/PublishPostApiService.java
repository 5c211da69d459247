/*
 * Saves a new classroom post written by an admin user. The author id and agent id come from the
 * auth token, while title, content and templateId come from the data store. All five values go to
 * the classroom service, whose result is returned.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ElvenClassroomService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("publishPostApiService")
public class PublishPostApiService implements ApiService{

	
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(PublishPostApiService.class);
	
    @Resource
    private ElvenClassroomService elvenClassroomService;
    
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// Both identities are taken from the token, so the post is attributed to the authenticated
		// caller and to the agent tied to that token.
		String id = request.getUserAuthToken().getId();
		Map<String, String> param = request.getDataStore();
		String title = param.get("title");
		String content = param.get("content");
		String templateId = param.get("templateId");
		String agentId = request.getUserAuthToken().getAgentId();
		// All five values are required; if any is null or empty, the call returns PARAM_IS_NULL
		// and nothing is saved.
		if(StringUtils.isEmpty(id)||StringUtils.isEmpty(title)||StringUtils.isEmpty(content)||StringUtils.isEmpty(templateId)||StringUtils.isEmpty(agentId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("id={},title={},content={},templateId={},agentId={}",id,title,content,templateId,agentId);
		//保存贴子
		return elvenClassroomService.saveByClassroomPost(id, title,content,templateId,agentId);
	}
	
}
