/*
 * Holds a second set of string codes: recharge and funds-operation review states, fund direction
 * and source, provider, payment, user and VIP types, user and admin states, bean state and admin
 * account types. It also holds funds-log templates with numbered underscore markers, and several
 * of its names and values repeat those in BizConstant.
 */
package com.zenbeto.admin.util;

public class Constant {
	
	/** 充值申请--是否【0：审核中，1已通过，2：驳回】 **/
	public static final String RECHARGE_STATUS_0 = "0";
	public static final String RECHARGE_STATUS_1 = "1";
	public static final String RECHARGE_STATUS_2 = "2";
	
	/** 资金操作--资金操作状态【0：待审核，1已通过，2：驳回】 **/
	public static final String OPERATION_STATUS_0 = "0";
	public static final String OPERATION_STATUS_1 = "1";
	public static final String OPERATION_STATUS_2 = "2";
	public static final String OPERATION_STATUS_3 = "3";
	public static final String OPERATION_STATUS_4 = "4";
	
	/** 资金操作--资金流向类型【0:收入，1支出，2：返还】 **/
	public static final String FUNDS_DIRECT_0 = "0";
	/**
	 * Same names and values as BizConstant.FUNDS_DIRECT_0 to _2.
	 */
	public static final String FUNDS_DIRECT_1 = "1";
	public static final String FUNDS_DIRECT_2 = "2";
	
	/** 提供方类型（0=运营商，1=代理商，2=站点）**/
	public static final String RECHARGE_TYPE_0 = "0";
	public static final String RECHARGE_TYPE_1 = "1";
	public static final String RECHARGE_TYPE_2 = "2";
	
	/** 支付类型(1：余额支付，2：支付宝，3：微信支付，4：银联)**/
	public static final String PAY_TYPE_1 = "1";
	/**
	 * Payment codes start at 1; no 0 is defined.
	 */
	public static final String PAY_TYPE_2 = "2";
	public static final String PAY_TYPE_3 = "3";
	public static final String PAY_TYPE_4 = "4";
	
	/** 用户类型(1：网站，2：供应商，3：代理商，4：基地)**/
	public static final String USER_TYPE_0 = "0";//会员
	/**
	 * USER_TYPE_0 to _4 sit one below BizConstant.SHOW_TYPE_1 to _5 for the same roles.
	 */
	public static final String USER_TYPE_1 = "1";//盺户
	public static final String USER_TYPE_2 = "2";//申请代理
	public static final String USER_TYPE_3 = "3";//业务员
	public static final String USER_TYPE_4 = "4";//推广员
	
	/** VIP类型(0：高级合伙人，1：中级合伙人，2：初级合伙人，3：非合伙人) **/
	public static final String VIP_TYPE_0 = "0";
	/**
	 * A lower code means a higher partner tier, and 3 means not a partner, so a larger value ranks
	 * lower.
	 */
	public static final String VIP_TYPE_1 = "1";
	public static final String VIP_TYPE_2 = "2";
	public static final String VIP_TYPE_3 = "3";
	
	/** 流水记账--交易信息提示 **/
	public static String TRANS_MSG = "绑定店铺费用_(扣款)";
	
	/** 预充值--操作类型【0：业务员详情，1：店铺】 **/
	public static final String OP_TYPE_0 = "0";
	public static final String OP_TYPE_1 = "1";
	
	/** 大管系统--业务类型【0：超级管理员 1:普通账户】 **/
	public static final String BUSI_TYPE_0= "0";
	/**
	 * BUSI_TYPE_0 and BG_USER_TYPE_0 both use "0" for super administrator.
	 */
	public static final String BUSI_TYPE_1= "1";
	
	/** 资金来源(10:完成任务) **/
	public static final String FUNDS_SOURCE_10 = "10";
	
	/** 精灵豆状态【0：不可提现精灵豆，1：可提现精灵豆】 **/
	public static final String BEANS_STATUS_0 = "0";
	public static final String BEANS_STATUS_1 = "1";
	
	public static final String STATUS_1 = "1";
	
	/** 用户状态（0：未完善资料 ,1：未认证,2：审核中,3：已认证） **/
	public static final String USER_STATUS_ZERO = "0";
	public static final String USER_STATUS_ONE = "1";
	public static final String USER_STATUS_TWO = "2";
	public static final String USER_STATUS_THREE = "3";
	
	/** 管理后台用户状态（0：已禁用,1：启用,8：已删除） **/
    public static final String USER_ADMIN_STATUS = "8";
    public static final String USER_MENU_STATUS = "1";
    
	/** 资金已退还--资金来源（0=任务待完成退还本金，1=任务完成赚取佣金，2=提现，3=提现失败退还，4=提现失败--退回佣金，
	 *                      5=会员升级费用，6=平台收取发布任务服务费用，7=商家加赏 ,8=新商家奖励,9=粉丝完成首单任务奖励） **/
	public static final String FUNDS_SOURCE_0 = "0";
	/**
	 * Together with FUNDS_SOURCE_10 declared above, the codes run from 0 to 14 with no gap, the
	 * same strings as BizConstant.FUNDS_RESOURCE_0 to _14.
	 */
	public static final String FUNDS_SOURCE_1 = "1";
	public static final String FUNDS_SOURCE_2 = "2";
	public static final String FUNDS_SOURCE_3 = "3";
	public static final String FUNDS_SOURCE_4 = "4";
	public static final String FUNDS_SOURCE_5 = "5";
	public static final String FUNDS_SOURCE_6 = "6";
	public static final String FUNDS_SOURCE_7 = "7";
	public static final String FUNDS_SOURCE_8 = "8";
	public static final String FUNDS_SOURCE_9 = "9";
	public static final String FUNDS_SOURCE_11 = "11";
	public static final String FUNDS_SOURCE_12 = "12";
	public static final String FUNDS_SOURCE_13 = "13";
	public static final String FUNDS_SOURCE_14 = "14";
	
	/** 资金操作--标注提示信息 **/
	public static final String FUNDS_MSG_0 = "任务（1_）已完成，解冻本金2_元";
	public static final String FUNDS_MSG_1 = "任务（1_）已完成，共接取2_单，耗费本金3_元，消耗佣金5_元，总消耗6_元，剩余7_元";
	public static final String FUNDS_MSG_2 = "任务（1_）已完成，共接取2_单，获得佣金3_元";
	public static final String FUNDS_MSG_3 = "任务（1_）存在佣金差额，补商家款2_元";
	public static final String FUNDS_MSG_4 = "任务（1_）存在佣金差额，扣商家款2_元";
	public static final String FUNDS_MSG_5 = "商家（8_）发布的任务（1_）已完成，共接取2_单，耗费本金3_元，消耗佣金5_元，总消耗6_元，剩余7_元";
	
	
	/** 大管系统--用户类型【0：超级管理员，1：初级用户，2：中级用户】 **/
    public static final String BG_USER_TYPE_0 = "0";
    public static final String BG_USER_TYPE_1 = "1";
    public static final String BG_USER_TYPE_2 = "2";
	
}
