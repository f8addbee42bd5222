/*
 * DateFormat that always formats with one fixed pattern but parses several. parse first reads a
 * run of nine or more digits, optionally negative, as epoch milliseconds. Otherwise it tries each
 * pattern in order, non-lenient, and keeps the first that consumes the rest of the source. Every
 * call builds a fresh SimpleDateFormat with this object's time zone.
 */
package org.evlaren.messagecenter.engine.webservice.support;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Web服务及 JSON 转换使用的日期格式：输出为 yyyy-MM-dd HH:mm:ss；
 * 解析时依次接受 yyyy-MM-dd HH:mm:ss、yyyy-MM-dd HH:mm、yyyy-MM-dd'T'HH:mm:ss、yyyy-MM-dd、yyyy/MM/dd
 * 以及毫秒数。
 */
public class WsDateFormat extends DateFormat {

	private static final long serialVersionUID = 1L;

	private static final String OUTPUT = "yyyy-MM-dd HH:mm:ss";

	private static final String[] PATTERNS = new String[] { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
			"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd" };

	public WsDateFormat() {
		// DateFormat keeps its time zone in the calendar field, so the calendar must exist before
		// getTimeZone or setTimeZone is called.
		this.calendar = new GregorianCalendar();
		this.numberFormat = java.text.NumberFormat.getIntegerInstance();
	}

	@Override
	public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
		SimpleDateFormat f = new SimpleDateFormat(OUTPUT);
		f.setTimeZone(getTimeZone());
		return f.format(date, toAppendTo, fieldPosition);
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		String text = source.substring(pos.getIndex()).trim();
		// Example: a 13-digit string is taken as milliseconds, while "12345678" has only eight
		// digits and goes on to the patterns, where it fails.
		if (text.length() > 0 && text.matches("-?\\d{9,}")) {
			pos.setIndex(source.length());
			return new Date(Long.parseLong(text));
		}
		for (String pattern : PATTERNS) {
			SimpleDateFormat f = new SimpleDateFormat(pattern);
			f.setLenient(false);
			f.setTimeZone(getTimeZone());
			ParsePosition p = new ParsePosition(pos.getIndex());
			Date d = f.parse(source, p);
			// Requiring the parse to reach the end of the source stops a short pattern such as
			// yyyy-MM-dd from matching only a prefix of longer text.
			if (d != null && p.getIndex() == source.length()) {
				pos.setIndex(p.getIndex());
				return d;
			}
		}
		// On failure the index stays where it started; with a start of 0, DateFormat.parse(String)
		// then throws ParseException.
		pos.setErrorIndex(pos.getIndex());
		return null;
	}

	@Override
	public Object clone() {
		// Builds a new instance instead of calling super.clone, carrying over only the time zone.
		WsDateFormat f = new WsDateFormat();
		f.setTimeZone(getTimeZone());
		return f;
	}
}
