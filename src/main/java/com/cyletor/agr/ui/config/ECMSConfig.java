package com.cyletor.agr.ui.config;

/**
 * 资讯内容管理系统（CMS）的接口地址
 */
public class ECMSConfig {
    /** 栏目列表（参数 columnid、level） */
    public static String CONFIG_GET_COLUMN_LIST_URL = "http://ecms.example:8081/ecms/column/list";
    /** 栏目下的文章，分页（参数 columnid、page、pagesize） */
    public static String CONFIG_GET_NEWS_LIST_URL = "http://ecms.example:8081/ecms/news/list";
}
