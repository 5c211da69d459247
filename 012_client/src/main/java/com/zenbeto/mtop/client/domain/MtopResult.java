/*
 * Builds the uniform reply of the interfaces: success results come from success() and of(Object),
 * and failure results come from of(String, String), which leaves success false.
 */
package com.zenbeto.mtop.client.domain;

import java.io.Serializable;

/**
 * 接口统一返回结果
 */
public class MtopResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 成功结果
     */
    public static final MtopResult SUCCESS = success();

    private boolean success;

    private String code;

    private String msg;

    private Object data;

    public static MtopResult success() {
        MtopResult result = new MtopResult();
        result.setSuccess(true);
        return result;
    }

    /**
     * 成功结果，携带数据
     */
    public static MtopResult of(Object data) {
        MtopResult result = success();
        result.setData(data);
        return result;
    }

    /**
     * 失败结果，信息在前，编码在后
     */
    public static MtopResult of(String msg, String code) {
        // success is not set here, so it keeps its default false, and data stays null.
        MtopResult result = new MtopResult();
        result.setMsg(msg);
        result.setCode(code);
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
