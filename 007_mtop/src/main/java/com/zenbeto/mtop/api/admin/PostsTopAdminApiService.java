/*
 * Handles an admin post-top request. It takes the caller's id from the auth token plus the postId
 * and topType parameters, and forwards all three to the classroom service, returning its result as
 * is.
 */
package com.zenbeto.mtop.api.admin;

import com.zenbeto.admin.service.ElvenClassroomService;
import com.zenbeto.cmn.msg.ExceptionMsgEnum;
import com.zenbeto.mtop.api.base.ApiService;
import com.zenbeto.mtop.client.domain.MtopResult;
import com.zenbeto.mtop.inner.domain.MtopInnerRequest;

import java.text.ParseException;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("postsTopAdminApiService")
public class PostsTopAdminApiService implements ApiService{

	
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(PostsTopAdminApiService.class);
	
    @Resource
    private ElvenClassroomService elvenClassroomService;
    
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		// The operator id is read from the auth token rather than from the request parameters, and
		// it is checked for emptiness below together with the two parameters.
		String id = request.getUserAuthToken().getId();
		String postId = request.getParam("postId");
		String topType = request.getParam("topType");
		// If any one of the three values is null or empty, the call returns PARAM_IS_NULL; the
		// service is called only when all three are present.
		if(StringUtils.isEmpty(postId)||StringUtils.isEmpty(id)||StringUtils.isEmpty(topType)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("id={},postId={},topType={}",id,postId,topType);
		return elvenClassroomService.postsTopQuery(id, postId,topType);
	}
	
}
