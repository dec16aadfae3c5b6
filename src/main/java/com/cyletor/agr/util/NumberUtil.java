/*
 * Formats a numeric string for display and switches to units of ten thousand (万) once its
 * magnitude reaches 10000.
 */
package com.cyletor.agr.util;

/**
 * 大数值显示：一万及以上以“万”为单位
 */
public class NumberUtil {

    public static String getUnitProgression(String value) {
        try {
            double d = Double.parseDouble(value);
            // For example, "12345" gives 1.2345, which is formatted to "1.23万", and "-20000" gives
            // "-2万".
            if (Math.abs(d) >= 10000) {
                return Util.format(String.valueOf(d / 10000)) + "万";
            }
            return Util.format(value);
        } catch (NumberFormatException | NullPointerException e) {
            return value == null ? "" : value;
        }
    }
}
