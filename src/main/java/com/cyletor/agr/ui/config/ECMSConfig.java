package com.cyletor.agr.ui.config;

/**
 * 资讯内容管理系统（CMS）的接口地址
 */
public class ECMSConfig {
    /** 栏目列表（参数 columnid、level） */
    public static String CONFIG_GET_COLUMN_LIST_URL = "http://api.example:8081/ecms/column/list";
}
