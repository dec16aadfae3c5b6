/*
 * Maps planting-guidance management type codes to their position and Chinese name, and maps
 * numeric growth states to a one-character label.
 */
package com.cyletor.agr.util;

/**
 * 种植指导的管理类型与长势
 */
public class PlantingTypeUtil {

    /**
     * TYPES and NAMES are parallel arrays. A code's index is also its returned number and selects
     * its name, so both arrays must keep the same order and length.
     */
    private static final String[] TYPES = {"CULTIVATION", "ENVIRONMENTAL", "NUTRITION", "PLANTPROTECTION", "SEEDLING", "SOIL"};
    private static final String[] NAMES = {"栽培管理", "环境管理", "营养管理", "植保管理", "育苗管理", "土壤管理"};

    /** 类型 → {序号, 名称}；未知类型为 {"-1", 原值} */
    public static String[] getCodeStr(String type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(type)) {
                return new String[]{String.valueOf(i), NAMES[i]};
            }
        }
        // A null type maps to an empty name rather than to null.
        return new String[]{"-1", type == null ? "" : type};
    }

    /** 长势：1 好，2 中，3 差 */
    public static String getGrowState(int state) {
        switch (state) {
            case 1:
                return "好";
            case 2:
                return "中";
            case 3:
                return "差";
            default:
                return "";
        }
    }
}
