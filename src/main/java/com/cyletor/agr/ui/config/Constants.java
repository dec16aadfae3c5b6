/*
 * Holds the app's shared string and integer codes: control modes, operation results, strategy
 * types, relay actions, online status, motor directions, calibration switches, planting categories
 * and the command names for each kind of device setting. Every member is a public static final
 * constant that other classes read directly; nothing here holds state or runs logic.
 */
package com.cyletor.agr.ui.config;

public class Constants {
    public static final String CCP_TOKEN = "YOUR_CCP_TOKEN";//系统后台使用令牌
    public static final String CCP_TOKEN_NOW = "YOUR_CCP_TOKEN_NOW";//系统后台使用令牌
    /**
     * Mode codes are strings: automatic is "12" and manual "11", so an int 11 or 12 will not equal
     * them.
     */
    public static final String AUTO_CONTROL = "12";//自动控制
    public static final String HAND_CONTROL = "11";//手动控制

    /**
     * 0 means success and 1 failure.
     */
    public static final int RESULT_SUCCESS = 0;//操作成功
    public static final int RESULT_FAILED = 1;//操作失败

    public static final String STRATEGYTYPE_DEFAULT = "default";
    public static final String STRATEGYTYPE_CUSTOM = "customer";
    public static final String STRATEGYTYPE_TEMP = "temp";

    /**
     * Relay actions run from 0 to 2, and stop is 0, so an int field left at its default value
     * reads as stop.
     */
    public static final int ACTION_RELAY_STOP = 0;
    public static final int ACTION_RELAY_OPEN = 1;
    public static final int ACTION_RELAY_CLOSE = 2;

    /**
     * Online is 0 and offline 1, so an int field left at its default of 0 reads as online.
     */
    public static final int STATUS_ONLINE = 0;//在线
    public static final int STATUS_OFFLINE = 1;//离线

    public static final String ACTION_FORWARD = "forward";//前进
    public static final String ACTION_BACK = "back";//后退
    public static final String ACTION_STOP = "stop";//停

    /**
     * Calibration switches are two-character strings, which keeps the leading zero that an int
     * would drop.
     */
    public static final String ACTION_CALLBRATION_ON = "00";//零点矫正开
    public static final String ACTION_CALLBRATION_OFF = "01";//零点矫正关

    public static final String UNDEFINED = "undefined";

    public static final String ERELAY_STATUS_ONE = "1";//路数1状态
    public static final String ERELAY_STATUS_TOW = "2";//路数2状态
    public static final String ERELAY_STATUS_ZERO = "0";//路数0状态

    public static final String SOIL = "SOIL";//土壤种植
    public static final String CULTIVATION = "CULTIVATION";//无土种植
    public static final String ENVIRONMENTAL = "ENVIRONMENTAL";//环境
    public static final String NUTRITION = "NUTRITION";//营养液
    public static final String PLANTPROTECTION = "PLANTPROTECTION";//植物保护
    public static final String SEEDLING = "SEEDLING";//育苗管理

    //action
    public static final String CMD_ERELAY2_CONFIG = "set_eralay2_config";
    /**
     * Mode-setting actions (ACTION_*) sit beside the switch and config commands (CMD_*) for the
     * same device families.
     */
    public static final String ACTION_RELAY2_AUTO = "ventilationone12config";//双继电器风机设置（模式）
    public static final String CMD_ERELAY_SWITCH = "set_eralay_switch";//双继电器风机设置
    public static final String CMD_NGERALAY_SWITCH = "set_ngeralay_switch";//双继电器灌溉设置
    public static final String CMD_CONTROL_RELAY_BOX = "set_relay_switch";//增氧机、循环泵设置
    public static final String CMD_SINGLE_CONFIG = "control_status";//阀门、卷帘机设置（手动/自动）
    public static final String CMD_SINGLE_SWITCH = "control_config";//阀门、卷帘机设置
    public static final String CMD_ERELAY2_SWITCH = "set_eralay2_switch";//三继电器风机设置
    public static final String CMD_SINGLEMODE_CONFIG = "control_mode";//阀门、卷帘机设置（模式）
    public static final String ACTION_RELAY_AUTO = "setwatervalveconfig";//灌溉设置（模式）
}
