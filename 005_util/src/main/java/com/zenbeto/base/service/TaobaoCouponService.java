package com.zenbeto.base.service;

import com.zenbeto.cmn.domain.JlTaobaoCoupon;
import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.List;
import java.util.Map;

/**
 * 淘宝优惠券后台服务：优惠券的导入、各类列表与搜索、首页展示及 PC 端意见反馈。
 */
public interface TaobaoCouponService {

	/**
	 * 清空全部优惠券（Excel 导入前调用）
	 */
	MtopResult batchDelete();

	/**
	 * 批量写入导入的优惠券
	 * @param coupons 一批优惠券，每批至多 500 条
	 */
	MtopResult batchInsert(List<JlTaobaoCoupon> coupons);

	/**
	 * 特卖优惠券列表（分页）
	 * @param goodsClass 商品分类，可为 null
	 */
	MtopResult saleCouponList(Integer pageNo, Integer pageSize, String goodsClass);

	/**
	 * 九块九优惠券列表（分页）
	 * @param goodsClass 商品分类，可为 null
	 */
	MtopResult nineCouponList(Integer pageNo, Integer pageSize, String goodsClass);

	/**
	 * 限时抢优惠券列表
	 * @param index 时段序号，原样传入
	 */
	MtopResult timeLimitCouponList(String index);

	/**
	 * 按 id 查询一条优惠券
	 * @param goodsId 优惠券记录 id
	 */
	MtopResult getId(Integer goodsId);

	/**
	 * 分类展示（分页）
	 */
	MtopResult findBycategory(String pageNo, String pageSize);

	/**
	 * 保存 PC 端意见反馈
	 * @param opinion 意见内容
	 * @param qq QQ 号
	 * @param moblie 手机号
	 * @param photo 图片地址，可为 null
	 */
	MtopResult savePcFeedback(String opinion, String qq, String moblie, String photo);

	/**
	 * 采购展示，无参数
	 */
	MtopResult findByPurchaseDisplay();

	/**
	 * 人气优惠券列表（不分页）
	 * @param goodsClass 商品分类，可为 null 或空
	 */
	MtopResult popularCouponList(String goodsClass);

	/**
	 * 首页数据
	 * @param objectSet 首页要取的数据集
	 */
	MtopResult homePage(String objectSet);

	/**
	 * 优惠券列表（分页，带过滤条件）
	 * @param filters platform, goodsClass, subClass, goodsName，均可为 null
	 */
	MtopResult couponList(Integer pageNo, Integer pageSize, Map<String, Object> filters);

	/**
	 * 首页广告
	 * @param adType 广告类型，可为空
	 */
	MtopResult homepageAds(String adType);

	/**
	 * 按关键字在某一平台搜索优惠券（分页）
	 * @param value 搜索关键字
	 * @param platform 平台：1 淘宝，2 天猫
	 */
	MtopResult searchCoupon(String value, Long pageNo, Long pageSize, Long platform);
}
