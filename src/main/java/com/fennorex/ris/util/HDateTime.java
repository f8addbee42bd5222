package com.fennorex.ris.util;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date helpers: formatting, parsing and day arithmetic. Day counts ignore the time of day.
 */
public class HDateTime {

	private static final String DATE_FORMAT = "yyyy-MM-dd";

	private static final String DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	private static final long DAY = 24L * 60 * 60 * 1000;

	/** Formats with the pattern; null when date is null. */
	public static String format(java.util.Date date, String pattern) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(pattern == null ? DATETIME_FORMAT : pattern).format(date);
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String format(java.util.Date date) {
		return format(date, DATETIME_FORMAT);
	}

	/** yyyy-MM-dd */
	public static String formatDate(java.util.Date date) {
		return format(date, DATE_FORMAT);
	}

	/** Formats with the pattern, yyyy-MM-dd when pattern is null. */
	public static String dateFormat(java.util.Date date, String pattern) {
		return format(date, pattern == null ? DATE_FORMAT : pattern);
	}

	public static String parseDateToString(java.util.Date date, String pattern) {
		return format(date, pattern);
	}

	/** Parses text with the pattern; null for null or empty text. */
	public static Date parseDate(String text, String pattern) throws ParseException {
		if (text == null || text.trim().length() == 0) {
			return null;
		}
		return new Date(new SimpleDateFormat(pattern == null ? DATE_FORMAT : pattern).parse(
				text.trim()).getTime());
	}

	/** Parses yyyy-MM-dd. */
	public static Date parseDateFromString(String text) throws ParseException {
		return parseDate(text, DATE_FORMAT);
	}

	/** Parses a time stamp; text that does not parse throws IllegalArgumentException. */
	public static Timestamp parseTimestampFromString(String text, String pattern) {
		try {
			Date d = parseDate(text, pattern == null ? DATETIME_FORMAT : pattern);
			return d == null ? null : new Timestamp(d.getTime());
		} catch (ParseException e) {
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/** Like parseDate, but text that does not parse gives null. */
	public static Date parshDate(String text, String pattern) {
		try {
			return parseDate(text, pattern);
		} catch (ParseException e) {
			return null;
		}
	}

	/** Today, without time of day. */
	public static Date today() {
		return new Date(dayStart(System.currentTimeMillis()));
	}

	/** The date moved by days (negative: back), of the same class as date; null stays null. */
	@SuppressWarnings("unchecked")
	public static <T extends java.util.Date> T addDay(T date, long days) {
		if (date == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DATE, (int) days);
		T result = (T) date.clone();
		result.setTime(c.getTimeInMillis());
		return result;
	}

	/**
	 * The last (days > 0) or first (days < 0) day of a span of |days| days that starts or ends on
	 * date, counting date itself.
	 */
	public static <T extends java.util.Date> T addDayIncludeToday(T date, long days) {
		return addDay(date, days > 0 ? days - 1 : (days < 0 ? days + 1 : 0));
	}

	/** Days from begin to end (negative when end is before begin). */
	public static int dateBetween(java.util.Date begin, java.util.Date end) throws ParseException {
		return (int) dateDiff(end, begin);
	}

	/** Days from begin to end counting both ends, so one day gives 1. */
	public static int dateBetweenIncludeToday(java.util.Date begin, java.util.Date end) throws ParseException {
		return dateBetween(begin, end) + 1;
	}

	/** Days of date1 minus days of date2. */
	public static long dateDiff(java.util.Date date1, java.util.Date date2) {
		return Math.round((dayStart(date1.getTime()) - dayStart(date2.getTime())) / (double) DAY);
	}

	/** True when date1 is on an earlier day than date2. */
	public static boolean dayBefore(java.util.Date date1, java.util.Date date2) {
		return dayStart(date1.getTime()) < dayStart(date2.getTime());
	}

	public static Date getFirstDayOfCurrentMonth(java.util.Date date) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dayStart(date.getTime()));
		c.set(Calendar.DAY_OF_MONTH, 1);
		return new Date(c.getTimeInMillis());
	}

	public static Date getLastDayOfCurrentMonth(java.util.Date date) {
		return org.evlaren.common.util.DateTime.getLastDayOfCurrentMonth(date);
	}

	/** Month 1..12. */
	public static int getMonth(java.util.Date date) {
		return org.evlaren.common.util.DateTime.getMonth(date);
	}

	public static int getYear(java.util.Date date) {
		return org.evlaren.common.util.DateTime.getYear(date);
	}

	private static long dayStart(long millis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(millis);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
}
