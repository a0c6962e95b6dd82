/*
 * Joda-Time helpers that build zones from ID strings, print instants with a pattern in a chosen
 * zone, parse text in one zone and move it to another, and list the calendar days in a range.
 * String zone IDs always pass through getDateTimeZone, and the PATTERN_ constants give the formats
 * callers share. Parse failures are logged, and then either the current time or the input text is
 * returned instead of an exception.
 */
package com.zennedex.egloo.util;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;
import org.joda.time.Instant;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import timber.log.Timber;

@SuppressWarnings("SpellCheckingInspection")
public class JodaTimeUtils {
    private static final String LOG_TAG = JodaTimeUtils.class.getSimpleName();

    /**
     * One day is 86,400,000 milliseconds or 86,400 seconds.
     */
    public static final long ONE_DAY_TO_MILLIS = 24 * 60 * 60 * 1000L;
    public static final int ONE_DAY_TO_SEC = 24 * 60 * 60;


    public static final String PATTERN_DEFAULT = "yyyyMMdd'T'HHmmss";
    public static final String PATTERN_DATE_1 = "yyyyMMdd";
    public static final String PATTERN_DATE_2 = "yyyy_MM_dd";
    public static final String PATTERN_DATE_3 = "yyyy-MM-dd";
    public static final String PATTERN_DATE_4 = "yyyy.MM.dd";
    public static final String PATTERN_DATE_FOR_DATE_PICKER = PATTERN_DATE_4;
    public static final String PATTERN_TIME_1 = "HH:mm:ss";
    public static final String PATTERN_FULL_4 = "yyyyMMdd_HHmmss";
    public static final String PATTERN_FULL_1 = PATTERN_DATE_4 + " " + PATTERN_TIME_1;
    public static final String UTC_ID = DateTimeZone.UTC.getID();


    public static DateTimeZone getDateTimeZone(String strTz) {
        // java.util.TimeZone returns GMT for an ID it does not recognise, so an unknown string
        // quietly becomes a zero-offset zone.
        return DateTimeZone.forTimeZone(TimeZone.getTimeZone(strTz));
    }

    public static DateTimeZone getDateTimeZone() {
        return DateTimeZone.getDefault();
    }

    public static DateTime getCurrentUtc() {
        return new DateTime(Instant.now()).withZone(DateTimeZone.UTC);
    }

    public static String getStrCurrentUtc(String pattern) {
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.UTC).print(Instant.now());
    }

    public static long getCurrentTimeMillis() {
        return Instant.now().getMillis();
    }

    public static String getStrCurrentDate(String pattern, String strTz) {
        return getStrDate(Instant.now().getMillis(), pattern, strTz);
    }

    public static String getStrCurrentDate(String pattern, DateTimeZone dtz) {
        return getStrDate(Instant.now().getMillis(), pattern, dtz);
    }

    /**
     * The pattern is printed in the zone named by strTz; the overload below takes a DateTimeZone
     * instead, and getStrDateToUTC fixes the zone to UTC.
     */
    public static String getStrDate(long millis, String pattern, String strTz) {
        DateTimeZone dtz = getDateTimeZone(strTz);
        return DateTimeFormat.forPattern(pattern).withZone(dtz).print(millis);
    }

    public static String getStrDateToUTC(long millis, String pattern) {
        return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.UTC).print(millis);
    }

    public static String getStrDate(long millis, String pattern, DateTimeZone dtz) {
        return DateTimeFormat.forPattern(pattern).withZone(dtz).print(millis);
    }

    /**
     * Midnight is set field by field, in the DateTime's own zone.
     */
    public static DateTime removeTimeField(DateTime dt) {
        return dt.withField(DateTimeFieldType.hourOfDay(), 0)
                .withField(DateTimeFieldType.minuteOfHour(), 0)
                .withField(DateTimeFieldType.secondOfMinute(), 0)
                .withField(DateTimeFieldType.millisOfSecond(), 0);
    }

    public static DateTime convertDateStrToUtc(String strDate, String pattern) {
        return convertDateStrToTimezone(strDate, pattern, UTC_ID, UTC_ID);
    }

    public static DateTime convertDateStrToUtc(String strDate, String pattern, String textStz) {
        return convertDateStrToTimezone(strDate, pattern, textStz, UTC_ID);
    }

    /**
     * The text is read as wall time in textStz and then shown in convertStz without moving the
     * instant; for example, 09:00 in a zone at UTC+9 becomes 00:00 when convertStz is UTC.
     */
    public static DateTime convertDateStrToTimezone(String strDate, String pattern, String textStz, String convertStz) {
        DateTimeZone convertDtz = getDateTimeZone(convertStz);
        DateTimeZone textDtz = getDateTimeZone(textStz);
        DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
        DateTime dt;

        try { dt = formatter.withZone(textDtz).parseDateTime(strDate).withZone(convertDtz); }
        catch (IllegalArgumentException iae) {
            timber.log.Timber.d("[PARSER][ERROR] " + LOG_TAG + "::convertDateStrToTimezone " + iae.getMessage());
            // On a parse failure the current time in the default zone is returned, not a value in
            // convertStz.
            dt = new DateTime();
        }
        return dt;
    }

    /**
     * This parses like convertDateStrToTimezone, then prints the result with convertTextPattern in
     * convertStz; on a parse failure the logged input string comes back unchanged.
     */
    public static String convertDateStrToDateStr(String strDate, String textPattern, String textStz, String convertTextPattern, String convertStz) {
        DateTimeZone convertDtz = getDateTimeZone(convertStz);
        DateTimeZone textDtz = getDateTimeZone(textStz);
        DateTimeFormatter formatter = DateTimeFormat.forPattern(textPattern);
        DateTime dt;

        try {dt = formatter.withZone(textDtz).parseDateTime(strDate).withZone(convertDtz);}
        catch (IllegalArgumentException iae) {
            Timber.e("[PARSER][ERROR] " + LOG_TAG + "::convertDateStrToDateStr " + iae.getMessage());
            iae.printStackTrace();
            return strDate;
        }

        return DateTimeFormat.forPattern(convertTextPattern).withZone(convertDtz).print(dt.getMillis());
    }

    /**
     * Both ends are read in tz, but only the start is cut back to midnight, so the inclusive loop
     * adds one string per calendar day; for example, a start at 15:00 on day 3 and an end at 08:00
     * on day 5 gives day 3, day 4 and day 5, and from later than to gives an empty list.
     */
    public static List<String> getDateArr(long from, long to, String fmt, String tz) {
        List<String> dateArr = new ArrayList<>();
        DateTime fromDate = removeTimeField(new DateTime(from).withZone(JodaTimeUtils.getDateTimeZone(tz)));
        DateTime toDate = new DateTime(to).withZone(JodaTimeUtils.getDateTimeZone(tz));
        while (fromDate.getMillis() <= toDate.getMillis()) {
            dateArr.add(JodaTimeUtils.getStrDate(fromDate.getMillis(), fmt, tz));
            fromDate = fromDate.plusDays(1);
        }
        return dateArr;
    }
}
