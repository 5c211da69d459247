/*
 * Central store of business constants shared across modules: token and cache lifetimes, keys used
 * inside auth tokens, cache key templates and prefixes, fixed Chinese labels for cost items, and
 * string codes for account flows, review status and flash-sale state. Nothing here is computed at
 * run time; every member is a literal or a constant expression.
 */
package com.zenbeto.mtop.common.constant;

/**
 * Every member is public static final with a constant value, so the Java compiler inlines them
 * into calling classes; after changing one, recompile all callers. Keys containing %s are
 * String.format templates, e.g. format(CACHE_TM_SHOP, 42) gives "tm:shop:42". Keys ending in ':'
 * are prefixes to append to. MARKER_MENU_CONFIG_PATTERN is a '*' pattern that matches every key
 * CACHE_MARKER_MENU_CONFIG yields. Status and type codes are Strings, so compare them with equals,
 * not ==.
 */
public class BizConstant {
    // perm/auth/token ttl
    public static final long AUTHTOKEN_EXPIRE_SECOND = 7 * 24 * 60 * 60L;
    /**
     * Seconds: 10, versus 7 * 24 * 60 * 60 = 604800 for AUTHTOKEN_EXPIRE_SECOND, where the 60L
     * factor makes that product a long.
     */
    public static final long AUTHTOKEN_EXPIRE_ATONCE_SECOND = 10;
    // timer constant
    public static final int expireHour = 7 * 24;
    /**
     * Both counts are hours, not seconds: expireHour is 168 (7 days) and killedHour is 360 (15
     * days), so killedHour always falls later.
     */
    public static final int killedHour = 15 * 24;
    /**
     * Despite its name this is in seconds: 7 * 86400 = 604800, the same span as
     * AUTHTOKEN_EXPIRE_SECOND. The STS values below are also seconds: a 3600 cache life and an
     * 1800 refresh mark.
     */
    public static final int updateHourSeconds = 7 * 86400;
 // token 中userId的别名
    public static final String MTOP_USER_ID = "userId";
 // token 中user_nick的别名
    public static final String MTOP_USER_NICK = "matUserNick";
    /**
     * sts token 后台缓存过期时间,1h
     */
    public static final long STS_TOKEN_EXPIRE_SECOND = 1 * 60 * 60;
    /**
     * sts获取flag:距离过期时间30min
     */
    public static final long STS_TOKEN_EXPIRE_FLAG_SECOND = 1 * 30 * 60;
    // 获取微信号token访问token
    public static final String WX_TOKEN = "wxtoken";
    // 获取微信号unionId
    public static final String WX_UNION_ID = "wxUnionId";
    
    /**
     * 存储在token里面的手机号
     */
    public static final String TOKEN_EXTRA_KEY_PHONE = "token_extra_phone";
    
    /** 微信号请求的token*/
    public static final String MICROANTS_TOKEN_KEY = "mat";
    
    /** 微信号返回的token */
    public static final String MICROANTS_WX_TOKEN_KEY = "wxmat";
    
    /** 微信号返回的语言码标示 */
    public static final String MICROANTS_LANG_KEY = "lang";
    
    /** HTTP请求的方式 ： GET */
    public static final String HTTP_REQUEST_METHOD_GET = "GET";
    
    /** HTTP请求的方式 ： POST*/
    public static final String HTTP_REQUEST_METHOD_POST = "POST";
    
    /** HTTP请求的方式 ： BOTH*/
    public static final String HTTP_REQUEST_METHOD_BOTH = "BOTH";
    
    /**
     * 店铺新订单存在缓存的key
     */
    public static final String CACHE_SHOP_NEW_ORDER = "shop:neworder:reddot:";

    /**
     * bid获取到的无店名单缓存key
     */
    public static final String CACHE_BID_NO_SHOP = "shop:home:noshop:bid:%s";

    /**
     * 外部运营人员存值缓存key
     */
    public static final String CACHE_WEIXIN_OUTER = "weixin:outer:";
    
    /**
     * 微店商品缓存key
     */
    public static final String CACHE_TM_PRODUCT = "tm:product:%s";
    
    /**
     * 微店缓存key
     */
    public static final String CACHE_TM_SHOP = "tm:shop:%s";
    
    /**
     * 微店消息接到bid的转发通知
     */
    public static final String CACHE_TM_BID = "tm:bid:%s";
    
    /**
     * 微店消息异步通知粉丝的转发通知
     */
    public static final String CACHE_TM_FAN = "tm:fan:%s";

    /**
     * 微店消息浏览历史通知
     */
    public static final String CACHE_TM_VISITOR = "tm:visitor:%s";
    
    /**
     * 微店消息已成交订单通知
     */
    public static final String CACHE_TM_ORDER = "tm:order:%s";
    
    /**
     * 微店消息收款记录通知
     */
    public static final String CACHE_TM_CALL = "tm:call:%s";
    
    /**
     * 推广组服务支持类型缓存
     */
    public static final String CACHE_MARKER_MENU_CONFIG = "market:menu:config:%s";
    
    /**
     * 推广组服务支持类型缓存key
     */
    public static final String MARKER_MENU_CONFIG_PATTERN = "market:menu:config:*";
    /**
     * 会员充值
     */
    public static final String COST_PRO_VIP = "会员充值";
    /**
     * 增绑店铺
     */
    public static final String COST_PRO_ADD_SHOP = "增绑店铺";
    
    /**
     * 本金
     */
    public static final String COST_PRO_ACT_0 = "本金";
    
    /**
     * 基本服务费
     */
    public static final String COST_PRO_ACT_1 = "基本服务费";
    
    /**
     * 增值服务费
     */
    public static final String COST_PRO_ACT_2 = "增值服务费";
    
    /**
     * 保证金
     */
    public static final String COST_PRO_ACT_3 = "保证金";
    
    /**
     * 收入
     */
    public static final String OP_TYPE_0 = "0";
    /**
     * 支出
     */
    public static final String OP_TYPE_1 = "1";
	
    /**
     * 本次动账为保证金
     */
    public static final String BUSI_TYPE_0 = "0";
    /**
     * 本次动账非保证金
     */
    public static final String BUSI_TYPE_1 = "1";

    /**
     * 审核中
     */
    public static final String APPLY_STATUS_0 = "0";
    
    /**
     * 审核通过
     */
    public static final String APPLY_STATUS_1 = "1";
    
    /**
     * 审核不通过
     */
    public static final String APPLY_STATUS_2 = "2";
    
    /**
     * 当前有抢购活动
     */
    public static final String SPIKE_STATUS_1  ="1";
    /**
     * 没有秒杀活动
     */
    public static final String SPIKE_STATUS_0  ="0";
    /**
     * token 对应的用户的api的key
     */
    public static final String TOKEN_EXTRA_KEY_API = "token_extra_api";
    /**
     * apis的key
     */
    public static final String TOKEN_EXTRA_KEY_APIS = "token_extra_apis";
    
 
}
