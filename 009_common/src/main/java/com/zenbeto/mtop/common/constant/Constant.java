/*
 * String codes for a date-range search filter: today, yesterday, and the last week.
 */
package com.zenbeto.mtop.common.constant;

public class Constant {

    public static final String SEARCH_DATE_TYPE_1 = "1"; // 今天
    public static final String SEARCH_DATE_TYPE_2 = "2"; // 昨天
    public static final String SEARCH_DATE_TYPE_3 = "3"; // 近一周
  
}
