/*
 * Holds relative request paths as public static final String literals, grouped by feature. Paths
 * start with several different segments, "api/", "assist/", "basic/", "plant/" and "oauth/", so a
 * moved or renamed path must keep its exact prefix. Every field is a compile-time constant, so
 * Java copies its value into each class that uses it, and changing one needs those classes
 * recompiled. No path begins with "/", so the base it is joined to must end with one.
 */
package com.cyletor.agr.http;

/**
 * 接口地址(相对路径),拼在 BASE_URL 或 "http://主机:端口/" 之后;以 "/" 结尾的后面还要拼上 id/sn
 */
public class UrlConstant {

    /*账号*/
    public static final String ACTION_LOGIN = "api/user/login";
    /**
     * The only "oauth/" path; with no "api/" segment it resolves directly under whatever base it
     * is joined to.
     */
    public static final String ACTION_AGR_TOKEN = "oauth/token";
    public static final String ACTION_GETVERIFICATIONCODE = "api/user/verificationCode";
    public static final String ACTION_REGISTER = "api/user/register";
    public static final String ACTION_RETRIEVEPASSWD = "api/user/retrievePassword";
    public static final String ACTION_EDITPASS = "api/user/editPassword";
    public static final String ACTION_EDITUSERINFO = "api/user/edit";
    public static final String ACTION_USERINFO = "api/user/info";
    public static final String ACTION_FARMMANAGER_USERINFO = "api/user/managerInfo";
    public static final String ACTION_LOGOUT = "api/user/logout";
    public static final String ACTION_POSTSUPPLYCONTACTLOG = "api/user/contactLog";
    public static final String ACTION_GETVISITORS = "api/visitor/list";
    public static final String ACTION_FINDUSERS = "api/visitor/findUsers";
    public static final String ACTION_BINDVISTORS = "api/visitor/bind";
    public static final String ACTION_GETVISITORLANDS = "api/visitor/lands";
    /**
     * The four problem paths share "api/problem/" and none takes a suffix.
     */
    public static final String ACTION_POSTPROBLEM = "api/problem/post";
    public static final String ACTION_CLOSEPROBLEM = "api/problem/close";
    public static final String ACTION_APPENDPROBLEM = "api/problem/append";
    public static final String ACTION_GETPROBLEMAPPENDS = "api/problem/appends";
    public static final String ACTION_GETNEWVERSION = "api/version/newest";

    /*农场、地块、作物*/
    public static final String ACTION_FARMINFO = "api/farm/info";
    public static final String ACTION_FARMLAND = "api/land/farmList";
    public static final String ACTION_GET_FARMERLAND = "api/land/farmerList";
    public static final String ACTION_DELGH = "api/land/delete";
    public static final String ACTION_GETGH = "api/land/get";
    public static final String ACTION_SAVEGH = "api/land/save";
    public static final String ACTION_POST_PLANT_LAND_INFO = "api/land/info";
    public static final String ACTION_GET_PLANT_GROW_BACK = "api/land/growBack";
    public static final String ACTION_GETDICITEMS = "api/dic/items";
    public static final String ACTION_GETCROSSES = "api/crop/crosses";
    /**
     * Ends in "/", so the value goes straight after it; e.g. ACTION_GET_CROPS + 7 gives
     * "api/crop/list/7".
     */
    public static final String ACTION_GET_CROPS = "api/crop/list/";
    public static final String ACTION_GET_PLANT = "api/plant/get/";
    /**
     * Unlike the get, delete and start paths around it, save has no trailing slash and takes no
     * suffix.
     */
    public static final String ACTION_POST_PLANT = "api/plant/save";
    public static final String ACTION_POST_DELETE_PLANT = "api/plant/delete/";
    public static final String ACTION_POST_START_PLANT = "api/plant/start/";
    /**
     * This group mixes prefixes: recommend, realtimeDevices, retrospect and plantHistory use
     * "assist/", while summaryData and plantLogs use "api/".
     */
    public static final String ACTION_GETRECOMMENDGHS = "assist/gh/recommend";
    public static final String ACTION_GETSUMMARYDATASOFGH = "api/gh/summaryData";
    public static final String ACTION_GETREALTIMEDEVICESOFGH = "assist/gh/realtimeDevices";
    public static final String ACTION_GETRETROSPECT = "assist/gh/retrospect";
    public static final String ACTION_GETPLANTHISTORYOFSO = "assist/so/plantHistory";
    public static final String ACTION_GETPLANTLOGLISTOFSO = "api/so/plantLogs";

