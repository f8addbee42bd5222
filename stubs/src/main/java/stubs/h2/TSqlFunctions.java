/*
 * Stand-in for SQL Server built-in functions that H2 (the program's embedded database, MSSQLServer
 * mode) lacks or evaluates otherwise. Registered as H2 aliases by config/db/schema.sql; each does the
 * work of the T-SQL function of the same name (TSQL_* ones stand for a built-in H2 keeps under that
 * name; TSqlTranslator calls them). The server's language is taken to be Simplified Chinese, as the
 * callers read it (DATENAME(month, d) compared with 01..12).
 */
package stubs.h2;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.value.Value;
import org.h2.value.ValueDate;
import org.h2.value.ValueNull;
import org.h2.value.ValueTime;
import org.h2.value.ValueTimestamp;
import org.h2.value.ValueTimestampTimeZone;

public class TSqlFunctions {

	private static final String[] WEEKDAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	private static final Pattern DATE_TEXT = Pattern.compile(
			"\\s*(\\d{1,4})[-/.](\\d{1,2})[-/.](\\d{1,4})(?:[ T]+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:[.:](\\d{1,3})\\d*)?)?)?\\s*(?:[+-]\\d\\d(?::?\\d\\d)?|Z)?");

	private static final Pattern DATE_DIGITS = Pattern.compile("\\s*(\\d{4})(\\d{2})(\\d{2})\\s*");

	private TSqlFunctions() {
	}

	/** STUFF(s, start, length, insert): deletes length characters at start (1-based) and inserts. */
	public static String stuff(String s, Integer start, Integer length, String insert) {
		if (s == null || start == null || length == null || start < 1 || start > s.length() || length < 0) {
			return null;
		}
		int from = start - 1;
		int to = Math.min(s.length(), from + length);
		return s.substring(0, from) + (insert == null ? "" : insert) + s.substring(to);
	}

	/** DATALENGTH(x): bytes of the value; text as VARCHAR in the Chinese code page (936). */
	public static Integer datalength(Value value) {
		if (value == ValueNull.INSTANCE) {
			return null;
		}
		if (value.getValueType() == Value.VARBINARY || value.getValueType() == Value.BINARY) {
			return value.getBytesNoCopy().length;
		}
		return value.getString().getBytes(Charset.forName("GBK")).length;
	}

	/** SUBSTRING(s, start, length) with a start below 1 counting the positions before the first. */
	public static String tsqlSubstring(String s, Integer start, Integer length) {
		if (s == null || start == null || length == null) {
			return null;
		}
		if (length < 0) {
			throw new IllegalArgumentException("Invalid length parameter passed to the substring function.");
		}
		long from = Math.max(start, 1);
		long to = Math.min((long) start + length, s.length() + 1L);
		return from >= to ? "" : s.substring((int) from - 1, (int) to - 1);
	}

	/** CONVERT(character type, value, style): dates in the style's layout, money style 1 with commas, floats style 0. */
	public static String tsqlConvert(Value value, Integer style) {
		if (value == ValueNull.INSTANCE) {
			return null;
		}
		int s = style == null ? 0 : style;
		if (isDateTime(value)) {
			return new SimpleDateFormat(datePattern(s)).format(toTimestamp(value, s));
		}
		if ((value.getValueType() == Value.DOUBLE || value.getValueType() == Value.REAL) && s == 0) { // float: 6 digits, e+nnn past them
			BigDecimal d = new BigDecimal(value.getDouble()).round(new MathContext(6)).stripTrailingZeros();
			int exp = d.signum() == 0 ? 0 : d.precision() - d.scale() - 1;
			return exp < -4 || exp >= 6 ? d.movePointLeft(exp).toPlainString() + (exp < 0 ? "e-" : "e+") + String.format("%03d", Math.abs(exp))
					: d.toPlainString();
		}
		if (value.getValueType() == Value.NUMERIC && (s == 1 || s == 2)) {
			BigDecimal d = value.getBigDecimal();
			return new DecimalFormat(s == 1 ? "#,##0.00" : "0.0000").format(d);
		}
		return value.getString();
	}

