/*
 * Holds the platform's codes as strings: task status and step, order type, question type, time
 * range, publish state, notice scope, fund direction, source and status, and transaction status.
 * It also holds funds-log message templates with underscore markers and fixed 32-character
 * hexadecimal IDs. Since every value is a String, callers compare with equals, not as numbers.
 */
package com.zenbeto.admin.util;

/**
 * 平台常量
 * */
public class BizConstant {

    /** 任务状态(0=审核中；1=领取中；2=已接单；3=待审核(未审) ；4=已完成；5=取消；6=驳回) */
    public static String TASK_STATUS_0 = "0";
    /**
     * Codes follow declaration order, not task progress. 5 (cancelled) and 6 (rejected) come after
     * 4 (completed), so a larger value does not mean a later stage.
     */
    public static String TASK_STATUS_1 = "1";
    public static String TASK_STATUS_2 = "2";
    public static String TASK_STATUS_3 = "3";
    public static String TASK_STATUS_4 = "4";
    public static String TASK_STATUS_5 = "5";
    public static String TASK_STATUS_6 = "6";

    /** 任务步骤(1=接单， 2=搜索， 3=货比三家，  4=加购，5=支付 ) */
    public static String TASK_STEP_1 = "1";
    public static String TASK_STEP_2 = "2";
    public static String TASK_STEP_3 = "3";
    public static String TASK_STEP_4 = "4";
    public static String TASK_STEP_5 = "5";
    
    /** 订单类型(0：搜索抽标 1：货比三家（无须好评 ）2：需好评 3:本金垫付） */
    public static String ORDER_TYPE_0 = "0";
    public static String ORDER_TYPE_1 = "1";
    public static String ORDER_TYPE_2 = "2";
    public static String ORDER_TYPE_3 = "3";
    public static String ORDER_TYPE_4 = "4";
    public static String ORDER_TYPE_5 = "5";
    
    /** 问卷题型（0=单选，1=多选）*/
    public static String QUES_STATUS_0 = "0";
    public static String QUES_STATUS_1 = "1";
    
    /** 订单时间取值参数：  0：无   1：今天    2：近一周   3：近一月*/
    public static String MIAN_TASK_TYPE_0 = "0";
    /**
     * The values 1, 2 and 3 are the codes that ConditionUtil.addDateByNear turns into date ranges;
     * 0 and 4 set no range there.
     */
    public static String MIAN_TASK_TYPE_1 = "1";
    public static String MIAN_TASK_TYPE_2 = "2";
    public static String MIAN_TASK_TYPE_3 = "3";
    public static String MIAN_TASK_TYPE_4 = "4";

    /** 任务发布状态（0=未发布，1=己发布）*/
    public static String PUBLISH_TYPE_0 = "0";
    public static String PUBLISH_TYPE_1 = "1";
    
    /** 公告显示范围（ 0=全部用户，1=会员，2=盺户，3=申请代理，4=业务员，5=推广员）*/
    public static String SHOW_TYPE_0 = "0";
    /**
     * SHOW_TYPE_1 to _5 sit one above Constant.USER_TYPE_0 to _4 for the same roles, and
     * SHOW_TYPE_0 means all users. For example, a promoter is SHOW_TYPE_5 here and USER_TYPE_4
     * there.
     */
    public static String SHOW_TYPE_1 = "1";
    public static String SHOW_TYPE_2 = "2";
    public static String SHOW_TYPE_3 = "3";
    public static String SHOW_TYPE_4 = "4";
    public static String SHOW_TYPE_5 = "5";
    
    /**
     * Each (_) is the single slot for the task number. Constant also declares FUNDS_MSG_0 to _4
     * with other wording, so the class qualifier decides which text is used.
     */
    public static final String FUNDS_MSG_0="买家完成任务返还本金，任务单号(_)";
	public static final String FUNDS_MSG_1="买家完成任务赚取佣金，任务单号(_)";
	public static final String FUNDS_MSG_3="发布任务，冻结本金。任务编号(_)";
	public static final String FUNDS_MSG_4="支付任务服务费。任务编号(_)";
	public static final String FUNDS_MSG_5="撤销任务，解冻本金。任务编号(_)";
	public static final String FUNDS_MSG_6="返还任务服务费。任务编号(_)";
	public static final String FUNDS_MSG_10="任务审核通过，扣除站点任务总费用。任务编号(_)";
	public static final String FUNDS_MSG_11="任务驳回，返还任务服务费。任务编号(_)";
	public static final String FUNDS_MSG_12="任务驳回，返还任务本金。任务编号(_)";
	
	/**
	 * Same names and values as Constant.FUNDS_DIRECT_0 to _2.
	 */
	public static final String FUNDS_DIRECT_0="0"; // 收入
	public static final String FUNDS_DIRECT_1="1"; // 支出
	public static final String FUNDS_DIRECT_2="2"; // 返还
	
