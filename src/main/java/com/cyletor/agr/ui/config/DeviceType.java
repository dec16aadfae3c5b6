/*
 * Maps numeric device type codes to device families and list icons, and maps reading and alarm
 * code strings to display labels and units. Each is* predicate compares a type code against one or
 * more numeric codes, and getTypeImg runs them in a fixed order to pick a drawable, falling back
 * to an unknown-device icon. getDevice and getAlarm take a code string and return a new
 * two-element array of label and unit, both empty when the code is null-like or unmatched. The
 * type codes are non-final static ints, so the predicates read whatever values they hold at call
 * time.
 */
package com.cyletor.agr.ui.config;

import com.cyletor.agr.R;
import com.cyletor.agr.util.MyTextUtils;

public class DeviceType {
    //typeCode
    public static int soil_th = 4;//地温地湿
    /**
     * Several codes share one family in the is* predicates below: for example, 4, 68, 84 and 132
     * all count as soil temperature and humidity, and 1, 65, 69, 81 and 129 all count as air
     * temperature and humidity.
     */
    public static int ec = 87;//EC
    public static int ph = 9;//PH
    public static int illumination = 3;//光照
    public static int co2 = 6;//CO2
    public static int co = 5;//CO
    public static int smoke = 8;//烟雾
    public static int humidity_temperature = 1;//大气温湿
    /**
     * Same value, 242, as sgweatherstation further down, so both isWeather and isSgweatherstation
     * accept it.
     */
    public static int weather = 242;//气象站
    public static int lamp = 99;
    public static int sgdiametersensor = 243;//果径
    /**
     * String type names, unlike the int codes; no predicate in this class reads them.
     */
    public static String gprs_universal_controller = "gprs_universal_controller";
    public static String exhaust = "exhaust";
    public static int co_1 = 85;//CO
    public static int illumination_1 = 83;//光照
    public static int co2_1 = 86;//CO2
    public static int smoke_1 = 88;//烟雾
    public static int soil_th_1 = 68;//地温地湿集锦
    public static int soil_th_2 = 84;//地温地湿
    public static int soil_th_3 = 132;//地温地湿
    public static int humidity_temperature_1 = 65;//大气地温地湿
    public static int humidity_temperature_2 = 69;//大气地温地湿
    public static int humidity_temperature_3 = 81;//大气地温地湿
    public static int aio = 97;//aio多功能控制器
    public static int ph_1 = 89;//ph集锦
    public static int camera_1 = 49;//摄像头
    public static int rainfall = 82;//雨量
    public static int humidity_temperature_4 = 129;//大气温湿

    /**
     * None of smartgate, erelay, erelay2, relaybox, Led, allinone, allinone_1 or sgwayrouter is
     * tested by any predicate here, so getTypeImg gives each of them the unknown-device icon.
     */
    public static int smartgate = 240;//智慧网关
    public static int erelay = 32;//双继电器
    public static int erelay2 = 33;//三继电器
    public static int relaybox = 37;//继电器合集
    public static int Led = 39;//Led
    public static int allinone = 66;//六合一
    public static int allinone_1 = 90;//六合一
    public static int shutter = 98;//卷帘机
    public static int water_valve = 100;//灌溉阀
    public static int ventilation = 96;//双继电器风机
    public static int ventilation_2 = 105;//双继电器风机2
    public static int camera = 48;//摄像头1
    public static int sgwayrouter = 241;//路由器
    public static int sgweatherstation = 242;//气象站

    /**
     * True for either fan code, 96 or 105; any other value, including 0, gives false.
     */
    public static boolean isVentilation(int typeCode) {
        if (typeCode == ventilation || ventilation_2 == typeCode) {
            return true;
        }
        return false;
    }

    /**
     * Accepts the five air temperature and humidity codes 1, 65, 69, 81 and 129; getTypeImg gives
     * these the same icon as the soil codes.
     */
    public static boolean isHumidityTemperature(int typeCode) {
        if (typeCode == humidity_temperature || typeCode == humidity_temperature_1 || typeCode == humidity_temperature_2 || typeCode == humidity_temperature_3 || typeCode == humidity_temperature_4) {
            return true;
        }
        return false;
    }

    public static boolean isSoilTh(int typeCode) {
        if (typeCode == soil_th || typeCode == soil_th_1 || typeCode == soil_th_2 || typeCode == soil_th_3) {
            return true;
        }
        return false;
    }

