/*
 * Hashes a string with MD5 through Spring's DigestUtils. A null input throws NullPointerException.
 */
package com.zenbeto.phoenix.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

public class MD5Util {

    /**
     * UTF-8 字节的 md5, 32 位小写十六进制
     */
    public static String md5Encode(String str) {
        return DigestUtils.md5DigestAsHex(str.getBytes(StandardCharsets.UTF_8));
    }
}
