/*
 * Pairs another set of errors with a code and a message in the same way as ErrorMsgEnum, sharing
 * its codes for empty parameters, low balance and unknown user.
 */
package com.zenbeto.admin.util;

/**
 * 业务系统异常提示信息
 */
public enum ExceptionMsgEnum {

	PARAM_IS_NULL("10001","参数为空"),
	INSUFFICIENT_BALANCE_EXCEPTION("13001","用户余额不足"),
    SKSOURCEADCODE_IS_NOTNULL("18001", "编码有重复"),
    SYS_EXCEPTION("20003","系统异常"),
    ALLOCATE_EXCEPTION("20026","您已被分配商家比率，无法再次分配商家比率！"),
    USE_UNKNOW_ACCOUNT("11003","用户不存在"),
    ALLOCATE_RATIO_EXCEPTION("20027","商家分配比率之和是100%！"),
    TBNAME_PLATFORM_ERROR("16006","平台店铺名称唯一");
  
    private String msg;
	private String code;
	/**
	 * As in ErrorMsgEnum, the code comes first, and the public setters let these shared values
	 * change at run time.
	 */
	ExceptionMsgEnum(String code,String msg){
		setCode(code);
		setMsg(msg);
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMsg() {
		return msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

}