    public static boolean isLux(int typeCode) {
        if (typeCode == illumination || typeCode == illumination_1) {
            return true;
        }
        return false;
    }

    public static boolean isEc(int typeCode) {
        return typeCode == ec;
    }

    public static boolean isPh(int typeCode) {
        return typeCode == ph || typeCode == ph_1;
    }

    public static boolean isCo(int typeCode) {
        return typeCode == co || typeCode == co_1;
    }

    public static boolean isCo2(int typeCode) {
        return typeCode == co2 || typeCode == co2_1;
    }

    public static boolean isWeather(int typeCode) {
        return typeCode == weather;
    }

    public static boolean isSmoke(int typeCode) {
        return typeCode == smoke || typeCode == smoke_1;
    }

    /**
     * Camera codes 48 and 49 both map to the camera icon.
     */
    public static boolean isCamera(int typeCode) {
        return typeCode == camera || typeCode == camera_1;
    }

    public static boolean isSgweatherstation(int typeCode) {
        return typeCode == sgweatherstation;
    }

    public static boolean isSgdiametersensor(int typeCode) {
        return typeCode == sgdiametersensor;
    }

    public static boolean isLamp(int typeCode) {
        return typeCode == lamp;
    }

    public static boolean isAio(int typeCode) {
        return typeCode == aio;
    }

    public static boolean isShutter(int typeCode) {
        return typeCode == shutter;
    }

    public static boolean isWaterValve(int typeCode) {
        return typeCode == water_valve;
    }

    public static boolean isRainfall(int typeCode) {
        return typeCode == rainfall;
    }

    /**
     * Returns the icon of the first predicate that matches, checking in the order written, so a
     * code accepted by two predicates gets the earlier icon. For 242, isWeather is reached before
     * isSgweatherstation, so it yields device_weather, and device_sgweat is reached only for 243.
     * An unmatched code such as 32 (erelay) falls through to device_unknown.
     */
    public static int getTypeImg(int typeCode) {
        if (isHumidityTemperature(typeCode) || isSoilTh(typeCode)) {
            return R.drawable.device_tem_hum;
        }
        if (isLux(typeCode)) {
            return R.drawable.device_illumination;
        }
        if (isEc(typeCode)) {
            return R.drawable.device_ec;
        }
        if (isPh(typeCode)) {
            return R.drawable.device_ph;
        }
        if (isCo2(typeCode)) {
            return R.drawable.device_co2;
        }
        if (isCo(typeCode)) {
            return R.drawable.device_co;
        }
        if (isSmoke(typeCode)) {
            return R.drawable.device_smoke;
        }
        // Fan codes 96 and 105 share one icon.
        if (isVentilation(typeCode)) {
            return R.drawable.device_ventilation;
        }
        if (isCamera(typeCode)) {
            return R.drawable.device_camera;
        }
        if (isWeather(typeCode)) {
            return R.drawable.device_weather;
        }
        if (isSgweatherstation(typeCode) || isSgdiametersensor(typeCode)) {
            return R.drawable.device_sgweat;
        }
        // Shutter 98 and water valve 100 share one icon.
        if (isShutter(typeCode) || isWaterValve(typeCode)) {
            return R.drawable.device_shutter;
        }
        if (isLamp(typeCode)) {
            return R.drawable.device_lamp;
        }
        if (isAio(typeCode)) {
            return R.drawable.device_aio;
        }
        if (isRainfall(typeCode)) {
            return R.drawable.device_rainfall;
        }
        // Reached for any code that no predicate above accepts, including 0 and negative values.
        return R.drawable.device_unknown;
    }

    /**
     * These category strings are separate from the numeric type codes; nothing in this class maps
     * one to the other.
     */
    public static final String CATEGORY_CAMERA = "CAMERA";//摄像头
    public static final String CATEGORY_SENSOR = "SENSOR";//传感器
    public static final String CATEGORY_RELAY = "RELAY";//继电器
    public static final String CATEGORY_GATEWAY = "GATEWAY";//网关


