/*
 * Hashes a password with a random salt and repeated SHA-1, and returns the salt and the hash
 * together as one hex string, so a checker can take the salt from the first 16 characters.
 */
package com.zenbeto.phoenix.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.apache.commons.lang3.StringUtils;

public class EncodeUtil {

    private static final int SALT_SIZE = 8;
    private static final int HASH_ITERATIONS = 1024;

    /**
     * 生成安全的密码: 8 字节随机盐, 对 盐+密码 做 1024 次 SHA-1,
     * 结果为 hex(盐) + hex(散列), 共 56 位. 空密码原样返回.
     */
    public static String entryptPassword(String plainPassword) {
        if (StringUtils.isEmpty(plainPassword)) {
            return plainPassword;
        }
        byte[] salt = new byte[SALT_SIZE];
        new SecureRandom().nextBytes(salt);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(salt);
            byte[] hash = digest.digest(plainPassword.getBytes(StandardCharsets.UTF_8));
            // The first digest already covers the salt and the password, so this loop runs 1023
            // more times, for 1024 in total.
            for (int i = 1; i < HASH_ITERATIONS; i++) {
                hash = digest.digest(hash);
            }
            return hex(salt) + hex(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        // The width is twice the byte count, so leading zero bytes keep their digits: {0x00, 0x0F}
        // gives "000f", not "f".
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }
}