	/** CONVERT(date type, value, style): text read in the style's order of day, month and year. */
	public static Timestamp tsqlToDate(Value value, Integer style) {
		return value == ValueNull.INSTANCE ? null : toTimestamp(value, style == null ? 0 : style);
	}

	/** DATEPART(unit, d) for the units the program names (the translator quotes the unit). */
	public static Integer datepart(String unit, Value date) {
		if (date == ValueNull.INSTANCE) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime(toTimestamp(date, 0));
		String u = unit.toLowerCase();
		if (u.equals("yy") || u.equals("yyyy") || u.equals("year")) {
			return c.get(Calendar.YEAR);
		} else if (u.equals("qq") || u.equals("q") || u.equals("quarter")) {
			return c.get(Calendar.MONTH) / 3 + 1;
		} else if (u.equals("mm") || u.equals("m") || u.equals("month")) {
			return c.get(Calendar.MONTH) + 1;
		} else if (u.equals("dy") || u.equals("y") || u.equals("dayofyear")) {
			return c.get(Calendar.DAY_OF_YEAR);
		} else if (u.equals("dd") || u.equals("d") || u.equals("day")) {
			return c.get(Calendar.DAY_OF_MONTH);
		} else if (u.equals("wk") || u.equals("ww") || u.equals("week")) {
			int doy = c.get(Calendar.DAY_OF_YEAR);
			c.set(Calendar.DAY_OF_YEAR, 1);
			return (doy + c.get(Calendar.DAY_OF_WEEK) - 2) / 7 + 1;
		} else if (u.equals("dw") || u.equals("w") || u.equals("weekday")) {
			return c.get(Calendar.DAY_OF_WEEK);
		} else if (u.equals("hh") || u.equals("hour")) {
			return c.get(Calendar.HOUR_OF_DAY);
		} else if (u.equals("mi") || u.equals("n") || u.equals("minute")) {
			return c.get(Calendar.MINUTE);
		} else if (u.equals("ss") || u.equals("s") || u.equals("second")) {
			return c.get(Calendar.SECOND);
		} else if (u.equals("ms") || u.equals("millisecond")) {
			return c.get(Calendar.MILLISECOND);
		}
		throw new IllegalArgumentException("'" + unit + "' is not a recognized datepart option.");
	}

	/** DATENAME(unit, d): month as 01..12 and weekday as 星期X (Simplified Chinese), else the number. */
	public static String datename(String unit, Value date) {
		if (date == ValueNull.INSTANCE) {
			return null;
		}
		String u = unit.toLowerCase();
		Integer n = datepart(unit, date);
		if (u.equals("mm") || u.equals("m") || u.equals("month")) {
			return n < 10 ? "0" + n : String.valueOf(n);
		}
		return u.equals("dw") || u.equals("w") || u.equals("weekday") ? WEEKDAYS[n - 1] : String.valueOf(n);
	}

	/** FORMAT(value, format): numbers by the digit pattern (0 # , .), dates by the date pattern. */
	public static String format(Value value, String format) {
		if (value == ValueNull.INSTANCE || format == null) {
			return null;
		}
		if (isDateTime(value)) {
			return new SimpleDateFormat(format.replace("tt", "a")).format(toTimestamp(value, 0));
		}
		return new DecimalFormat(format).format(value.getBigDecimal());
	}

	/** HASHBYTES(algorithm, text): the digest of the text's bytes (VARCHAR, code page 936). */
	public static byte[] hashbytes(String algorithm, String text) throws Exception {
		if (algorithm == null || text == null) {
			return null;
		}
		String a = algorithm.toUpperCase();
		a = a.startsWith("SHA2_") ? "SHA-" + a.substring(5) : a.equals("SHA") || a.equals("SHA1") ? "SHA-1" : a;
		return MessageDigest.getInstance(a).digest(text.getBytes(Charset.forName("GBK")));
	}

	/** sys.fn_sqlvarbasetostr(binary): 0x and the bytes in lower-case hexadecimal. */
	public static String fnSqlvarbasetostr(byte[] value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder("0x");
		for (byte b : value) {
			sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
		}
		return sb.toString();
	}

