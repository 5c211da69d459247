/*
 * Declares user-account operations: uniqueness checks, password and pay-password changes, profile
 * completion, security questions, sharing images and links, notification lists and seller
 * permissions. checkUserUniqueByMobile returns a boolean and userStatus returns a SysUser entity
 * directly; every other method returns MtopResult.
 */
package com.zenbeto.uc.service;

import com.zenbeto.cmn.domain.SysUser;
import com.zenbeto.mtop.client.domain.MtopResult;

import java.util.Map;

public interface SysUserService{
    /**
     * 手机号唯一性检查
     */
    boolean checkUserUniqueByMobile(String mobile,String id);
    
	/**
	 * 重置密码
	 */
	MtopResult resetPwd(String userId, String password, String phone);

	/**
	 * 修改密码
	 */
	MtopResult modifyPwd(String userId, String oldPassword, String password);

	/**
	 * 修改支付密码
	 */
	MtopResult modifyPayPwd(String userId, String payPwd);

	
	/**
	 * 
	* 方法描述:完善个人信息 <br>
	 */
	MtopResult updateByCompletion(Map<String, Object> maps);

	/**
	 * 检查是否已设置安全问题
	 */
	MtopResult userByproblem(String userId,String accountName);

	/**   
	 * 方法描述：根据用户id查询系统用户信息
	 */
	SysUser userStatus(String userId);

	/**
	 * Takes the security problem and answer together with password and phone in one call.
	 */
	MtopResult saveByInformation(String userId,String problem, String anser, String pwd, String phone);

	/**
	 * @Deacription 通过user_id，从user,
	 * sys_header表中取出用户邮箱，用户名，昵称，性别，手机号,从jl_user_rech,jl_trd,
	 * jl_bean_log表中取该用户上个月的收入、支出、佣金
	 */
	MtopResult findByDataQuery(String userId);

	MtopResult userShareInfo(String userId);

	MtopResult userCenter(String userId);

	MtopResult userShareImage(String userId, String classId, String sysCompanyId);

	/**
	 * pageIndex and pageSize page the shared-info list, and type is a string selector.
	 */
	MtopResult sellerShareInfo(String userId, String type, int pageIndex, int pageSize);

	/**
	 * 生成图片
	 * 
	 * @param plane
	 *            图片地址
	 * @param posX
	 *            二维码x轴坐标
	 * @param posY
	 *            二维码Y轴坐标
	 * @param urls
	 *            二维码信息
	 */
	 MtopResult userShareUrlImage(String plane, String posX, String posY, String urls);

	/**
	 * condition names what the value is checked against; both are passed as strings.
	 */
	MtopResult checkUser(String condition, String value);

	/**
	 * Takes both a seller id and a user id.
	 */
	MtopResult extendUserCenter(String sellerId, String userId);

	MtopResult queryNotityList(Map<String, Object> map);

	/**
	 * 查询卖家权限
	 */
	MtopResult querySellerPerm(String sellerId);


	MtopResult queryNotityDel(Map<String, Object> map);


	MtopResult querySysNotityList(Map<String, Object> map);


}
