/*
 * Fills beginDate and endDate in a caller's query map as "yyyy-MM-dd HH:mm:ss" strings from a near
 * code. Codes "1", "2" and "3" pass day offsets 0, -6 and -29 to DateHelper.getDayBegin, and
 * endDate is always the current time.
 */
package com.zenbeto.admin.util;

import com.zenbeto.phoenix.utils.DateHelper;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ConditionUtil {

	/**
	 * A null, empty or unknown code leaves par unchanged; otherwise put replaces any beginDate or
	 * endDate already in it.
	 */
	public static void addDateByNear(Map<String, Object> par,String near){
		if(StringUtils.isNotEmpty(near)){
			if("1".equals(near)){//近一天
				par.put("beginDate", 
						DateHelper.formatDate(DateHelper.getDayBegin(0),
							"yyyy-MM-dd HH:mm:ss"));
				par.put("endDate", DateHelper.formatDate(
						new Date(), "yyyy-MM-dd HH:mm:ss"));
			}else if("2".equals(near)){
				par.put("beginDate", 
						DateHelper.formatDate(DateHelper.getDayBegin(-6),
							"yyyy-MM-dd HH:mm:ss"));
				par.put("endDate", DateHelper.formatDate(
						new Date(), "yyyy-MM-dd HH:mm:ss"));
			}else if("3".equals(near)){
				par.put("beginDate", 
						DateHelper.formatDate(DateHelper.getDayBegin(-29),
							"yyyy-MM-dd HH:mm:ss"));
				par.put("endDate", DateHelper.formatDate(
						new Date(), "yyyy-MM-dd HH:mm:ss"));
			}
		}
	}
}
