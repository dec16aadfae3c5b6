package com.cyletor.agr.baiduAI;

/**
 * 百度 AI 图像识别。替身：百度 AI 服务无法获得，不发请求，识别结果为“识别服务不可用”。
 */
public class ImageRec {

    /** 植物识别 */
    public static String botanyUrl = "plant";
    /** 动物识别 */
    public static String zoologyUrl = "animal";

    /** 识别 path 处的图片，返回识别出的名称 */
    public static String plant(String url, String path) {
        return "识别服务不可用";
    }
}
