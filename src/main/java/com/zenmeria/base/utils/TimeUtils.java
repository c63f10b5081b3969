/*
 * Static helpers that turn second counts into clock strings, convert between Date, epoch
 * milliseconds and text with SimpleDateFormat, and describe an age from a date string. The age
 * path runs getAgeText into getAgeDescription, which depends on parseDate falling back to the
 * current time. Each call builds its own SimpleDateFormat, so no formatter is shared between
 * threads.
 */
package com.zenmeria.base.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtils {
    public static final String FMT_DATETIME = "yyyy-MM-dd HH:mm:ss";

    /***
     * 将秒转换成 分:秒
     */
    public static String formatSeconds(int duration) {
        String realTime = "";
        // Zero and negative input give "00:00"; under an hour only minutes and seconds are shown,
        // e.g. 125 gives minute 2 and second 5, so "02:05".
        if (duration <= 0) {
            realTime = "00:00";
        } else {
            int minute = duration / 60;
            if (minute < 60) {
                int second = duration % 60;
                realTime = padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                // From an hour up a third field is added: 3725 gives minute 62, hour 1, minute 2
                // and second 3725 - 3600 - 120 = 5, so "01:02:05"; above 99 hours, from 360000
                // seconds, the result is capped at "99:59:59".
                int hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                int second = duration - hour * 3600 - minute * 60;
                realTime = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":"
                        + padTwoDigits(second);
            }
        }
        return realTime;
    }

    /**
     * Same split as formatSeconds but always with three fields, so 125 gives "00:02:05" and zero
     * or negative input gives "00:00:00".
     */
    public static String formatClock(int duration) {
        String realTime = "";
        if (duration <= 0) {
            realTime = "00:00:00";
        } else {
            int minute = duration / 60;
            if (minute < 60) {
                int second = duration % 60;
                realTime = "00:" + padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                int hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                int second = duration - hour * 3600 - minute * 60;
                realTime = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":"
                        + padTwoDigits(second);
            }
        }
        return realTime;
    }

    /**
     * Only 0 to 9 get a leading zero; 7 gives "07", while 12, 123 and negatives such as -3 come
     * back unpadded.
     */
    public static String padTwoDigits(int number) {
        return (number >= 0 && number < 10) ? ("0" + Integer.toString(number))
                : ("" + number);
    }

    /**
     * A null pattern means FMT_DATETIME. Any failure, such as text that does not match or a null
     * dateVal, returns the current time, so callers cannot tell bad input from a present-day
     * value.
     */
    public static Date parseDate(String dateVal, String pattern) {
        try {
            if (pattern == null) {
                pattern = FMT_DATETIME;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date curdate = sdf.parse(dateVal);
            return curdate;

        } catch (Exception e) {
            return new Date();
        }
    }
    /**
     * 
     * 功能描述：日期转换成字符串 
     */
    public static String formatDate(long object, String pattern) {
        try {
            if (pattern == null) {
                pattern = FMT_DATETIME;
            }
            Date date = new Date(object);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 
     * 功能描述：日期转换成字符串 
     */
    public static String formatDate(Date object, String pattern) {
        try {
            if (pattern == null) {
                pattern = FMT_DATETIME;
            }
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getAgeText(String time) {
        return getAgeDescription(time, FMT_DATETIME);
    }
    /**
     * 获取年龄
     */
    public static String getAgeDescription(String time, String pattern) {
        // Unparsable text falls back to now through parseDate, which makes every difference zero
        // and ends in "1天".
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = new Date();
        Date time2 = parseDate(time, pattern);
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy");
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM");
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd");

        int curYear = Integer.valueOf(sdf1.format(date));
        int curMonth = Integer.valueOf(sdf2.format(date));
        int curDay = Integer.valueOf(sdf3.format(date));

        int timeYear = Integer.valueOf(sdf1.format(time2));
        int timeMonth = Integer.valueOf(sdf2.format(time2));
        int timeDay = Integer.valueOf(sdf3.format(time2));

        int ageYear = curYear - timeYear;
        int ageMonth = curMonth - timeMonth;
        int ageDay = curDay - timeDay;
        // A month or a year counts only once its day has come round.
        if (ageDay < 0) {
            // Borrows a month using the length of the parsed date's own month: a day difference of
            // -5 with a 31-day month becomes 26 and the month difference drops by one.
            Calendar birth = Calendar.getInstance();
            birth.setTime(time2);
            ageDay += birth.getActualMaximum(Calendar.DAY_OF_MONTH);
            ageMonth--;
        }
        // A negative month difference borrows a year, so -2 becomes 10 months.
        if (ageMonth < 0) {
            ageMonth += 12;
            ageYear--;
        }

        int absYear = Math.abs(ageYear);
        int absMonth = Math.abs(ageMonth);
        int absDay = Math.abs(ageDay);

        String desc;
        if (absYear >= 1) {
            desc = ageYear + "岁";
        } else if (absYear < 1) {
            if (absMonth < 1) {
                if (absDay > 0) {
                    // ageDay + 1 is int addition before the string join, so a 3-day difference
                    // reads "4天"; a zero difference gives "1天".
                    desc = ageDay + 1 + "天";

                } else {
                    desc = "1天";
                }
            } else {
                desc = absMonth + "月";
            }
        } else {
            desc = ageYear + "岁" + ageMonth + "月";
        }
        return desc;
    }

    /**
     * 添加指定年数
     * @param num 添加年份
     * @return 最终日期
     */
    public static Date addYears(int num) {

        // A negative num goes back in time; Calendar.add pins the day of month when the target
        // month is shorter.
        Date now = new Date();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(now);
        calendar.add(Calendar.YEAR, num);
        return calendar.getTime();
    }
}
