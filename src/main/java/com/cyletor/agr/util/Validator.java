/*
 * Checks a phone number: a 1, then a digit from 3 to 9, then nine more digits, for 11 digits in
 * all.
 */
package com.cyletor.agr.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {

    /** 中国大陆手机号：1 开头的 11 位数字 */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }
}
