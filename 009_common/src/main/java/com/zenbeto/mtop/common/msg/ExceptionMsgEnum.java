/*
 * Pairs each failure with a numeric string code and a Chinese message: 100xx for general input and
 * file errors, 110xx for user and invitation errors, 120xx for ticket, score and user-type errors.
 * Codes are not in declaration order, so find one by scanning values() and comparing getCode with
 * equals.
 */
package com.zenbeto.mtop.common.msg;

public enum ExceptionMsgEnum {
    
    PARAM_IS_NULL("10001", "参数为空"),
    REPEAT_PWD_ERROR("10002", "确认密码输入错误"),
    OLD_PWD_ERROR("10003", "原密码输入错误"),
    PICTURE_UPLOAD_IS_FAILED("10004", "文件上传失败"),
    PICTURE_SIZE_IS_BEYOND_THE_LIMIT("10005", "文件大小超出限制"),
    DATEPARAM_IS_WRONG("10006", "开始日期不能晚于结束日期"),
    PICTURE_SIZE_IS_LIMIT("10007", "文件上传太小"),
    
    USE_NICK_IS_EXIST("11008", "昵称已存在"),
    USE_PHONE_IS_EXIST("11007", "手机号已存在"),
    USE_PHONE_IDENTIFVING_CODE_IS_ERROR("11006", "手机验证码不正确"),
    USE_INCORRECT_CREDENTIALS("11005", "用户名或密码不正确"),
    USE_LOCKED_ACCOUNT("11004", "用户名被冻结"),
    USE_UNKNOW_ACCOUNT("11003", "用户不存在"),
    
    USERINVITE_INVITE_USER_IS_NULL("11002", "邀请用户不存在"),
    USERINVITE_INVITECODE_IS_NULL("11001", "邀请码为空"),
    
    TICKET_IS_NULL("12001", "必中券为空"),
    SCORE_IS_ERROR("12002", "扣分分值不符合规定"),
    USER_IS_NULL("12007", "未获取到用户类型"),
    
    PHONE_IS_NUMBER("11009","请输入正确的手机号码"),
    PHONE_IS_AGE("11010","请输入正确的年龄");
    
    private String msg;

    private String code;

    private ExceptionMsgEnum(String code, String msg) {
        this.setCode(code);
        this.setMsg(msg);
    }

    public String getCode() {
        return code;
    }

    /**
     * Both setters alter a shared enum singleton, changing the value for all callers.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
    
    /**
     * Prints "11007" and then the phone-exists message.
     */
    public static void main (String[] args) {
        System.out.println(ExceptionMsgEnum.USE_PHONE_IS_EXIST.getCode());
        System.out.println(ExceptionMsgEnum.USE_PHONE_IS_EXIST.getMsg());
    }
}
