/*
 * Stand-in for SQL Server's statement forms that H2 (the embedded database, MSSQLServer mode) does
 * not parse: the smallest translation in front of H2. Today one form: the T-SQL update of a joined
 * table, UPDATE <alias> SET ... FROM <tables and joins> [WHERE ...], which becomes an H2 UPDATE of
 * the aliased table whose new values and row choice come from the same FROM/WHERE, matched on the
 * row's FOID (every table of the program has that key). Other statements pass unchanged.
 */
package stubs.h2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TSqlTranslator {

	private static final Pattern UPDATE_HEAD = Pattern.compile("^\\s*update\\s+([\\w\\[\\]]+)\\s+set\\s+",
			Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

	private TSqlTranslator() {
	}

	public static String translate(String sql) {
		if (sql == null) {
			return null;
		}
		Matcher m = UPDATE_HEAD.matcher(sql);
		if (!m.find()) {
			return sql;
		}
		String rest = sql.substring(m.end());
		int from = topLevelKeyword(rest, "from", 0);
		if (from < 0) {
			return sql;
		}
		String target = m.group(1).replace("[", "").replace("]", "");
		String sets = rest.substring(0, from).trim();
		String fromAndWhere = rest.substring(from + 4);
		int where = topLevelKeyword(fromAndWhere, "where", 0);
		String fromClause = (where < 0 ? fromAndWhere : fromAndWhere.substring(0, where)).trim();
		String whereClause = where < 0 ? "1=1" : stripSemicolon(fromAndWhere.substring(where + 5).trim());
		fromClause = stripSemicolon(fromClause);
		String table = tableOf(fromClause, target);
		if (table == null) {
			return sql;
		}
		String outer = "T_SQL_U";
		String match = " AND " + target + ".FOID = " + outer + ".FOID";
		StringBuilder out = new StringBuilder("UPDATE ").append(table).append(' ').append(outer).append(" SET ");
		List<String> assignments = splitTopLevel(sets);
		for (int i = 0; i < assignments.size(); i++) {
			String a = assignments.get(i);
			int eq = a.indexOf('=');
			if (eq < 0) {
				return sql;
			}
			String col = a.substring(0, eq).trim();
			int dot = col.lastIndexOf('.');
			if (dot >= 0) {
				col = col.substring(dot + 1);
			}
			String expr = a.substring(eq + 1).trim();
			if (i > 0) {
				out.append(", ");
			}
			out.append(col).append(" = (SELECT TOP 1 ").append(expr).append(" FROM ").append(fromClause)
					.append(" WHERE (").append(whereClause).append(')').append(match).append(')');
		}
		out.append(" WHERE EXISTS (SELECT 1 FROM ").append(fromClause).append(" WHERE (").append(whereClause)
				.append(')').append(match).append(')');
		return out.toString();
	}

	/** The table behind alias in a FROM clause ("TROOM lr", "TROOM AS lr", or the table itself). */
	private static String tableOf(String fromClause, String alias) {
		Matcher t = Pattern.compile("(?i)(?:^|,|\\bjoin)\\s*([\\w.\\[\\]]+)(?:\\s+(?:as\\s+)?(\\w+))?").matcher(fromClause);
		while (t.find()) {
			String table = t.group(1).replace("[", "").replace("]", "");
			String a = t.group(2);
			if (a != null && isKeyword(a)) {
				a = null;
			}
			if (alias.equalsIgnoreCase(a) || (a == null && alias.equalsIgnoreCase(table))) {
				return table;
			}
		}
		return null;
	}

	private static boolean isKeyword(String w) {
		String k = w.toLowerCase(Locale.ROOT);
		return k.equals("on") || k.equals("left") || k.equals("right") || k.equals("inner") || k.equals("outer")
				|| k.equals("join") || k.equals("cross") || k.equals("full") || k.equals("where") || k.equals("with");
	}

	private static String stripSemicolon(String s) {
		s = s.trim();
		while (s.endsWith(";")) {
			s = s.substring(0, s.length() - 1).trim();
		}
		return s;
	}

	/** Position of a keyword outside parentheses and quotes, as a whole word; -1 if none. */
	private static int topLevelKeyword(String s, String keyword, int start) {
		int depth = 0;
		boolean quoted = false;
		int n = keyword.length();
		for (int i = start; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			} else if (!quoted && depth == 0 && s.regionMatches(true, i, keyword, 0, n)
					&& (i == 0 || !Character.isLetterOrDigit(s.charAt(i - 1)) && s.charAt(i - 1) != '_')
					&& (i + n >= s.length() || !Character.isLetterOrDigit(s.charAt(i + n)) && s.charAt(i + n) != '_')) {
				return i;
			}
		}
		return -1;
	}

	/** Splits at commas outside parentheses and quotes. */
	private static List<String> splitTopLevel(String s) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		boolean quoted = false;
		int last = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\'') {
				quoted = !quoted;
			} else if (!quoted && c == '(') {
				depth++;
			} else if (!quoted && c == ')') {
				depth--;
			} else if (!quoted && depth == 0 && c == ',') {
				parts.add(s.substring(last, i));
				last = i + 1;
			}
		}
		parts.add(s.substring(last));
		return parts;
	}
}
