/*
 * Formats a message time relative to the device's current date in its default time zone.
 */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message times: "HH:mm" today, "昨天 HH:mm", "M月d日 HH:mm" this year, else with the year.
 * abbreviate drops the clock time for days before today.
 */
public class TimeUtil {
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Date date = new Date(milliseconds);
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        String day;
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            // Day-of-year difference within the same year. A negative value, meaning a future
            // date, gets the date form.
            int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                // A time from today returns the clock time alone, even when abbreviate is set.
                return clock;
            }
            day = days == 1 ? "昨天" : new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            // Across a year boundary, yesterday is found by stepping back one day. On January 1, a
            // time on December 31 still reads as yesterday.
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            day = yesterday.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                    && yesterday.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
                    ? "昨天" : new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(date);
        }
        return abbreviate ? day : day + " " + clock;
    }
}
