package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

/**
 * 广告位管理
 *
 */
public interface AdvertisingSpaceManagementService {

	/**
	 * 查询广告位
	 * @return
	 */
	 MtopResult findByBillboard();

	/**
	 * 修改广告位
	 * @param billboardId
	 * @param creator
	 * @param isload
	 * @param picnum
	 * @param remark
	 * @return
	 */
	MtopResult updateByBillboard(String billboardId, String creator, String isload, String picnum, String remark);
	
	/**
	 * 新增广告位
	 * @param creator
	 * @param isload
	 * @param picnum
	 * @param bname
	 * @param remark
	 * @return
	 */
	MtopResult saveByBillboard(String creator, String isload, String picnum,  String bname, String remark);
	/**
	 * 根据广告位查询轮播图
	 * @return
	 */
	MtopResult picturesQuery(String billboardId);

	/**
	 * 修改轮播图
	 * @param pictuId
	 * @param picWord
	 * @param picUrl
	 * @param skuUrl
	 * @param billboardId
	 * @return
	 */
	MtopResult updateByModification(String pictuId, String picWord, String picUrl, String skuUrl, int billboardId);

	/**
	 * 轮播图管理删除
	 * @param pictuId
	 * @param operator
	 * @return
	 */
	MtopResult deleteByManagement(String pictuId, String operator);

		
}
