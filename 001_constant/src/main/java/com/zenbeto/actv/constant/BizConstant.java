/*
 * Defines shared string codes for task, step, order, question, main-task, publish and display
 * types, and for funds-flow direction, source and status and transfer status. It also holds
 * funds-record message templates and one fixed platform agent id. Every code is a decimal digit
 * string rather than a number, so it must be compared as text with equals.
 */
package com.zenbeto.actv.constant;

public class BizConstant {
	
	/*任务特定的状态 */
	 public static String TASK_STATUS_0 = "0";// 元订单未抽到的商家
	 public static String TASK_STATUS_1 = "1";// 进入复刻列表
	 public static String TASK_STATUS_2 = "2";// 抽到的商家，等待购买多少任务多少就多少个买家
	 public static String TASK_STATUS_3 = "3";// 开始任务
	 public static String TASK_STATUS_4 = "4";// 已接受任务
	 public static String TASK_STATUS_5 = "5";// 任务内部状态，不返回前台
	 public static String TASK_STATUS_6 = "6";// 等待大众审图
	 
	 /*任务步骤*/
	 public static String TASK_STEP_1 = "1";
	 public static String TASK_STEP_2 = "2";
	 public static String TASK_STEP_3 = "3";
	 public static String TASK_STEP_4 = "4";
	 public static String TASK_STEP_5 = "5";
	 
	 
	 /*显示字段的类型，默认是2显示给前台的，其他的不显示*/
	//此字段包含 0:已取消，1:未开始，2:发布中，3:已结束,4:待下架,5:待付款,6:已驳回,7:仅供平台管理员查看的进行中任务
    
	 public static String ORDER_TYPE_0 = "0";// 取消
	 public static String ORDER_TYPE_1 = "1";// 待开始
	 public static String ORDER_TYPE_2 = "2";// 进行中
	 public static String ORDER_TYPE_3 = "3";// 已结束
	 public static String ORDER_TYPE_4 = "4";// 待下架
	 /**
	  * Per the list above, "5" means awaiting payment; "6" rejected and "7" admin-only in-progress
	  * have no constant here.
	  */
	 public static String ORDER_TYPE_5 = "5";
	 
	 /*问题反馈*/
	 
	 public static String QUES_STATUS_0 = "0";// 买家问题反馈
	 public static String QUES_STATUS_1 = "1";// 卖家问题反馈
	 
	 
	 /*主任务列表的类型*/
	 public static String MIAN_TASK_TYPE_0 = "0";// 普通任务
	 public static String MIAN_TASK_TYPE_1 = "1";// 刷单任务
	 public static String MIAN_TASK_TYPE_2 = "2";// 追单任务
	 public static String MIAN_TASK_TYPE_3 = "3";// 定制任务
	 public static String MIAN_TASK_TYPE_4 = "4";// 流量任务
	 

	 /*是否开放任务(用于批量任务设置)*/
	 public static String PUBLISH_TYPE_0 = "0";// 不开放
	 public static String PUBLISH_TYPE_1 = "1";// 开放
	 
	 
	 /*显示字段的类型，默认是2显示给前台的，不显示的过久会被覆盖，其他的不显示,*/
	 /*也可以设置为多个，前台根据具体需求筛选*/
	 public static String SHOW_TYPE_0 = "0";// 公积金任务(只显示给管理员查看)
	 public static String SHOW_TYPE_1 = "1";// 元任务（退款记录）
	 public static String SHOW_TYPE_2 = "2";// 复刻任务
	 public static String SHOW_TYPE_3 = "3";// 流量任务+刷单任务(供买家端任务列表查看)
	 public static String SHOW_TYPE_4 = "4";// 粉丝任务
	 public static String SHOW_TYPE_5 = "5";// 定制任务
	 public static String SHOW_TYPE_6 = "6";// 接单记录
	 
	 
	 /*资金流水信息模板*/
	 public static final String FUNDS_MSG_0="买家完成任务返还本金，任务单号(_)";
	 public static final String FUNDS_MSG_1="买家完成任务赚取佣金，任务单号(_)";
	 public static final String FUNDS_MSG_11="买家完成任务，获得任务额外加赏。任务单号(_)";
	 public static final String FUNDS_MSG_3="发布任务，冻结本金。任务编号(_)";
	 public static final String FUNDS_MSG_4="支付任务服务费。任务编号(_)";
	 public static final String FUNDS_MSG_5="撤销任务，解冻本金。任务编号(_)";
	 public static final String FUNDS_MSG_6="返还任务服务费。任务编号(_)";
	 public static final String FUNDS_MSG_10="流量任务发布，发布成功扣款。任务编号(_)";
	 public static final String FUNDS_MSG_12="买家完成任务返还快递费，任务单号(_)";
	 
