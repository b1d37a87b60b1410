/*
 * Converts the date with ICU's ChineseCalendar. It checks lunar festivals first, then a few solar
 * ones, and only formats the lunar month and day when neither matches. A leap month never counts
 * as a lunar festival. Solar festivals are read from the month and day of the original calendar.
 */
package com.zenratix.utils;

import android.icu.util.Calendar;
import android.icu.util.ChineseCalendar;

/**
 * 农历：当天是节日时返回节日名，否则返回农历日期，如“农历三月初五”
 */
public class LunarCalendarUtil {
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static String check(Calendar calendar) {
        ChineseCalendar lunar = new ChineseCalendar(calendar.getTime());
        int month = lunar.get(ChineseCalendar.MONTH) + 1;
        int day = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        // New Year's Eve is the last day of lunar month 12, so the actual month length, 29 or 30,
        // is passed in.
        String festival = leap ? null : lunarFestival(month, day, lunar.getActualMaximum(ChineseCalendar.DAY_OF_MONTH));
        if (festival == null) {
            festival = solarFestival(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        }
        if (festival != null) {
            return festival;
        }
        // Days 10, 20 and 30 get whole names. Other days use TENS for the tens digit and DIGITS
        // for the units, so 5 gives 初五 and 23 gives 廿三.
        String dayName = day == 10 ? "初十" : day == 20 ? "二十" : day == 30 ? "三十" : TENS[day / 10] + DIGITS[day % 10];
        return "农历" + (leap ? "闰" : "") + MONTHS[month - 1] + "月" + dayName;
    }

    private static String lunarFestival(int month, int day, int monthDays) {
        if (month == 12 && day == monthDays) return "除夕";
        // month*100+day packs both into one key, so month 8 day 15 gives 815.
        switch (month * 100 + day) {
            case 101: return "春节";
            case 115: return "元宵节";
            case 505: return "端午节";
            case 707: return "七夕节";
            case 815: return "中秋节";
            case 909: return "重阳节";
            case 1208: return "腊八节";
            default: return null;
        }
    }

    private static String solarFestival(int month, int day) {
        switch (month * 100 + day) {
            case 101: return "元旦";
            case 501: return "劳动节";
            case 601: return "儿童节";
            case 1001: return "国庆节";
            default: return null;
        }
    }
}
