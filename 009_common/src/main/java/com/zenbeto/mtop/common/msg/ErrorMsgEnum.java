/*
 * Catalogue of API errors: each constant's name is its code and its field holds the message shown
 * to users, so callers pick a constant and read getCode and getMsg together.
 */
package com.zenbeto.mtop.common.msg;

public enum ErrorMsgEnum {
    success("success"),
    // system exception
    sys_exception("发生系统异常"),
    api_service_dubbo_exception("服务繁忙，请稍后再试"),
    api_service_exception("服务异常，请稍后再试"),
    /**
     * The %s is a placeholder; fill it with String.format(getMsg(), paramName) to name the missing
     * parameter.
     */
    api_param_missing("接口参数[%s]缺失"),
    api_param_sign_error("接口参数签名有误"),
    api_not_exist("接口不存在"),
    api_config_error("接口配置有误"),
    api_config_missing_method("接口配置缺少GET/POST"),
    api_request_method_mismatch("接口请求方法与配置不匹配"),
    api_http_request_methed_illegal("HTTP请求方法有误"),
    api_service_notfound("接口服务未找到"),
    api_request_too_much("请求太频繁了"),
    no_auth_access("无访问权限"),
    user_need_login_token_invalid("登录失效，请重新登录"),
    user_need_login_first("请重新登录"),
    user_need_login_token_expire("用户token失效，请重新登录"),
    oss_sts_get_fail("授权获取失败，请稍后重试"),

    // biz exception
    api_biz_data_error("业务参数有误"),
    api_scan_data_error("扫码参数有误"),
    api_charge_privilege_check_fail("该功能是付费服务"),
    api_charge_privilege_check_upgrade_app("有新功能哦，请更新版本后使用~"),
    user_need_register("还未注册，请先注册"),
    user_need_bind_mobile("下单需要绑定手机号"),
    illegal_token("非法请求，请退出后重新登录"),  
    picture_upload_is_failed("文件上传失败"),
    picture_size_is_beyond_the_limit("文件大小超出限制");
    
    private String msg;

    private ErrorMsgEnum(String msg) {
        this.setMsg(msg);
    }

    /**
     * Returns name(), so renaming a constant changes the code clients receive.
     */
    public String getCode() {
        return this.name();
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Enum constants are single shared instances, so calling this changes the message for every
     * user of that constant in the JVM.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }
}