    /**
     * getDevice compares codes against these fields with equals, so a match must be exact and is
     * case-sensitive.
     */
    public static String AIRAMMONIA = "AIRAMMONIA";
    public static String AIRCO = "AIRCO";
    public static String AIRCO2 = "AIRCO2";
    public static String AIRHUMIDITY = "AIRHUMIDITY";
    public static String AIRLUX = "AIRLUX";
    public static String AIRPRESSURE = "AIRPRESSURE";
    public static String AIRSMOKE = "AIRSMOKE";
    public static String AIRTEMPRATURE = "AIRTEMPRATURE";
    public static String BUGSCOUNT = "BUGSCOUNT";
    public static String BUGSPIC = "BUGSPIC";
    public static String CURRENT = "CURRENT";//电流值
    public static String DEVCHARGE = "DEVCHARGE";//电量值
    public static String DEWPOINT = "DEWPOINT";//露点
    public static String DOORSTATUS = "DOORSTATUS";//门控状态
    public static String EVAPORATION = "EVAPORATION";//蒸发量
    public static String FRUITDIAMETER = "FRUITDIAMETER";//果径
    public static String LATITUDE = "LATITUDE";//纬度
    public static String LONGITUDE = "LONGITUDE";//经度
    public static String MAINSWITCH = "MAINSWITCH";//主控电源状态
    public static String PAR = "PAR";//光合辐射
    public static String PM2D5 = "PM2D5";
    public static String PRECIPITATION = "PRECIPITATION";//当日雨量
    public static String RAINFALL = "RAINFALL";//雨量
    public static String SOLARRADIATION = "SOLARRADIATION";
    public static String SOILMOISTURE = "SOILMOISTURE";//土壤水分
    public static String SOILSALTCONTENT = "SOILSALTCONTENT";//土壤盐分
    public static String SOILEC = "SOILEC";//EC值
    public static String SOILHUMIDITY = "SOILHUMIDITY";
    public static String SOILPH = "SOILPH";
    public static String SOILTEMPRATURE = "SOILTEMPRATURE";
    public static String SUBSWITCH = "SUBSWITCH";//分支电源状态
    public static String TWYER = "TWYER";
    public static String VOLTAGE = "VOLTAGE";//电压值
    public static String WINDDIRECTION = "WINDDIRECTION";
    public static String WINDSPEED = "WINDSPEED";


