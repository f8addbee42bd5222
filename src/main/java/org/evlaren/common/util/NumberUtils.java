package org.evlaren.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number helpers: null-safe conversions of values read from maps, rows and request parameters
 * (null and empty text count as 0), BigDecimal arithmetic where a null operand counts as 0,
 * rounding (also called from expressions as $round, $roundup, $rounddown and $pow), and number
 * texts (thousands separators, Roman and Chinese numerals).
 */
public class NumberUtils {

	/** Scale of div results when the caller gives none. */
	private static final int DEFAULT_DIV_SCALE = 10;

	protected NumberUtils() {
	}

	// ------------------------------------------------------------------ conversions

	/**
	 * The value as a BigDecimal: numbers and numeric texts (thousands separators allowed) are
	 * converted, Boolean gives 1 or 0, null and empty text give 0.
	 */
	public static BigDecimal getBD(Object o) {
		if (o == null) return BigDecimal.ZERO;
		if (o instanceof BigDecimal) return (BigDecimal) o;
		if (o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte) {
			return BigDecimal.valueOf(((Number) o).longValue());
		}
		if (o instanceof java.math.BigInteger) return new BigDecimal((java.math.BigInteger) o);
		if (o instanceof Number) {
			double d = ((Number) o).doubleValue();
			if (Double.isNaN(d) || Double.isInfinite(d)) return BigDecimal.ZERO;
			return new BigDecimal(o.toString());
		}
		if (o instanceof Boolean) return ((Boolean) o).booleanValue() ? BigDecimal.ONE : BigDecimal.ZERO;
		String s = o.toString().trim().replace(",", "");
		if (s.length() == 0 || "null".equalsIgnoreCase(s)) return BigDecimal.ZERO;
		return new BigDecimal(s);
	}

	/** The value as an Integer (fractions cut off); 0 for null or empty text. */
	public static Integer getInt(Object o) {
		if (o instanceof Integer) return (Integer) o;
		return Integer.valueOf(getBD(o).intValue());
	}

	/** The value as a Short (fractions cut off); 0 for null or empty text. */
	public static Short getShort(Object o) {
		if (o instanceof Short) return (Short) o;
		return Short.valueOf(getBD(o).shortValue());
	}

	/** The value as a Long (fractions cut off); 0 for null or empty text. */
	public static Long getLong(Object o) {
		if (o instanceof Long) return (Long) o;
		return Long.valueOf(getBD(o).longValue());
	}

	/** The value as a Double; 0 for null or empty text. */
	public static Double getDouble(Object o) {
		if (o instanceof Double) return (Double) o;
		return Double.valueOf(getBD(o).doubleValue());
	}

	// ------------------------------------------------------------------ tests

	public static boolean isZero(Number n) {
		return n != null && getBD(n).signum() == 0;
	}

	public static boolean isNullOrZero(Number n) {
		return n == null || getBD(n).signum() == 0;
	}

	/** True when the number is below 0 (null is not). */
	public static boolean lessZero(Number n) {
		return n != null && getBD(n).signum() < 0;
	}

	/** The larger of the two; a null operand counts as 0. */
	public static BigDecimal max(BigDecimal a, BigDecimal b) {
		a = getBD(a);
		b = getBD(b);
		return a.compareTo(b) >= 0 ? a : b;
	}

	// ------------------------------------------------------------------ arithmetic

	/** Sum of the values; nulls count as 0. */
	public static BigDecimal add(BigDecimal... values) {
		BigDecimal r = BigDecimal.ZERO;
		if (values != null) {
			for (int i = 0; i < values.length; i++) {
				if (values[i] != null) r = r.add(values[i]);
			}
		}
		return r;
	}

	/** a plus b computed in decimal, so 0.1 + 0.2 gives 0.3. */
	public static double add(double a, double b) {
		return getBD(a).add(getBD(b)).doubleValue();
	}

	/** a minus each of the others; nulls count as 0. */
	public static BigDecimal sub(BigDecimal a, BigDecimal... others) {
		BigDecimal r = getBD(a);
		if (others != null) {
			for (int i = 0; i < others.length; i++) {
				if (others[i] != null) r = r.subtract(others[i]);
			}
		}
		return r;
	}

	/** Product of the values; a null counts as 0 (so the product is 0). */
	public static BigDecimal mul(BigDecimal... values) {
		if (values == null || values.length == 0) return BigDecimal.ZERO;
		BigDecimal r = BigDecimal.ONE;
		for (int i = 0; i < values.length; i++) {
			r = r.multiply(getBD(values[i]));
		}
		return r;
	}

	/**
	 * a divided by b with DEFAULT_DIV_SCALE decimals, rounded half up; a null a counts as 0. A
	 * zero or null divisor gives 0 (the reports' rates of a period with no plan or base).
	 */
	public static BigDecimal div(BigDecimal a, BigDecimal b) {
		return div(a, b, DEFAULT_DIV_SCALE);
	}