    /*内容*/
    public static final String ACTION_GETTOPICS = "assist/topic/list";
    public static final String ACTION_GETVEDIOLIST = "assist/video/list";
    public static final String ACTION_SAVEVIDEO = "assist/video/save";
    public static final String ACTION_STSTOKEN = "api/oss/stsToken";
    public static final String ACTION_OSSUPLOAD = "api/oss/upload";

    /*农事*/
    public static final String ACTION_GETFARMERFARMINGPLANTLIST = "api/farming/managerPlanList";
    public static final String ACTION_GETFARMINGPLANTLIST = "api/farming/planList";
    public static final String ACTION_MYFARMING = "api/farming/my";
    public static final String ACTION_GETFARMERFARMINGLIST = "api/farming/managerRecordList";
    public static final String ACTION_GETFARMINGS = "api/farming/recordList";
    public static final String ACTION_ALLFARMINGS = "api/farming/all";
    public static final String ACTION_FARMUSERADDFARMING = "api/farming/add";
    /**
     * Kept in the farming group although its path is under "api/file/".
     */
    public static final String ACTION_SAVEIMG = "api/file/saveImg";
    public static final String ACTION_GETFARMSTAFF = "api/farming/staff";
    public static final String ACTION_GETFARMPROPERTIES = "api/farming/properties";

    /*种植日志、专家*/
    public static final String ACTION_FINDBASIC = "api/log/basic";
    public static final String ACTION_FINDGUIDANCE = "api/log/guidance";
    public static final String ACTION_FINDSCIENCE = "api/log/science";
    public static final String ACTION_POSTDAILYLOG = "api/log/daily";
    public static final String ACTION_FINDBYLOGID = "api/log/byLogId";
    public static final String ACTION_FINDBYUSERLOGID = "api/log/byUserLogId";
    /**
     * The only "assist/" path among the log and expert entries; the rest use "api/".
     */
    public static final String ACTION_GETFINDASCLOGREPLYPAGE = "assist/log/replyPage";
    public static final String ACTION_POSTEXPERTGUIDE = "api/expert/guide";
    public static final String ACTION_GETEXPERTLIST = "api/expert/list";
    public static final String ACTION_GETEXPERT = "api/expert/get";
    public static final String ACTION_GETSERVICEORDERLISTOFEXPERT = "api/order/ofExpert";
    public static final String ACTION_GETSERVICEORDERLISTOFUSER = "api/order/ofUser";

    /*行情*/
    public static final String ACTION_GETPROCITY = "api/price/proCity";
    public static final String ACTION_GETPRICELIST = "api/price/list";
    public static final String ACTION_GETPRICE = "api/price/get";
    public static final String ACTION_POSTPRICE = "api/price/post";
    public static final String ACTION_GETSUPPLYLIST = "api/supply/list";
    public static final String ACTION_POSTSUPPLY = "api/supply/post";

    /*报警规则、控制策略*/
    public static final String ACTION_GETALARMRULE = "api/alarmRule/get";
    public static final String ACTION_POSTALARMRULE = "api/alarmRule/post";
    public static final String ACTION_DELALARMRULE = "api/alarmRule/delete";
    public static final String ACTION_GETCTRLRULESOFGH = "api/ctrlRule/list";
    public static final String ACTION_SETCTRLRULESTATUS = "api/ctrlRule/status";
    public static final String ACTION_GETCOUNTUNREAD = "api/alarm/countUnread";
    public static final String ACTION_POSTCTRLRULE = "api/ctrlRule/post";

