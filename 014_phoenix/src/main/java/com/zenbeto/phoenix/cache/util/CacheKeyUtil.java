/*
 * Builds cache keys by joining their parts with ":".
 */
package com.zenbeto.phoenix.cache.util;

public class CacheKeyUtil {

    public static final String SEPARATOR = ":";

    /**
     * 以 ":" 连接各部分, 如 key("mat", token) 为 "mat:token"
     */
    public static String key(String... parts) {
        // Parts that hold ":" blur the boundaries: key("a:b", "c") equals key("a", "b:c").
        return String.join(SEPARATOR, parts);
    }
}
