package com.solrivex.rain.util;

import java.util.Calendar;

/**
 * Time helpers.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * True when the current hour lies in a period of whole hours such as "8-22" (from 8:00 to
     * 21:59) or "22-6" (over midnight). An empty or unreadable period puts no limit.
     */
    public static boolean isInTimeRange(String period) {
        // Hours are not range-checked, so "25-30" never matches. Equal bounds such as "8-8" match
        // no hour.
        if (period == null || !period.matches("\\s*\\d{1,2}\\s*-\\s*\\d{1,2}\\s*")) {
            return true;
        }
        String[] bounds = period.split("-");
        int start = Integer.parseInt(bounds[0].trim());
        int end = Integer.parseInt(bounds[1].trim());
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(currentTimeMillis());
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Over midnight, "22-6" holds at 23:00 and 5:59 but not at 6:00.
        return start <= end ? hour >= start && hour < end : hour >= start || hour < end;
    }

    /**
     * Days are compared in the default time zone. The year check is needed because DAY_OF_YEAR
     * repeats every year.
     */
    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
