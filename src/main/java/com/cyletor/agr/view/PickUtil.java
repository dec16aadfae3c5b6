/*
 * Static helpers that show platform pickers and report the result through the picker library's
 * listener interfaces. Date choices go through pickDate, which fills a Calendar and either reports
 * it or passes the same Calendar on to pickTime. pickTime sets the hour and minute, zeroes the
 * seconds and reports the result. Only the list picker reports an index instead of a date.
 */
package com.cyletor.agr.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期/时间/单项选择，用系统的 DatePickerDialog、TimePickerDialog 和列表对话框实现。
 */
public class PickUtil {

    /**
     * Tried in order from the longest pattern to the shortest, so a full date-time keeps its
     * seconds when they are present.
     */
    private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * 选时分，回调今天的该时刻。
     */
    public static void selectHourMinute(Context context, OnTimeSelectListener listener) {
        // Starts from the current time, so the reported date is today with the chosen hour and
        // minute.
        pickTime(context, Calendar.getInstance(), listener);
    }

    /**
     * 从 items 里选一项，回调 options1 为序号。
     */
    public static void selectSingleCondition(Context context, String[] items, final OnOptionsSelectListener listener) {
        new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the first index carries the choice. The other two are always 0, and the
                // view is null.
                listener.onOptionsSelect(which, 0, 0, null);
            }
        }).show();
    }

    /**
     * 选日期，withTime 为 true 时接着选时分；从今天开始。
     */
    public static void selectTime(Context context, boolean withTime, OnTimeSelectListener listener) {
        pickDate(context, withTime, Calendar.getInstance(), 0, listener);
    }

    /**
     * 同上，从 current（如 "2019-05-01 08:30"）表示的时间开始；解析不了就从现在开始。
     */
    public static void selectTime(Context context, boolean withTime, String current, OnTimeSelectListener listener) {
        Calendar start = Calendar.getInstance();
        // A pattern fails on input that lacks its fields; for example, text with minutes but no
        // seconds fails the first pattern and matches the second. A null current throws inside
        // parse for every pattern, so start stays at now.
        for (String format : FORMATS) {
            try {
                start.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(current));
                break;
            } catch (ParseException | NullPointerException e) {
                // 换下一种格式
            }
        }
        pickDate(context, withTime, start, 0, listener);
    }

    /**
     * 同上，只能选最近 days 天（含今天）内的日期。
     */
    public static void selectTime(Context context, boolean withTime, int days, OnTimeSelectListener listener) {
        pickDate(context, withTime, Calendar.getInstance(), days, listener);
    }

    private static void pickDate(final Context context, final boolean withTime, final Calendar start, int days,
                                 final OnTimeSelectListener listener) {
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, like Calendar.MONTH, so they are stored
                // unchanged. The hour, minute and second keep their starting values.
                start.set(year, month, dayOfMonth);
                if (withTime) {
                    pickTime(context, start, listener);
                } else {
                    // Without time selection, the reported time of day is the one start already
                    // held: either now or the parsed time.
                    listener.onTimeSelect(start.getTime(), view);
                }
            }
        }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        // A days value of 0 or less leaves the picker unbounded.
        if (days > 0) {
            long now = System.currentTimeMillis();
            dialog.getDatePicker().setMaxDate(now);
            // 24L makes the product a long, so large day counts cannot overflow an int. For
            // example, days 7 allows today and the six days before it.
            dialog.getDatePicker().setMinDate(now - (days - 1) * 24L * 3600 * 1000);
        }
        dialog.show();
    }

    private static void pickTime(Context context, final Calendar start, final OnTimeSelectListener listener) {
        // The final true selects the 24-hour layout.
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                start.set(Calendar.HOUR_OF_DAY, hourOfDay);
                start.set(Calendar.MINUTE, minute);
                // Seconds are cleared; milliseconds keep their starting value.
                start.set(Calendar.SECOND, 0);
                listener.onTimeSelect(start.getTime(), view);
            }
        }, start.get(Calendar.HOUR_OF_DAY), start.get(Calendar.MINUTE), true).show();
    }
}
