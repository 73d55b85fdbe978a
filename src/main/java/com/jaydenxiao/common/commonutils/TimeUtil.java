package com.jaydenxiao.common.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and parsing in the device's time zone.
 */
public class TimeUtil {
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD3 = "yyyy.MM.dd";
    public static final String dateFormatHM = "HH:mm";
    public static final String dateFormatYMDHM = "yyyy-MM-dd HH:mm";

    /** Formats a time given in seconds since the epoch. */
    public static String formatData(String dataFormat, long timeStamp) {
        return new SimpleDateFormat(dataFormat, Locale.getDefault()).format(new Date(timeStamp * 1000));
    }

    /** Parses a "yyyy-MM-dd" date (unpadded month and day accepted) to milliseconds; 0 if unreadable. */
    public static long dateToTime(String date) {
        return getDatelongMills(dateFormatYMD, date);
    }

    /** Parses text in the given format to milliseconds; 0 if unreadable. */
    public static long getDatelongMills(String fomat, String dateName) {
        try {
            return new SimpleDateFormat(fomat, Locale.getDefault()).parse(dateName).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** Whole years from the birthday to today. */
    public static int getAgeByBirthday(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        return age;
    }
}
