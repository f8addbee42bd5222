/*
 * Stand-in for SQL Server built-in functions that H2 (the program's embedded database, MSSQLServer
 * mode) lacks. Registered as H2 aliases by config/db/schema.sql; each does the work of the T-SQL
 * function of the same name.
 */
package stubs.h2;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.regex.Pattern;

public class TSqlFunctions {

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

	/** DATALENGTH(x): bytes used by the value (strings as UTF-16, as NVARCHAR). */
	public static Integer datalength(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return ((String) value).getBytes(StandardCharsets.UTF_16LE).length;
		}
		if (value instanceof byte[]) {
			return ((byte[]) value).length;
		}
		return String.valueOf(value).length();
	}

	/** REPLICATE(s, n): s repeated n times. */
	public static String replicate(String s, Integer n) {
		if (s == null || n == null || n < 0) {
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n; i++) {
			sb.append(s);
		}
		return sb.toString();
	}

	/** PATINDEX(pattern, s): 1-based position of the first match of a LIKE pattern, 0 if none. */
	public static Integer patindex(String pattern, String s) {
		if (pattern == null || s == null) {
			return null;
		}
		String p = pattern;
		boolean leading = p.startsWith("%");
		boolean trailing = p.endsWith("%") && p.length() > 1;
		if (leading) {
			p = p.substring(1);
		}
		if (trailing) {
			p = p.substring(0, p.length() - 1);
		}
		StringBuilder re = new StringBuilder();
		for (int i = 0; i < p.length(); i++) {
			char c = p.charAt(i);
			if (c == '%') {
				re.append(".*?");
			} else if (c == '_') {
				re.append('.');
			} else if (c == '[') {
				int end = p.indexOf(']', i);
				if (end < 0) {
					re.append("\\[");
				} else {
					String set = p.substring(i + 1, end);
					re.append('[').append(set.replace("\\", "\\\\")).append(']');
					i = end;
				}
			} else {
				re.append(Pattern.quote(String.valueOf(c)));
			}
		}
		java.util.regex.Matcher m = Pattern.compile(re.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(s);
		if (!leading) {
			return m.lookingAt() && (trailing || m.end() == s.length()) ? 1 : 0;
		}
		while (m.find()) {
			if (trailing || m.end() == s.length()) {
				return m.start() + 1;
			}
		}
		return 0;
	}

	/** ISNUMERIC(x): 1 when the value reads as a number, else 0. */
	public static Integer isnumeric(Object value) {
		if (value == null) {
			return 0;
		}
		if (value instanceof Number) {
			return 1;
		}
		try {
			new BigDecimal(String.valueOf(value).trim());
			return 1;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** GETUTCDATE(): the current time in UTC. */
	public static Timestamp getutcdate() {
		long now = System.currentTimeMillis();
		return new Timestamp(now - java.util.TimeZone.getDefault().getOffset(now));
	}

	/** SYSDATETIME(): the current local time. */
	public static Timestamp sysdatetime() {
		return new Timestamp(System.currentTimeMillis());
	}
}
