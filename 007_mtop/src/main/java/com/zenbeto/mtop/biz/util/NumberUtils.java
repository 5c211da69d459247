/*
 * Parses optional numeric strings. Null, empty or whitespace-only input returns the given default,
 * and any other text is parsed as is. So " 5", or an out-of-range value such as "300" for a byte,
 * throws NumberFormatException.
 */
package com.zenbeto.mtop.biz.util;

import org.apache.commons.lang3.StringUtils;

public class NumberUtils {
    public static int convert(String str, int defaultVal) {
        if (StringUtils.isBlank(str)) {
            return defaultVal;
        }
        return Integer.parseInt(str);
    }

    public static long convertLong(String str, long defaultVal) {
        if (StringUtils.isBlank(str)) {
            return defaultVal;
        }
        return Long.parseLong(str);
    }

    public static byte convertByte(String str, byte defaultVal) {
        if (StringUtils.isBlank(str)) {
            return defaultVal;
        }
        return Byte.parseByte(str);
    }
}
