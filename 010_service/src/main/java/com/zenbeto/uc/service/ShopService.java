package com.zenbeto.uc.service;

import com.zenbeto.cmn.domain.JlShop;
import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

/**
 * Most shop operations take sellerId together with shopId, but modifyShopInfo identifies the shop
 * by shopId alone. queryPayInfo takes a String-to-Object map, and the shop list is paged by
 * pageIndex and pageSize.
 */
public interface ShopService {
	/**
	 * 初始化店铺管理页面
	 * @param sellerId 当前用户ID
	 * @return 页面对象
	 */
	public MtopResult initShopPageInfo(String sellerId);

	/**
	 * 新增店铺
	 * @param sellerId 当前用户ID
	 * @param jlShop 店铺对象
	 */
	public MtopResult saveShop(String sellerId, JlShop jlShop);

	/**
	 * 付款店铺
	 */
	public MtopResult payShop(String sellerId, String shopId, JlShop jlShop);

	/**
	 * 查询店铺列表
	 * @param sellerId 卖家ID
	 * @param pageIndex 页数
	 * @param pageSize 条数
	 */
	public MtopResult queryShopList(String sellerId, int pageIndex, int pageSize);

	/**
	 * 修改店铺
	 * @param shopId 店铺ID
	 * @param jlShop 店铺对象
	 */
	public MtopResult modifyShopInfo(String shopId, JlShop jlShop);

	/**
	 * 删除店铺
	 * @param sellerId 卖家ID
	 * @param shopId 店铺ID
	 */
	public MtopResult deleteShop(String sellerId, String shopId);

	/**
	 * 查看店铺
	 * @param sellerId 卖家ID
	 * @param shopId 店铺ID
	 */
	public MtopResult getShop(String sellerId, String shopId);

	/**
	 * 获取所有商品分类
	 * @return 商品分类
	 */
	public MtopResult getPudtList();

	/**
	 * 获取所有父分类下的所有子分类
	 * @param parentId 父分类ID
	 */
	public MtopResult getSubPudtList(String parentId);

	/**
	 * 店铺付款记录
	 */
	public MtopResult queryPayInfo(Map<String,Object> map);

}
