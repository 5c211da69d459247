/*
 * Classifies a ttid by case-sensitive substring tests; the iPhone and Android checks reject
 * anything isH5 accepts, while the wap and WeChat checks stand alone, so "ycb@wechat" passes both
 * isH5 and isWechat.
 */
package com.zenbeto.mtop.common.util;

import org.apache.commons.lang3.StringUtils;

/**
 * ttid检查工具类
 */
public class PlatformTtidCheckUtil {
	
	public static boolean isH5(String ttid){
		// Null or blank input gives false; a marker may sit anywhere in the string.
		if((StringUtils.isNotBlank(ttid)) &&(ttid.indexOf("ycb@wechat") != -1 || ttid.indexOf("admin@pc") != -1 
				|| ttid.indexOf("home@wireless") != -1 || ttid.indexOf("ycb@wap") != -1 )){
			return true;
		}
		return false;
	}
	
	
	public static boolean isIphoneAPP(String ttid){
		// An "@iphone" ttid that also holds an H5 marker counts as H5, not as an app.
		if(StringUtils.isNotBlank(ttid) && !isH5(ttid) && (ttid.indexOf("@iphone") != -1)){
			return true;
		}
		return false;
	}
	
	public static boolean isAndroidAPP(String ttid){
		if(StringUtils.isNotBlank(ttid) && !isH5(ttid) && (ttid.indexOf("@android") != -1)){
			return true;
		}
		return false;
	}
	
	public static boolean isH5Wap(String ttid){
		if((StringUtils.isNotBlank(ttid) && ttid.indexOf("@h5wap") != -1)){
			return true;
		}
		return false;
	}

	public static boolean isWechat(String ttid){
		if((StringUtils.isNotBlank(ttid) && ttid.indexOf("@wechat") != -1)){
			return true;
		}
		return false;
	}
	
	
}
