package org.evlaren.common.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Date helpers: the first and last days of weeks, months and quarters (weeks run Monday to
 * Sunday), adding days and months, differences between dates and the text forms used by the
 * reports ("yyyy-MM-dd", "yyyy-MM-dd HH:mm").
 */
public class DateUtils {

	/** Milliseconds of a day. */
	private static final long DAY_INTERVAL = 86400000L;

	/** Milliseconds of an hour. */
	private static final long HOUR_INTERVAL = 3600000L;

	/** Milliseconds of a minute. */
	private static final long MINUTE_INTERVAL = 60000L;

	public enum TimeType {
		minute, hour, day
	}

	private static final String DATE = "yyyy-MM-dd";
	private static final String MINUTE = "yyyy-MM-dd HH:mm";

	protected DateUtils() {
	}

	private static String format(Date d, String pattern) {
		return new SimpleDateFormat(pattern).format(d);
	}

	private static java.sql.Date sqlDate(Calendar c) {
		return new java.sql.Date(c.getTimeInMillis());
	}

	/** Sets hour, minute, second and millisecond of the calendar to 0. */
	public static void setMinTime(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	private static Calendar today() {
		Calendar c = Calendar.getInstance();
		setMinTime(c);
		return c;
	}

	private static Calendar monthStart(int year, int month) {
		Calendar c = today();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month - 1);
		return c;
	}

	private static int toInt(String s) {
		return Integer.parseInt(s.trim());
	}

	// ------------------------------------------------------------------ text forms

	/** "yyyy-MM-dd HH:mm"; "" for null. */
	public static String formatMin(Date d) {
		if (d == null) return "";
		return format(d, MINUTE);
	}

	/** "yyyy-MM-dd"; "" for null. */
	public static String formatDateStr(Date d) {
		return DateTime.format(d);
	}

	/** The date with the SimpleDateFormat pattern; "" for null. */
	public static String formatDateStr(Date d, String pattern) {
		return DateTime.format(d, pattern);
	}

	/** "yyyy-MM-dd"; "" for null. */
	public static String formatDateStr(Calendar c) {
		if (c == null) return "";
		return format(c.getTime(), DATE);
	}

	/**
	 * Parses "yyyy-MM-dd" (a longer text such as "yyyy-MM-dd HH:mm:ss.S" is read by its date
	 * part); null for empty or unreadable text.
	 */
	public static java.sql.Date StringToDate(String s) {
		if (s == null) return null;
		s = s.trim();
		if (s.length() == 0 || "null".equals(s)) return null;
		if (s.length() > 10) s = s.substring(0, 10);
		return StringToDate(s, DATE);
	}

	/** Parses the text with the pattern; null for empty or unreadable text. */
	public static java.sql.Date StringToDate(String s, String pattern) {
		if (s == null || s.trim().length() == 0) return null;
		try {
			SimpleDateFormat f = new SimpleDateFormat(pattern == null ? DATE : pattern);
			return new java.sql.Date(f.parse(s.trim()).getTime());
		} catch (ParseException e) {
			return null;
		}
	}

	// ------------------------------------------------------------------ months

	/** First day of the current month. */
	public static java.sql.Date getBeginDayOfMonth() {
		Calendar c = today();
		c.set(Calendar.DAY_OF_MONTH, 1);
		return sqlDate(c);
	}

	/** Last day of the current month. */
	public static java.sql.Date getEndDayOfMonth() {
		Calendar c = today();
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return sqlDate(c);
	}