    /*监控*/
    public static final String ACTION_YSYTOKEN = "api/monitor/token";
    public static final String ACTION_MONITORS = "api/monitor/list";

    /*设备*/
    public static final String ACTION_POST_ADD_DEVICE = "api/device/add";
    /**
     * Trailing slash: the device value follows directly, e.g. appending "SN01" gives
     * "api/device/unbind/SN01".
     */
    public static final String ACTION_POST_UNBIND_DEVICE = "api/device/unbind/";
    public static final String ACTION_BASIC_GET_DEVICE_LIST = "basic/device/list";
    public static final String ACTION_PLANT_POST_LISTSECINDDEVICETYPE = "plant/device/secondTypes";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_LIST_PLOTID = "basic/device/listByPlot";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_NUMBER = "basic/device/number";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_ALL_NUMBER = "basic/device/allNumber";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_UPDATE = "basic/device/update";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_DTNS = "basic/device/typeNameBySn";
    /**
     * Every path from here through ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER ends in "/" and needs
     * a suffix; SHUTTER_LOCK right after does not.
     */
    public static final String ACTION_BASIC_POST_DEVICE_DATA = "basic/device/data/";
    public static final String ACTION_BASIC_GET_DEVICE_CONTROL_DATA = "basic/control/data/";
    public static final String ACTION_BASIC_GET_DEVICE_CONTROL_FACILITYING = "basic/control/facilitying/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL = "basic/control/act/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_TAKEPHOTO = "basic/control/takePhoto/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_CONFIGDATA = "basic/control/config/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_PENSTOC = "basic/control/penstoc/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_ATOMIZE = "basic/control/atomize/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_GMC = "basic/control/gmc/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER = "basic/control/shutter/";
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_SHUTTER_LOCK = "basic/control/shutterLock";
    /**
     * Both batch paths end in "/" and take a suffix, though one is under "plant/" and the other
     * under "basic/".
     */
    public static final String ACTION_PLANT_POST_CONTROL_BATCH = "plant/control/batch/";
    public static final String ACTION_BASIC_POST_CONTROL_BATCH_ATOMIZE = "basic/control/batchAtomize/";
    /**
     * The history, plantLogs, environment and solution paths end without "/" and take no suffix.
     */
    public static final String ACTION_BASIC_POST_DEVICE_CONTROL_HISTORY = "basic/control/history";
    public static final String ACTION_PLANT_POST_CONTROLPLANT = "plant/control/plantLogs";
    public static final String ACTION_PLANT_POST_ENVIRONMENT = "plant/environment";
    public static final String ACTION_PLANT_POST_STANDARD_SONLUTION = "plant/standard/solution";

    /*农场报警*/
    public static final String ACTION_BASIC_POST_FARM_TODAYEVENTS_LISTALRMSDATA = "basic/farm/alarms";
    /**
     * Get and delete take a suffix after their "/"; insert and update below do not.
     */
    public static final String ACTION_BASIC_GET_FARM_ALARMSTRATEGY = "basic/farm/alarmStrategy/get/";
    public static final String ACTION_BASIC_GET_FARM_ALARMSTRATEGY_DELETE = "basic/farm/alarmStrategy/delete/";
    public static final String ACTION_BASIC_POST_FARM_ALARMSTRATEGY_INSERT = "basic/farm/alarmStrategy/insert";
    public static final String ACTION_BASIC_POST_FARM_ALARMSTRATEGY_UPDATE = "basic/farm/alarmStrategy/update";
    public static final String ACTION_BASIC_POST_FARM_ALARMS_READ = "basic/farm/alarms/read";
    /**
     * The ignored-device paths sit under alarmStrategy but, unlike get and delete, take no suffix.
     */
    public static final String ACTION_GETIGNOREDEVICES = "basic/farm/alarmStrategy/ignoredDevices";
    public static final String ACTION_SETIGNOREDEVICE = "basic/farm/alarmStrategy/ignoreDevice";
}
