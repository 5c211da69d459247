/*
 * Builds numeric codes of a chosen length from one shared SecureRandom.
 */
package com.zenbeto.phoenix.utils;

import java.security.SecureRandom;

public class RandomUtil {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * n 位随机数字 (可以 0 开头)
     */
    public static String createRandomNum(int n) {
        // n = 0 gives "". A negative n throws NegativeArraySizeException here.
        StringBuilder sb = new StringBuilder(n);
        for (int i = 0; i < n; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
