/*
 * Serves an admin lookup of one post's content. It reads the postId request parameter, rejects the
 * call when it is missing, and otherwise hands the id to the classroom service, returning that
 * service's result unchanged.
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

@Service("postsContentAdminApiService")
public class PostsContentAdminApiService implements ApiService{

	
    /**
     * 日志
     */
    private static final Logger logger = LoggerFactory.getLogger(PostsContentAdminApiService.class);
	
    @Resource
    private ElvenClassroomService elvenClassroomService;
    
	@Override
	public MtopResult api(MtopInnerRequest request) throws ParseException {
		String postId = request.getParam("postId");
		// StringUtils.isEmpty treats both null and an empty string as missing, so either case
		// returns the PARAM_IS_NULL message and code without calling the service.
		if(StringUtils.isEmpty(postId)){
			return MtopResult.of(ExceptionMsgEnum.PARAM_IS_NULL.getMsg(), ExceptionMsgEnum.PARAM_IS_NULL.getCode());
		}
		logger.info("postId={}",postId);
		return elvenClassroomService.findByConten(postId);
	}
	
}