	/**
	 * a divided by b with the given decimals, rounded half up; a null a counts as 0. A zero or
	 * null divisor gives 0.
	 */
	public static BigDecimal div(BigDecimal a, BigDecimal b, int scale) {
		BigDecimal d = getBD(b);
		if (d.signum() == 0) return BigDecimal.ZERO.setScale(scale);
		return getBD(a).divide(d, scale, RoundingMode.HALF_UP);
	}

	/** a divided by b with DEFAULT_DIV_SCALE decimals, rounded half up; a zero b gives 0. */
	public static double div(double a, double b) {
		return div(getBD(a), getBD(b)).doubleValue();
	}

	// ------------------------------------------------------------------ rounding

	/** Rounded half up to the given decimals; null stays null. */
	public static BigDecimal round(BigDecimal v, int scale) {
		return v == null ? null : v.setScale(scale, RoundingMode.HALF_UP);
	}

	/** The value (see getBD) rounded half up to the given decimals; null stays null. */
	public static BigDecimal round(Object v, int scale) {
		return v == null ? null : getBD(v).setScale(scale, RoundingMode.HALF_UP);
	}

	/** Rounded away from zero to the given decimals; null stays null. */
	public static BigDecimal roundup(BigDecimal v, int scale) {
		return v == null ? null : v.setScale(scale, RoundingMode.UP);
	}

	/** Rounded toward zero to the given decimals; null stays null. */
	public static BigDecimal rounddown(BigDecimal v, int scale) {
		return v == null ? null : v.setScale(scale, RoundingMode.DOWN);
	}

	// ------------------------------------------------------------------ texts

	/**
	 * Writes a number text with thousands separators, keeping its decimals, e.g. "1234567.5"
	 * gives "1,234,567.5"; text that is not a number is returned as it is.
	 */
	public static String formatSymbols(String s) {
		if (s == null) return null;
		String t = s.trim().replace(",", "");
		if (t.length() == 0) return s;
		BigDecimal bd;
		try {
			bd = new BigDecimal(t);
		} catch (NumberFormatException e) {
			return s;
		}
		int scale = Math.max(0, bd.scale());
		StringBuilder pattern = new StringBuilder("#,##0");
		if (scale > 0) {
			pattern.append('.');
			for (int i = 0; i < scale; i++) pattern.append('0');
		}
		DecimalFormat df = new DecimalFormat(pattern.toString());
		df.setRoundingMode(RoundingMode.HALF_UP);
		return df.format(bd);
	}

	/** formatSymbols of the value's text; null for null. */
	public static String formatSymbols(Object o) {
		return o == null ? null : formatSymbols(o.toString());
	}

	private static final int[] ROMAN_VALUES = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
	private static final String[] ROMAN_SYMBOLS = { "M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I" };

	/** Roman numeral of 1 to 3999, e.g. 4 gives "IV"; "" for 0 or less. */
	public static String int2Roman(int n) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < ROMAN_VALUES.length && n > 0; i++) {
			while (n >= ROMAN_VALUES[i]) {
				sb.append(ROMAN_SYMBOLS[i]);
				n -= ROMAN_VALUES[i];
			}
		}
		return sb.toString();
	}

	private static final String[] HAN_DIGITS = { "零", "一", "二", "三", "四", "五", "六", "七", "八", "九" };
	private static final String[] HAN_UNITS = { "", "十", "百", "千" };
	private static final String[] HAN_SECTIONS = { "", "万", "亿", "万亿" };

	/** Chinese numeral in small (everyday) characters, e.g. 12 gives "十二", 105 gives "一百零五". */
	public static String intToHanSmall(int n) {
		if (n == 0) return HAN_DIGITS[0];
		if (n < 0) return "负" + intToHanSmall(-n);
		StringBuilder result = new StringBuilder();
		int section = 0;
		boolean needZero = false;
		while (n > 0) {
			int part = n % 10000;
			StringBuilder sb = new StringBuilder();
			if (part != 0) {
				boolean zero = false;
				int p = part;
				for (int u = 0; u < 4 && p > 0; u++) {
					int d = p % 10;
					if (d == 0) {
						if (sb.length() > 0) zero = true;
					} else {
						if (zero) {
							sb.insert(0, HAN_DIGITS[0]);
							zero = false;
						}
						sb.insert(0, HAN_DIGITS[d] + HAN_UNITS[u]);
					}
					p /= 10;
				}
				sb.append(HAN_SECTIONS[section]);
				if (needZero) sb.append(HAN_DIGITS[0]);
				result.insert(0, sb);
				needZero = part < 1000;
			} else {
				needZero = result.length() > 0;
			}
			n /= 10000;
			section++;
		}
		String s = result.toString();
		if (s.startsWith(HAN_DIGITS[0])) s = s.substring(1);
		// 10 to 19 are written without the leading one: 十, 十一 ... 十九.
		if (s.startsWith("一十")) s = s.substring(1);
		return s;
	}
}
