/*
 * Shared markers: client types, the '@' separator placed in data during sorting, a user-id key
 * with the same value as BizConstant.MTOP_USER_ID, and an HTML content-type tag.
 */
package com.zenbeto.mtop.common.constant;

public class MtopConstant {

    /**
     * 手机区分标识
     */
    public static final String PHONE_WECHAT = "wechat";

    /**
     * 手机区分标识：unknown
     */
    public static final String UNKNOWN = "unknown";

    /**
     * 排序的时候数据中的唯一符号
     */
    public static final char SYMBOL_AT = '@';

    /**
     * userId
     */
    public static final String USERID = "userId";
    
    /**
     * html content type: biz
     */
    public static final String HTML_CONTENT_TYPE_BIZ = "HTML_CONTENT_TYPE_BIZ";
}
