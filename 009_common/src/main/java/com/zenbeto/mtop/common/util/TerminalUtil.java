package com.zenbeto.mtop.common.util;

import org.apache.commons.lang3.StringUtils;

public class TerminalUtil {

	// the terminal is the part of the ttid after the first '@'
	public static String getTerminalByTTID(String ttid) {
		if(StringUtils.isBlank(ttid)){
			return "unknown";
		}
		int index;
		if((index= ttid.indexOf('@'))==-1){
			return "unknown";
		}
		// "ycb@wap" gives "wap"; a trailing '@' gives an empty string.
		return ttid.substring(index+1);
	}
}
