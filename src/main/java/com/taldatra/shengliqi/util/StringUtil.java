/*
 * Provides null-safe string checks. isPhoneNumberValid must match the whole string, so spaces, a
 * +86 prefix or a twelfth digit all fail.
 */
package com.taldatra.shengliqi.util;

import java.util.regex.Pattern;

/**
 * 字符串判断
 */
public class StringUtil {

    /**
     * 大陆手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmpty(String str) {
        // A string of only spaces is not empty here.
        return str == null || str.length() == 0;
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return phoneNumber != null && PHONE.matcher(phoneNumber).matches();
    }
}
