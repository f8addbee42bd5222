package org.evlaren.common.util;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date and time texts and the parts of a date (year, month 1 to 12, day of month).
 */
public class DateTime {

	/** Pattern of format(Date) and parshDateFromString(String). */
	private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

	/** Pattern of dates with a time. */
	private static final String DEFAULT_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

	protected DateTime() {
	}

	/** The date with the SimpleDateFormat pattern; "" for null. */
	public static String format(Date d, String pattern) {
		if (d == null) return "";
		return new SimpleDateFormat(pattern == null ? DEFAULT_DATE_FORMAT : pattern).format(d);
	}

	/** The date as "yyyy-MM-dd"; "" for null. */
	public static String format(Date d) {
		return format(d, DEFAULT_DATE_FORMAT);
	}

	/** Today with the SimpleDateFormat pattern. */
	public static String today(String pattern) {
		return format(new Date(), pattern);
	}

	/** The current year. */
	public static int year() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	private static Calendar calendar(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		return c;
	}

	public static int getYear(Date d) {
		return calendar(d).get(Calendar.YEAR);
	}

	/** Month of the date, 1 to 12. */
	public static int getMonth(Date d) {
		return calendar(d).get(Calendar.MONTH) + 1;
	}

	/** Day of the month of the date. */
	public static int getDay(Date d) {
		return calendar(d).get(Calendar.DAY_OF_MONTH);
	}

	/** Number of days of the month (1 to 12) of the year. */
	public static int daysOfMonth(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** The last day of the date's month, at the start of the day. */
	public static java.sql.Date getLastDayOfCurrentMonth(Date d) {
		Calendar c = calendar(d);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return new java.sql.Date(c.getTimeInMillis());
	}

	/** Parses "yyyy-MM-dd" (also "yyyy-M-d"); null for empty or unreadable text. */
	public static java.sql.Date parshDateFromString(String s) {
		if (s == null || s.trim().length() == 0) return null;
		try {
			return new java.sql.Date(new SimpleDateFormat(DEFAULT_DATE_FORMAT).parse(s.trim()).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (single-digit months and
	 * days allowed); null for empty or unreadable text.
	 */
	public static Timestamp parseTimestampFromString(String s) {
		if (s == null || s.trim().length() == 0) return null;
		s = s.trim();
		String[] patterns = { "yyyy-MM-dd HH:mm:ss.SSS", DEFAULT_TIME_FORMAT, "yyyy-MM-dd HH:mm", DEFAULT_DATE_FORMAT };
		for (int i = 0; i < patterns.length; i++) {
			try {
				SimpleDateFormat f = new SimpleDateFormat(patterns[i]);
				f.setLenient(false);
				java.text.ParsePosition pos = new java.text.ParsePosition(0);
				Date d = f.parse(s, pos);
				if (d != null && pos.getIndex() == s.length()) {
					return new Timestamp(d.getTime());
				}
			} catch (Exception e) {
				// try the next pattern
			}
		}
		return null;
	}

	/**
	 * A duration in words, e.g. 93784000 ms gives "1天2小时3分钟"; below a minute "0分钟".
	 */
	public static String getDiffString(long millis) {
		if (millis < 0) millis = 0;
		long minutes = millis / 60000L;
		long days = minutes / (24 * 60);
		long hours = minutes / 60 % 24;
		long mins = minutes % 60;
		StringBuilder sb = new StringBuilder();
		if (days > 0) sb.append(days).append("天");
		if (hours > 0) sb.append(hours).append("小时");
		if (mins > 0 || sb.length() == 0) sb.append(mins).append("分钟");
		return sb.toString();
	}
}
