/*
 * Pairs each business error with a string code and a Chinese message, read through getCode and
 * getMsg. Codes 10001, 13001 and 11003 also appear in ExceptionMsgEnum, but the system error
 * differs: 15001 here, 20003 there.
 */
package com.zenbeto.admin.util;

/**
 * 业务异常提示信息
 */
public enum ErrorMsgEnum {
	
	INSUFFICIENT_BALANCE_EXCEPTION("13001","用户余额不足"),
	INSUFFICIENT_BALANCE_AGENT("16001","平台账户余额不足！"),
	INSUFFICIENT_BEANS_NUM_EXCEPTION("1302","用户精灵豆不足"),
	USER_NOT_EXIST("11003","用户不存在"),
	PARAM_IS_NULL("10001","参数为空"),
	PAY_PWD_EXCEPTION("13002","支付密码不正确"),
	ALIPAY_UNCHECK_EXCEPTION("13003","银行卡未审核通过"),
	UNBIND_ALIPAY_EXCEPTION("13004","用户还未绑定银行卡账号"),
    PAY_PWD_USER_PWD_ERROR("10007","支付密码不能与登入密码一致"),
    WITHDRAW_OVER_COUNT("13005","超过当天提现上限！"),
    SYS_EXCEPTION("15001","发生系统异常"),
    VIP_LEVEL_NOT_EQ("13010","VIP等级不一致，不能续费"),
    // 提现限制
    WITHDRAW_EXCEPTION_1("13050","扣满6分，满200元方可提现！"),
    WITHDRAW_EXCEPTION_2("13051","扣满12分，满300元方可提现！"),
    WITHDRAW_EXCEPTION_3("13052","扣满24分，满500元方可提现！"),
    WITHDRAW_EXCEPTION_4("13053","扣满24分，每月1-10号方可提现！"),
    WITHDRAW_EXCEPTION_5("13054","扣满36分，满800元方可提现！"),
    WITHDRAW_EXCEPTION_6("13055","扣满36分，每月1-5号方可提现！");

    private String msg;
	private String code;
	/**
	 * Takes the code first and the message second, and stores both through the setters.
	 */
	ErrorMsgEnum(String code,String msg){
		setCode(code);
		setMsg(msg);
	}
	public String getCode() {
		return code;
	}
	public String getMsg() {
		return msg;
	}
	/**
	 * Each constant is one shared instance, so a setter call changes what every use of that
	 * constant sees for the rest of the run.
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
}