	/**
	 * Constant.FUNDS_SOURCE_* uses the same strings 0 to 14, but its comment describes some low
	 * codes differently; for example, 0 is recharge here but a principal refund there.
	 */
	public static final String FUNDS_RESOURCE_0="0"; //充值
	public static final String FUNDS_RESOURCE_1="1"; //平台代提现
	public static final String FUNDS_RESOURCE_2="2"; // 提现
	public static final String FUNDS_RESOURCE_3="3"; // 提现失败，返还提现金额
	public static final String FUNDS_RESOURCE_4="4"; // 提现失败，返还提现手续费
	public static final String FUNDS_RESOURCE_5="5"; // 会员升级服务费用
	public static final String FUNDS_RESOURCE_6="6"; // 平台收取发布任务服务费用
	public static final String FUNDS_RESOURCE_7="7"; // 商家加赏
	public static final String FUNDS_RESOURCE_8="8"; // 新商家奖励
	public static final String FUNDS_RESOURCE_9="9"; // 粉丝完成首单任务
	public static final String FUNDS_RESOURCE_10="10"; // 买家完成任务
	public static final String FUNDS_RESOURCE_11="11"; // 平台代付粉丝完成首单任务
	public static final String FUNDS_RESOURCE_12="12"; // 系统退返服务费(例如:审核驳回，返还服务费，主库)
	public static final String FUNDS_RESOURCE_13="13"; // 系统退返任务本金(例如:审核驳回，返还任务本金，主库)
	public static final String FUNDS_RESOURCE_14="14"; // 平台代用户刷单
	
	public static final String FUNDS_STATUS_0="0"; //冻结
	public static final String FUNDS_STATUS_1="1"; //未结算
	public static final String FUNDS_STATUS_2="2"; //已结算
	public static final String FUNDS_STATUS_3="3"; //失败
	
	/**
	 * Markers are numbered: 1_ task, 2_ yuan per order, 3_ order count, 4_ total spent.
	 * FUNDS_MSG_7 reuses them and adds 5_ for the merchant. The template only displays 4_ and
	 * never computes it from 2_ and 3_.
	 */
	public static final String FUNDS_MSG_2 = "任务(1_)进行加赏，每单2_元，共3_单，总花费4_元";
	public static final String FUNDS_MSG_7 = "商家(5_)对任务(1_)进行加赏，每单2_元，共3_单，总花费4_元";
	
	/**
	 * As with task status, 3 (accepted) is numbered after 2 (completed).
	 */
	public static final String TRANS_STATUS_0 = "0"; // 待发布
	public static final String TRANS_STATUS_1 = "1"; // 已发布
	public static final String TRANS_STATUS_2 = "2"; // 已完成
	public static final String TRANS_STATUS_3 = "3"; // 已接单
	
	/**
	 * 1_ is the fan, 2_ the task and 3_ the reward in yuan; the two templates differ only in
	 * calling it a first-order task.
	 */
	public static final String FUNDS_MSG_8 = "粉丝(1_)完成首单任务(2_)，获得奖励3_元";
	public static final String FUNDS_MSG_9 = "粉丝(1_)完成任务(2_)，获得奖励3_元";
	
	/** 管理中心的id **/
	public static String MANAFER_CENTER_ID = "7371ffe38afc4983baf48ac4d8280500";
	public static String MANAFER_CENTER_ID_1 = "3fc09ece40194dd78d57aff7af5db4bf";
	public static String MANAFER_CENTER_ID_2 = "eb5cb9611ddc4ee5a280b293eca0515a";
	public static String MANAFER_CENTER_ID_3 = "c4213d9d8b884233829a101ab16c59d4";
	public static String MANAFER_CENTER_ID_4 = "adac4b58100f4bd6b7378b4be31c89ea";
	public static String MANAFER_CENTER_ID_5 = "d294d5c6ec21443c939113f10ac509b1";
	public static String MANAFER_CENTER_ID_6 = "1ffdd3340eb6497d8837f938cb4b1c14";
	public static String MANAFER_CENTER_ID_7 = "26809572afe5415b909a7663b07eb580";
	public static String MANAFER_CENTER_ID_8 = "296ed284771843ea89f3354205609a45";
	public static String MANAFER_CENTER_ID_9 = "f3e971e83dd4490483ae06b51ba23595";
	public static String MANAFER_CENTER_ID_10 = "8f478c79cc894bf7abdee9e78720f6d6";
	public static String MANAFER_CENTER_ID_11 = "b00c54181ed84d19b906466b0e366dff";
	
	/** 平台代理机构的Id **/
	public static String PLATRFORM_AGENT_ID = "9dd6bbe811ce455ab6f50fee5d4aacb2";
	/** 平台office **/
	public static String OFFICE_ID = "65cc060297764226ac428a398981fdad";
	
}