	/** ROUND(n, digits, 1): cut to the digits instead of rounding. */
	public static BigDecimal tsqlTruncate(BigDecimal n, Integer digits) {
		return n == null || digits == null ? null : n.setScale(digits, RoundingMode.DOWN).setScale(n.scale(), RoundingMode.DOWN);
	}

	private static boolean isDateTime(Value v) {
		return v instanceof ValueTimestamp || v instanceof ValueDate || v instanceof ValueTime
				|| v instanceof ValueTimestampTimeZone;
	}

	private static String datePattern(int style) {
		switch (style) {
		case 1: return "MM/dd/yy";
		case 101: return "MM/dd/yyyy";
		case 2: return "yy.MM.dd";
		case 102: return "yyyy.MM.dd";
		case 3: return "dd/MM/yy";
		case 103: return "dd/MM/yyyy";
		case 4: return "dd.MM.yy";
		case 104: return "dd.MM.yyyy";
		case 5: return "dd-MM-yy";
		case 105: return "dd-MM-yyyy";
		case 8: case 24: case 108: return "HH:mm:ss";
		case 10: return "MM-dd-yy";
		case 110: return "MM-dd-yyyy";
		case 11: return "yy/MM/dd";
		case 111: return "yyyy/MM/dd";
		case 12: return "yyMMdd";
		case 112: return "yyyyMMdd";
		case 14: case 114: return "HH:mm:ss:SSS";
		case 20: case 120: return "yyyy-MM-dd HH:mm:ss";
		case 23: return "yyyy-MM-dd";
		case 126: case 127: return "yyyy-MM-dd'T'HH:mm:ss.SSS";
		default: return "yyyy-MM-dd HH:mm:ss.SSS";
		}
	}

	/**
	 * A date value, or text read as SQL Server reads it: numbers split by - / . with the year first
	 * when it has four digits, else in the order of the style (month first for 1, 101, 10, 110, day
	 * first for 3, 103, 4, 104, 5, 105), and yyyymmdd.
	 */
	static Timestamp toTimestamp(Value v, int style) {
		if (v instanceof ValueTime) {
			return Timestamp.valueOf("1900-01-01 " + v.getString());
		}
		String text = v.getString();
		Matcher m = DATE_DIGITS.matcher(text);
		int y;
		int mo;
		int d;
		Calendar c = Calendar.getInstance();
		c.clear();
		if (m.matches()) {
			y = Integer.parseInt(m.group(1));
			mo = Integer.parseInt(m.group(2));
			d = Integer.parseInt(m.group(3));
		} else {
			m = DATE_TEXT.matcher(text);
			if (!m.matches()) {
				throw new IllegalArgumentException("Conversion failed when converting date and/or time from character string: " + text);
			}
			int a = Integer.parseInt(m.group(1));
			int b = Integer.parseInt(m.group(2));
			int e = Integer.parseInt(m.group(3));
			boolean monthFirst = style == 1 || style == 101 || style == 10 || style == 110;
			boolean dayFirst = style == 3 || style == 103 || style == 4 || style == 104 || style == 5 || style == 105;
			if (m.group(1).length() == 4) {
				y = a; mo = b; d = e;
			} else if (dayFirst) {
				d = a; mo = b; y = e;
			} else if (monthFirst || m.group(3).length() == 4) {
				mo = a; d = b; y = e;
			} else {
				y = a; mo = b; d = e;
			}
			y = y < 50 ? 2000 + y : y < 100 ? 1900 + y : y;
			if (m.group(4) != null) {
				c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(4)));
				c.set(Calendar.MINUTE, Integer.parseInt(m.group(5)));
				c.set(Calendar.SECOND, m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
				String ms = m.group(7) == null ? "0" : (m.group(7) + "00").substring(0, 3);
				c.set(Calendar.MILLISECOND, Integer.parseInt(ms));
			}
		}
		c.setLenient(false);
		c.set(Calendar.YEAR, y);
		c.set(Calendar.MONTH, mo - 1);
		c.set(Calendar.DAY_OF_MONTH, d);
		return new Timestamp(c.getTimeInMillis());
	}
}