	 /**
	  * Code "2" marks records that are neither income nor expense.
	  */
	 public static final String FUNDS_DIRECT_0="0";//收入
	 public static final String FUNDS_DIRECT_1="1";//支出
	 public static final String FUNDS_DIRECT_2="2";//非交易
	 
	 /**
	  * Source codes run "0" to "17" with no gaps. As strings, "10" sorts before "2".
	  */
	 public static final String FUNDS_RESOURCE_0="0";//任务本金
	 public static final String FUNDS_RESOURCE_1="1";//任务佣金
	 public static final String FUNDS_RESOURCE_2="2";//流量折扣款
	 public static final String FUNDS_RESOURCE_3="3";//任务服务费(平台)
	 public static final String FUNDS_RESOURCE_4="4";//任务服务费(代理商)
  	 public static final String FUNDS_RESOURCE_5="5";//任务附加费(任务奖励)
  	 public static final String FUNDS_RESOURCE_6="6";//支付宝微信充值
  	 public static final String FUNDS_RESOURCE_7="7";//提现
  	 public static final String FUNDS_RESOURCE_8="8";//首单/三方佣金
  	 public static final String FUNDS_RESOURCE_9="9";//首单/三方佣金
  	 public static final String FUNDS_RESOURCE_10="10";//快递费
  	 public static final String FUNDS_RESOURCE_11="11";//系统充值
  	 public static final String FUNDS_RESOURCE_12="12";//微信提现
  	 public static final String FUNDS_RESOURCE_13="13";//支付宝提现
  	 public static final String FUNDS_RESOURCE_14="14";//切单抵扣(支出)扣卖家(代理)
  	 public static final String FUNDS_RESOURCE_15="15";//切单抵扣(支出)扣买家
  	 public static final String FUNDS_RESOURCE_16="16";//切单抵扣(收入)打卖家(平台)
  	 public static final String FUNDS_RESOURCE_17="17";//切单抵扣(收入)打卖家(代理)
  	 

  	 public static final String FUNDS_STATUS_0="0";// 失效
  	 public static final String FUNDS_STATUS_1="1";// 待领取
  	 public static final String FUNDS_STATUS_2="2";// 待返还
  	 public static final String FUNDS_STATUS_3="3";// 手续费待返还
  	 
  	 
  	/*对照使用*/
  	 public static final String FUNDS_MSG_2="任务(1_)进行加赏，每单2_元，共3_单，总花费4_元";
  	 public static final String FUNDS_MSG_7="商家(5_)对任务(1_)进行加赏，每单2_元，共3_单，总花费4_元";
  	 /**
  	  * Transfer status codes sit among the templates: "0" is failure, "1" and "2" are pending
  	  * stages, and "3" is success.
  	  */
  	 public static final String TRANS_STATUS_0="0";// 失败
  	 public static final String TRANS_STATUS_1="1";// 待处理
  	 public static final String TRANS_STATUS_2="2";// 待复审
  	 public static final String TRANS_STATUS_3="3";// 成功
  	 public static final String FUNDS_MSG_8="粉丝(1_)完成首单任务(2_)，获得奖励3_元";
  	 public static final String FUNDS_MSG_9="粉丝(1_)完成订单(2_)，获得奖励3_元";

	/*平台固定的AgentId*/
  	 public static String PLATRFORM_AGENT_ID = "9dd6bbe811ce455ab6f50fee5d4aacb2";
}
