/*
 * Each constant pairs a code string with a message; both are final and set only by the
 * constructor.
 */
package com.zenbeto.cmn.msg;

/**
 * 业务异常提示信息。与 com.zenbeto.mtop.common.msg.ExceptionMsgEnum 含义相同的项沿用其编码和文字。
 */
public enum ExceptionMsgEnum {

	/**
	 * Codes are grouped by prefix: 10 for parameters, 11 for users, and 13 for payment and VIP
	 * amounts.
	 */
	PARAM_IS_NULL("10001", "参数为空"),
	PARAM_IS_ERROR("10008", "参数格式错误"),

	USER_NOT_EXIST("11003", "用户不存在"),
	USE_PHONE_IDENTIFVING_CODE_IS_ERROR("11006", "手机验证码不正确"),
	USER_IS_AGE("11010", "请输入正确的年龄"),

	PAY_AMT_IS_ERROR("13006", "支付金额不正确"),
	VIP_ATM_MONEY("13011", "会员充值金额不正确"),
	VIP_BCMB_NUMBER("13012", "皇家币数量不正确");

	private final String code;

	private final String msg;

	private ExceptionMsgEnum(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}
}