	/** First day of the previous month. */
	public static java.sql.Date getBeginDayOfLastMonth() {
		Calendar c = today();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, -1);
		return sqlDate(c);
	}

	/** Last day of the previous month. */
	public static java.sql.Date getEndDayOfLastMonth() {
		Calendar c = today();
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.DATE, -1);
		return sqlDate(c);
	}

	/** First day of the month as "yyyy-MM-dd"; month is 1 to 12. */
	public static String getFirstDayOfMonth(String year, String month) {
		return format(monthStart(toInt(year), toInt(month)).getTime(), DATE);
	}

	/** First day of the month; month is 1 to 12. */
	public static java.sql.Date getFirstDayOfMonth(int year, int month) {
		return sqlDate(monthStart(year, month));
	}

	/** Last day of the month as "yyyy-MM-dd"; month is 1 to 12. */
	public static String getLastDayOfMonth(String year, String month) {
		return format(getLastDayOfMonth(toInt(year), toInt(month)), DATE);
	}

	/** Last day of the month; month is 1 to 12. */
	public static java.sql.Date getLastDayOfMonth(int year, int month) {
		Calendar c = monthStart(year, month);
		c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
		return sqlDate(c);
	}

	/** Last day of the month as "yyyy-MM-dd"; month is 1 to 12 (same as getLastDayOfMonth). */
	public static String getEndDayOfMonth(String year, String month) {
		return getLastDayOfMonth(year, month);
	}

	/** The date the given number of months later (earlier when negative). */
	public static java.sql.Date plusMonths(Date d, int months) {
		if (d == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.MONTH, months);
		return sqlDate(c);
	}

	/** Today plus the given months (earlier when negative) as "yyyy-MM-dd". */
	public static String getbeforeMonth(int months) {
		Calendar c = today();
		c.add(Calendar.MONTH, months);
		return format(c.getTime(), DATE);
	}

	/** The date moved to the given day of its month, or to the month's last day when shorter. */
	public static java.sql.Date getDateByDay(Date d, int day) {
		if (d == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		c.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(day, max)));
		return sqlDate(c);
	}

	// ------------------------------------------------------------------ weeks

	/** Monday of the current week. */
	public static java.sql.Date getBeginDayOfWeek() {
		Calendar c = today();
		int dayofweek = c.get(Calendar.DAY_OF_WEEK);
		if (dayofweek == Calendar.SUNDAY) {
			dayofweek += 7;
		}
		c.add(Calendar.DATE, Calendar.MONDAY - dayofweek);
		return sqlDate(c);
	}

	/** Sunday of the current week. */
	public static java.sql.Date getEndDayOfWeek() {
		Calendar c = Calendar.getInstance();
		c.setTime(getBeginDayOfWeek());
		c.add(Calendar.DATE, 6);
		return sqlDate(c);
	}

	/** Monday of the previous week. */
	public static java.sql.Date getPreviousMonday() {
		Calendar c = Calendar.getInstance();
		c.setTime(getBeginDayOfWeek());
		c.add(Calendar.DATE, -7);
		return sqlDate(c);
	}

	/** Sunday of the previous week. */
	public static java.sql.Date getSunday() {
		Calendar c = Calendar.getInstance();
		c.setTime(getBeginDayOfWeek());
		c.add(Calendar.DATE, -1);
		return sqlDate(c);
	}

	/**
	 * The Sunday that ends the week (Monday to Sunday) of the date, but not later than the last
	 * day of the date's month.
	 */
	public static java.sql.Date getMaxWeekEDateByDate(Date d) {
		if (d == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		setMinTime(c);
		int month = c.get(Calendar.MONTH);
		int dayofweek = c.get(Calendar.DAY_OF_WEEK);
		int toSunday = dayofweek == Calendar.SUNDAY ? 0 : 8 - dayofweek;
		Calendar s = (Calendar) c.clone();
		s.add(Calendar.DATE, toSunday);
		if (s.get(Calendar.MONTH) != month) {
			c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
			return sqlDate(c);
		}
		return sqlDate(s);
	}

	// ------------------------------------------------------------------ quarters

	private static Calendar quarterStart(Calendar c) {
		Calendar q = (Calendar) c.clone();
		setMinTime(q);
		q.set(Calendar.DAY_OF_MONTH, 1);
		q.set(Calendar.MONTH, q.get(Calendar.MONTH) / 3 * 3);
		return q;
	}

	private static Calendar quarterEnd(Calendar c) {
		Calendar q = quarterStart(c);
		q.add(Calendar.MONTH, 3);
		q.add(Calendar.DATE, -1);
		return q;
	}

	/** First day of the current quarter. */
	public static java.sql.Date getCurrentQuarterStartTime() {
		return sqlDate(quarterStart(Calendar.getInstance()));
	}

	/** Last day of the current quarter. */
	public static java.sql.Date getCurrentQuarterEndTime() {
		return sqlDate(quarterEnd(Calendar.getInstance()));
	}

	/** First day of the quarter of a "yyyy-MM-dd" date, as "yyyy-MM-dd". */
	public static String getCurrentQuarterStartTime(String date) {
		Calendar c = Calendar.getInstance();
		c.setTime(StringToDate(date));
		return format(quarterStart(c).getTime(), DATE);
	}

	/** Last day of the quarter of a "yyyy-MM-dd" date, as "yyyy-MM-dd". */
	public static String getCurrentQuarterEndTime(String date) {
		Calendar c = Calendar.getInstance();
		c.setTime(StringToDate(date));
		return format(quarterEnd(c).getTime(), DATE);
	}

	/** First day of the previous quarter. */
	public static java.sql.Date getLastQuarterBegin() {
		Calendar c = quarterStart(Calendar.getInstance());
		c.add(Calendar.MONTH, -3);
		return sqlDate(c);
	}

	/** Last day of the previous quarter. */
	public static java.sql.Date getLastQuarterEnd() {
		Calendar c = quarterStart(Calendar.getInstance());
		c.add(Calendar.DATE, -1);
		return sqlDate(c);
	}

	// ------------------------------------------------------------------ days

	/** The date plus the given days (earlier when negative). */
	public static java.sql.Date plusDay3(Date d, int days) {
		if (d == null) return null;
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		c.add(Calendar.DATE, days);
		return sqlDate(c);
	}

	/** Today plus the given days as "yyyy-MM-dd". */
	public static String plusDay3(int days) {
		Calendar c = today();
		c.add(Calendar.DATE, days);
		return format(c.getTime(), DATE);
	}

	/** The date plus the given days (earlier when negative). */
	public static java.sql.Date plusDayadd(Date d, int days) {
		return plusDay3(d, days);
	}

	/** Whole days from start to end (negative when end is earlier); 0 when either is null. */
	public static int daysRealBetween(Date start, Date end) {
		if (start == null || end == null) return 0;
		TimeZone tz = TimeZone.getDefault();
		long diff = end.getTime() + tz.getOffset(end.getTime()) - start.getTime() - tz.getOffset(start.getTime());
		return (int) (diff / DAY_INTERVAL);
	}

	/** Time from start to end in days, hours or minutes, with 2 decimals; 0 when either is null. */
	public static BigDecimal timeDiffBetween(Date start, Date end, TimeType type) {
		if (start == null || end == null || type == null) return BigDecimal.ZERO;
		long diff = end.getTime() - start.getTime();
		long unit;
		switch (type) {
		case day:
			unit = DAY_INTERVAL;
			break;
		case hour:
			unit = HOUR_INTERVAL;
			break;
		default:
			unit = MINUTE_INTERVAL;
		}
		return new BigDecimal(diff).divide(new BigDecimal(unit), 2, BigDecimal.ROUND_HALF_UP);
	}

	/**
	 * d1 minus d2 in whole units: "day", "week" (7 days), "month", "quarter" (3 months) or
	 * "year" (calendar months and years, ignoring the days of the month).
	 */
	public static long dateDiff(String unit, Date d1, Date d2) {
		if (d1 == null || d2 == null) return 0;
		Calendar c1 = Calendar.getInstance();
		c1.setTime(d1);
		Calendar c2 = Calendar.getInstance();
		c2.setTime(d2);
		if ("year".equalsIgnoreCase(unit)) {
			return c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
		}
		long months = (c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR)) * 12L + c1.get(Calendar.MONTH) - c2.get(Calendar.MONTH);
		if ("month".equalsIgnoreCase(unit)) {
			return months;
		}
		if ("quarter".equalsIgnoreCase(unit)) {
			long q1 = c1.get(Calendar.YEAR) * 4L + c1.get(Calendar.MONTH) / 3;
			long q2 = c2.get(Calendar.YEAR) * 4L + c2.get(Calendar.MONTH) / 3;
			return q1 - q2;
		}
		setMinTime(c1);
		setMinTime(c2);
		// Rounded so a daylight saving hour does not lose a day.
		long days = Math.round((c1.getTimeInMillis() - c2.getTimeInMillis()) / (double) DAY_INTERVAL);
		if ("week".equalsIgnoreCase(unit)) {
			return days / 7;
		}
		if ("hour".equalsIgnoreCase(unit)) {
			return (d1.getTime() - d2.getTime()) / HOUR_INTERVAL;
		}
		if ("minute".equalsIgnoreCase(unit)) {
			return (d1.getTime() - d2.getTime()) / MINUTE_INTERVAL;
		}
		return days;
	}

	// ------------------------------------------------------------------ report periods

	/**
	 * The "begin^end" range ("yyyy-MM-dd^yyyy-MM-dd") of a period type chosen on report pages:
	 * 1 this year, 2 this quarter, 3 this month, 4 this week, 5 today, 6 last year, 7 last
	 * quarter, 8 last month, 9 last week, 10 yesterday; "" for any other type (0 is "all").
	 */
	public static String getConDateByType(String type) {
		if (type == null) return "";
		type = type.trim();
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		String begin;
		String end;
		if ("1".equals(type)) {
			begin = getFirstDayOfMonth(year, 1).toString();
			end = getLastDayOfMonth(year, 12).toString();
		} else if ("2".equals(type)) {
			begin = formatDateStr(getCurrentQuarterStartTime());
			end = formatDateStr(getCurrentQuarterEndTime());
		} else if ("3".equals(type)) {
			begin = formatDateStr(getBeginDayOfMonth());
			end = formatDateStr(getEndDayOfMonth());
		} else if ("4".equals(type)) {
			begin = formatDateStr(getBeginDayOfWeek());
			end = formatDateStr(getEndDayOfWeek());
		} else if ("5".equals(type)) {
			begin = plusDay3(0);
			end = begin;
		} else if ("6".equals(type)) {
			begin = getFirstDayOfMonth(year - 1, 1).toString();
			end = getLastDayOfMonth(year - 1, 12).toString();
		} else if ("7".equals(type)) {
			begin = formatDateStr(getLastQuarterBegin());
			end = formatDateStr(getLastQuarterEnd());
		} else if ("8".equals(type)) {
			begin = formatDateStr(getBeginDayOfLastMonth());
			end = formatDateStr(getEndDayOfLastMonth());
		} else if ("9".equals(type)) {
			begin = formatDateStr(getPreviousMonday());
			end = formatDateStr(getSunday());
		} else if ("10".equals(type)) {
			begin = plusDay3(-1);
			end = begin;
		} else {
			return "";
		}
		return begin + "^" + end;
	}
}
