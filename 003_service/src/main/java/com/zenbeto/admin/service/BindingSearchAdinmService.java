package com.zenbeto.admin.service;

import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Date;
import java.util.Map;

/**
 * 买手绑定信息查询及恶意标记
 * 
 */
public interface BindingSearchAdinmService {

	/**
	 * 账号多重绑定申请查询
	 * @param searchParamMap 查询条件(bindType、pageNo、pageSize及可选的筛选项)
	 * @return
	 */
	MtopResult findByBinding(Map<String, String> searchParamMap);

	/**
	 * 买手绑定信息查询
	 * @param bindType 绑定类型 1.支付宝 2.微博 3.微信 4.QQ
	 * @param buyerId 买手ID
	 * @return
	 */
	MtopResult auditPassQuery(String bindType, String buyerId);

	/**
	 * 修改买手绑定信息
	 * @param buyerId 买手ID
	 * @param bindType 绑定类型
	 * @param userId 操作人员
	 * @param userName 实名姓名
	 * @param cardNo 身份证号
	 * @param directPhoto 身份证正面照
	 * @param negativePhoto 身份证反面照
	 * @param handPhoto 手持身份证照
	 * @param bankName 银行名称
	 * @param subbranch 支行
	 * @param bankNo 银行卡号
	 * @param positivePhoto 银行卡正面照
	 * @param height 身高
	 * @param weight 体重
	 * @param account 账号
	 * @param grade 等级
	 * @param taoValue 淘气值
	 * @param openFlag 开通标识
	 * @param receiver 收货人
	 * @param mobile 手机号
	 * @param taoqiPhoto 淘气值截图
	 * @param myPhoto 个人照片
	 * @param evaluate 评价
	 * @param bhPhoto 截图
	 * @param province 省
	 * @param city 市
	 * @param area 区
	 * @param addr 详细地址
	 * @return
	 */
	MtopResult updateBuyerbindingSearchA(String buyerId, String bindType, String userId, String userName,
			String cardNo, String directPhoto, String negativePhoto, String handPhoto, String bankName,
			String subbranch, String bankNo, String positivePhoto, String height, String weight, String account,
			String grade, String taoValue, String openFlag, String receiver, String mobile, String taoqiPhoto,
			String myPhoto, String evaluate, String bhPhoto, String province, String city, String area, String addr);

	/**
	 * 删除用户绑定信息(解绑)
	 * @param buyerId 买手ID
	 * @param bindType 绑定类型
	 * @param userId 操作人员
	 * @return
	 */
	MtopResult deleteByUntying(String buyerId, String bindType, String userId);

	/**
	 * 变更邀请资格
	 * @param sellerId 卖家ID
	 * @param spokesmanType 代言人资格
	 * @return
	 */
	MtopResult updateByInvitationQualification(String sellerId, String spokesmanType);

	/**
	 * 丢单申请查询
	 * @param searchParamMap 查询条件(pageNo、pageSize及可选的筛选项)
	 * @return
	 */
	MtopResult missedQueryOrder(Map<String, Object> searchParamMap);

	/**
	 * 导出丢单用户
	 * @param searchParamMap 查询条件(near及可选的筛选项)
	 * @return 导出数据(fileName、headers、list)
	 */
	MtopResult missedQueryOrderExcel(Map<String, Object> searchParamMap);

	/**
	 * 关联查询用户
	 * @param searchParamMap 查询条件(pageNo、pageSize及可选的筛选项)
	 * @return
	 */
	MtopResult findByBuyer(Map<String, String> searchParamMap);

	/**
	 * 标记买手恶意
	 * @param buyerId 买手ID
	 * @param userName 账号
	 * @param mobile 手机号
	 * @param qq QQ号
	 * @param registerDate 注册时间
	 * @param content 恶意原因
	 * @param userId 操作人员
	 * @return
	 */
	MtopResult markingMalice(String buyerId, String userName, String mobile, String qq, Date registerDate,
			String content, String userId);
}