    /**
     * Builds the display pair for a reading code: index 0 is the label and index 1 the unit
     * suffix. The chain compares the code against each field in turn and stops at the first equal
     * one. Every unit except wind direction's starts with a space so it can be appended straight
     * after a value; for example, 25 plus " ℃" reads "25 ℃". Readings without a unit get a single
     * space.
     */
    public static String[] getDevice(String code) {
        // A new array is created on each call, so callers may change it without affecting later
        // results; for null-like or unknown codes it is returned as {"", ""}.
        String[] data = {"", ""};
        // MyTextUtils.isNull decides what counts as missing, and such codes skip every comparison.
        if (MyTextUtils.isNull(code)) {
            return data;
        } else if (AIRTEMPRATURE.equals(code)) {
            data[0] = "空气温度";
            data[1] = " ℃";
        } else if (AIRHUMIDITY.equals(code)) {
            data[0] = "空气湿度";
            data[1] = " RH%";
        } else if (TWYER.equals(code)) {
            data[0] = "风口大小";
            data[1] = " ";
        } else if (AIRLUX.equals(code)) {
            data[0] = "光照";
            data[1] = " LUX";
        } else if (AIRCO2.equals(code)) {
            data[0] = "二氧化碳";
            data[1] = " PPM";
        } else if (AIRCO.equals(code)) {
            data[0] = "一氧化碳";
            data[1] = " PPM";
        } else if (AIRSMOKE.equals(code)) {
            data[0] = "烟雾";
            data[1] = " PPM";
        } else if (SOILTEMPRATURE.equals(code)) {
            data[0] = "土壤温度";
            data[1] = " ℃";
        } else if (SOILHUMIDITY.equals(code)) {
            data[0] = "土壤湿度";
            data[1] = " RH%";
        } else if (SOILPH.equals(code)) {
            data[0] = "PH值";
            data[1] = " ";
        } else if (SOILEC.equals(code)) {
            data[0] = "EC值";
            data[1] = " mS/cm";
        } else if (DEVCHARGE.equals(code)) {
            data[0] = "电量";
            data[1] = " %";
        } else if (AIRAMMONIA.equals(code)) {
            data[0] = "氨气";
            data[1] = " PPM";
        } else if (SOILMOISTURE.equals(code)) {
            data[0] = "土壤水分";
            data[1] = " %";
        } else if (SOILSALTCONTENT.equals(code)) {
            data[0] = "土壤盐分";
            data[1] = " ms/cm";
        } else if (RAINFALL.equals(code)) {
            data[0] = "雨量";
            data[1] = " mm/min";
        } else if (PRECIPITATION.equals(code)) {
            data[0] = "当日雨量";
            data[1] = " mm";
        } else if (AIRPRESSURE.equals(code)) {
            data[0] = "气压";
            data[1] = " Kpa";
        } else if (WINDSPEED.equals(code)) {
            data[0] = "风速";
            data[1] = " m/s";
        } else if (WINDDIRECTION.equals(code)) {
            data[0] = "风向";
            data[1] = "风";
        } else if (DEWPOINT.equals(code)) {
            data[0] = "露点";
            data[1] = " ℃";
        } else if (EVAPORATION.equals(code)) {
            data[0] = "蒸发量";
            data[1] = " mm";
        } else if (PAR.equals(code)) {
            data[0] = "光合辐射";
            data[1] = " umol";
        } else if (PM2D5.equals(code)) {
            data[0] = "PM2D5";
            data[1] = " ppm";
        } else if (SOLARRADIATION.equals(code)) {
            data[0] = "总辐射";
            data[1] = " w/㎡";
        } else if (BUGSCOUNT.equals(code)) {
            data[0] = "落虫数";
            data[1] = " 个";
        } else if (BUGSPIC.equals(code)) {
            data[0] = "测虫图片";
            data[1] = " ";
        } else if (LATITUDE.equals(code)) {
            data[0] = "纬度";
            data[1] = " ";
        } else if (LONGITUDE.equals(code)) {
            data[0] = "经度";
            data[1] = " ";
        } else if (FRUITDIAMETER.equals(code)) {
            data[0] = "果径";
            data[1] = " mm";
        } else if (MAINSWITCH.equals(code)) {
            data[0] = "主控电源状态";
            data[1] = " ";
        } else if (SUBSWITCH.equals(code)) {
            data[0] = "分支电源状态";
            data[1] = " ";
        } else if (CURRENT.equals(code)) {
            data[0] = "电流值";
            data[1] = " A";
        } else if (VOLTAGE.equals(code)) {
            data[0] = "电压值";
            data[1] = " V";
        } else if (DOORSTATUS.equals(code)) {
            data[0] = "门控状态";
            data[1] = " ";
        }
        return data;
    }

    public static final String ALARM = "alarm";
    /**
     * Follows the same pattern as getDevice, but for alarm codes: it returns a new {label, unit}
     * pair, both empty for null-like or unknown codes. The codes tested are string literals with
     * the same values as the NOCAM to HHUM fields below, so changing one of those fields does not
     * change what this method matches.
     */
    public static String[] getAlarm(String code) {
        String[] data = {"", ""};
        if (MyTextUtils.isNull(code)) {
            return data;
        } else if ("ovld".equals(code)) {
            data[0] = "过载";
            data[1] = " mA";
        } else if ("udvl".equals(code)) {
            data[0] = "欠压";
            data[1] = " ";
        } else if ("udcr".equals(code)) {
            data[0] = "欠流";
            data[1] = " ";
        } else if ("shrt".equals(code)) {
            data[0] = "短路";
            data[1] = " ";
        } else if ("nocam".equals(code)) {
            data[0] = "无摄像头";
            data[1] = " ";
        } else if ("notsn".equals(code)) {
            data[0] = "无传感器";
            data[1] = " ";
        } else if ("htmp".equals(code)) {
            data[0] = "高温报警";
            data[1] = " ℃";
        } else if ("hhum".equals(code)) {
            data[0] = "高湿报警";
            data[1] = " %(rh)";
        }
        return data;
    }

    /**
     * Each of these alarm codes equals one of the literals tested in getAlarm.
     */
    public static final String NOCAM = "nocam"; //无法连接到摄像头
    public static final String OVLD = "ovld"; //过载
    public static final String SHRT = "shrt"; //短路
    public static final String UDVL = "udvl"; //欠压
    public static final String UDCR = "udcr"; //欠流
    public static final String NOTSN = "notsn"; //无法连接到传感器
    public static final String HTMP = "htmp"; //高温报警
    public static final String HHUM = "hhum"; //高湿报警
}
