/*
 * Splits epoch milliseconds into day, month and year through a fresh Calendar in the default time
 * zone and locale, and compares them to decide whether a time falls on today's date.
 */
package app.util;

import java.util.Calendar;

public final class DateUtils {

    public static final int getCurrentDay() {
        return getDayOfMonth(getCurrentTimeMillis());
    }

    public static final int getCurrentMonth() {
        return getMonth(getCurrentTimeMillis());
    }

    public static final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final int getCurrentYear() {
        return getYear(getCurrentTimeMillis());
    }

    public static final int getDayOfMonth(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static final int getMonth(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        // Calendar.MONTH counts from 0, so adding 1 gives January as 1 and December as 12.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static final int getYear(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        return calendar.get(Calendar.YEAR);
    }

    public static final boolean isToday(long timeInMillis) {
        // Compares calendar fields, not elapsed time: a time on the same date one year earlier
        // fails the year check. Each part reads the clock again.
        return DateUtils.getYear(timeInMillis) == DateUtils.getCurrentYear() && DateUtils.getMonth(timeInMillis) == DateUtils.getCurrentMonth() && DateUtils.getDayOfMonth(timeInMillis) == DateUtils.getCurrentDay();
    }
}
