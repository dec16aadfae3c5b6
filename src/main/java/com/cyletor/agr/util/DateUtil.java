/*
 * Formats and computes dates as strings, building a new SimpleDateFormat with Locale.CHINA on each
 * call so no formatter instance is shared. All values use the device's default time zone. Methods
 * that parse fall back to returning their input, or false, rather than throwing.
 */
package com.cyletor.agr.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与计算
 */
public class DateUtil {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd */
    public static String getDate(Date date) {
        return format(date, "yyyy-MM-dd");
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String getTime(Date date) {
        return format(date, "yyyy-MM-dd HH:mm:ss");
    }

    /** yyyy-MM-dd HH:mm */
    public static String getDateLong(Date date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    public static String getHour(Date date) {
        return format(date, "HH");
    }

    public static String getMinute(Date date) {
        return format(date, "mm");
    }

    /** 毫秒时间戳 → yyyy/MM/dd HH:mm */
    public static String getLongToStringTime(long time) {
        // In a UTC+8 time zone, 0 gives "1970/01/01 08:00".
        return format(new Date(time), "yyyy/MM/dd HH:mm");
    }

    /** yyyy-MM-dd 的下一天 */
    public static String getNextDay(String day) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day));
            // Calendar arithmetic rolls over months and years, so the last day of a month gives
            // the first of the next.
            c.add(Calendar.DAY_OF_MONTH, 1);
            return getDate(c.getTime());
        } catch (ParseException e) {
            // Input that does not parse is returned as given.
            return day;
        }
    }

    /** 本周一和周日 */
    public static String[] getweek() {
        Calendar c = Calendar.getInstance();
        // With Monday as the first day, setting DAY_OF_WEEK to Monday picks this week's Monday. On
        // a Sunday that is six days earlier, not the next day.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String begin = getDate(c.getTime());
        // Six days after Monday is the Sunday that ends the same week.
        c.add(Calendar.DAY_OF_MONTH, 6);
        return new String[]{begin, getDate(c.getTime())};
    }

    /** 所在月的第一天和最后一天 */
    public static String[] getSupportBeginEndDayofMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.DAY_OF_MONTH, 1);
        String begin = getDate(c.getTime());
        // getActualMaximum gives 28 to 31 depending on month and leap year, so a leap February
        // ends on the 29th.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new String[]{begin, getDate(c.getTime())};
    }

    /** 服务器时间（ISO 8601，无时区按本地；或 yyyy-MM-dd HH:mm:ss）→ 本地 yyyy-MM-dd HH:mm:ss */
    public static String getStandardCN(String time) {
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss"};
        // Prepares offsets for the Z patterns: a trailing Z becomes +0000, and "+08:00" becomes
        // "+0800".
        String t = time.replace("Z", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        // The order matters because parse does not need to consume the whole string. A plain
        // seconds pattern tried first would accept an input with an offset and ignore it, so the
        // offset patterns come first.
        for (String pattern : patterns) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
            try {
                return getTime(sdf.parse(t));
            } catch (ParseException ignored) {
            }
        }
        // No pattern matched, so the input is returned unchanged.
        return time;
    }

    /** 秒数 → HH:mm */
    public static String secToTime(int time) {
        // Hours do not wrap at 24 and leftover seconds are dropped: 3725 gives "01:02", and 90000
        // gives "25:00".
        return String.format(Locale.CHINA, "%02d:%02d", time / 3600, time % 3600 / 60);
    }

    /** 结束时间不早于开始时间（yyyy-MM-dd HH:mm:ss）时为 true */
    public static boolean timeCompare1(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            // Equal times give true, since only a strictly earlier end fails. Unparseable input
            // gives false.
            return !sdf.parse(endTime).before(sdf.parse(startTime));
        } catch (ParseException e) {
            return false;
        }
    }
}
