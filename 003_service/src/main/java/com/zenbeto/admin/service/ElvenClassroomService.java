package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * 小精灵课堂
 * 
 */
public interface ElvenClassroomService {
	
	/**
	 * 模板保存
	 * 
	 * @param templateName
	 * @param templateTitle
	 * @param templateContent
	 * @param creator
	 * @return
	 */
	MtopResult  saveByTemplate(String templateName, String templateTitle, String templateContent, String creator);

	/**
	 * 模板内容查询
	 * @param TemplateId
	 * @return
	 */
	MtopResult findByTemplate(String TemplateId);

	/**
	 * 模板内容修改
	 * @param templateContent
	 * @param templateName
	 * @param templateTitle
	 * @param templateId
	 * @return
	 */
	MtopResult updateByTemplate(String templateContent, String templateName, String templateTitle, String templateId);

	/**
	 * 模板删除
	 * @param templateId
	 * @return
	 */
	MtopResult deleteByTemplate(String templateId);

	/**
	 * 小精灵课堂保存
	 * @param boardId  节点id
	 * @param postTitle 帖子标题
	 * @param postContent 帖子内容
	 * @param viewCount
	 * @param postId 父id
	 * @return
	 */
	MtopResult saveByClassroomPost(String boardId, String postTitle, String postContent, String viewCount,
			String postId);

	/**
	 * 论坛管理列表信息查询
	 * @param params
	 * @return
	 */
	MtopResult findByForumManagement(Map<String, String> params);

	/** 根据postid查询帖子内容
	 * @param postId
	 * @return
	 */
	MtopResult findByConten(String postId);

	/**
	 * 论坛置顶
	 * @param postId
	 * @param topState
	 * @param boardId
	 * @return
	 */
	MtopResult postsTopQuery(String postId, String topState, String boardId);
}
