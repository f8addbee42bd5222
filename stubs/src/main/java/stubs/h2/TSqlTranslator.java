/*
 * Stand-in for SQL Server's statement forms that H2 (the embedded database, MSSQLServer mode) does
 * not parse or evaluates otherwise: the smallest translation in front of H2, on the text outside
 * quotes, brackets and comments. Expressions: the dbo. and sys. prefixes go; character types without
 * a length in CAST/CONVERT are 30 long; CONVERT with a style; a float or real value (a column of that type in its table of the
 * select's FROM, a CONVERT or CAST to float, their ISNULL, MIN, MAX, AVG) as text by CAST or CONVERT without a style in SQL Server's
 * style 0 (6 significant digits, no ".0": 5, 5.5, 1.23457e+006, where H2 writes 5.0); DATEPART/DATENAME units, DATEADD/DATEDIFF
 * units H2 lacks and day numbers as dates, LEN (no trailing blanks), SUBSTRING from below 1,
 * ROUND(n, d, 1), COUNT, DATEDIFF and SUM of an int column, of a name the statement gives a COUNT or of a CASE of ints as INT (SQL Server's int; the columns are read from the database, bitColumns),
 * SUM of a bigint or float column as BIGINT or FLOAT (the column's type in the table the select's FROM gives it), the string aggregation SELECT ... FOR XML PATH(''),
 * OUTER/CROSS APPLY of the first row of a table, select items "alias = expression" and AS 'alias',
 * SELECT DISTINCT TOP n (H2 takes TOP n DISTINCT), an ORDER BY after a UNION naming an item of the first select's list
 * by its table-prefixed column (H2 takes only the item: its position), the empty string compared with a column or alone in an IN list (typed as text), a bit column compared with 0 or 1 (or a list of them) in a condition or a simple CASE
 * (H2 keeps bit as a boolean, which it does not compare with numbers; the columns are read from the
 * database, bitColumns), CASE WHEN x IS NULL THEN 0 ELSE x END of a date column x (or its MAX/MIN) with the 0 as SQL Server's
 * day 0, 1900-01-01 (H2 does not combine a timestamp with an integer; the columns are read from the database, dateColumns), and the empty
 * string set to or compared with a date column as that day 0 too (SQL Server's conversion of '' to a date; H2 cannot parse it).
 * Statements: DECLARE @v ... SELECT @v = ISNULL(@v + sep, '') + x FROM ... SELECT @v AS name,
 * EXEC proc args, SELECT ... INTO table FROM, DELETE/UPDATE of a joined table (rows matched on
 * H2's row id _ROWID_, which link tables without FOID have too), INSERT table without INTO, BACKUP DATABASE ... TO DISK = 'file' (H2 writes the
 * database as a script into the file), FULL [OUTER] JOIN (H2 has none: rows of the left side and then the right side's rows that
 * match none, through LEFT JOINs from a two-row VALUES table; fullJoins), derived tables whose WHERE names an outer query's column
 * (H2 has no LATERAL: the test moves to the select holding the derived table, over a column the derived table adds; lateral).
 * Other text passes unchanged.
 */
package stubs.h2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TSqlTranslator {

	private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;

	private static final Pattern UPDATE_HEAD = Pattern.compile("^\\s*update\\s+([\\w\\[\\]]+)\\s+set\\s+", FLAGS);

	private static final Pattern DELETE_HEAD = Pattern.compile("^\\s*delete\\s+(?:from\\s+)?([\\w\\[\\]]+)\\s+from\\s+", FLAGS);

	private static final Pattern INSERT_HEAD = Pattern.compile("^(\\s*insert\\s+)(?!into\\b)(?=[\\w\\[#])", FLAGS);

	private static final Pattern BACKUP = Pattern.compile("^\\s*backup\\s+database\\s+\\S+\\s+to\\s+disk\\s*=\\s*N?('(?:[^']|'')*').*$", FLAGS);

	private static final Pattern EXEC = Pattern.compile("^\\s*exec(?:ute)?\\s+([\\w.]+)\\s*(.*?)[\\s;]*$", FLAGS);

	private static final Pattern ACCUMULATE = Pattern.compile("^\\s*declare\\s+@(\\w+)\\s+\\w+(?:\\s*\\(\\s*\\w+\\s*\\))?\\s*;?\\s*"
			+ "select\\s+@\\1\\s*=\\s*isnull\\s*\\(\\s*@\\1\\s*\\+\\s*('(?:[^']|'')*')\\s*,\\s*''\\s*\\)\\s*\\+\\s*(.+?)\\s+from\\s+(.+?)"
			+ "\\s*;?\\s*select\\s+@\\1\\s+(?:as\\s+)?(\\w+)[\\s;]*$", FLAGS);

	private static final Pattern FOR_XML = Pattern.compile("^\\s*select\\s+(distinct\\s+)?(.*)\\s+for\\s+xml\\s+path\\s*\\(\\s*''\\s*\\)\\s*$", FLAGS);

	private static final Pattern APPLY = Pattern.compile("^\\s*select\\s+top\\s*\\(?\\s*1\\s*\\)?\\s+\\*\\s+from\\s+([\\w\\[\\]]+)"
			+ "(?:\\s+(?:as\\s+)?(?!where\\b|order\\b)(\\w+))?(\\s.*)?$", FLAGS);

	private static final Pattern TOP_N = Pattern.compile("top\\s*(?:\\(\\s*\\d+\\s*\\)|\\d+)(?![\\w.])", FLAGS);

	private static final Pattern FLOAT_VALUE = Pattern.compile("\\s*(?:convert\\s*\\(\\s*(?:float|real)\\s*,.*\\)|cast\\s*\\(.*\\bas\\s+(?:float|real)\\s*\\))\\s*", FLAGS);

	/** A function whose value has its (first) argument's type. */
	private static final Pattern TYPED_BY_ARGUMENT = Pattern.compile("^\\s*(?:isnull|min|max|avg)\\s*\\((.*)\\)\\s*$", FLAGS);

	private static final Pattern CHAR_TYPE = Pattern.compile("n?(?:var)?char\\s*(\\(.*\\))?", FLAGS);

	private static final Pattern DATE_TYPE = Pattern.compile("(?:small)?date(?:time2?)?", FLAGS);

	private static final Pattern LIST_END = Pattern.compile("(?:from|into|where|union|group|order|having|for|except|intersect)\\b", FLAGS);

	private static final Pattern ALIASED_ITEM = Pattern.compile("^(\\s*(?:distinct\\s+|top\\s*(?:\\(\\s*\\d+\\s*\\)|\\d+)\\s+)?)"
			+ "(\\w+|\\[[^\\]]+\\]|'[^']*'|\"[^\"]*\")\\s*=(?![=<>])(.*?)(\\s*)$", FLAGS);

	/** A select item named year, month or day without AS (H2 would read the name as a date field). */
	private static final Pattern DATE_PART_ALIAS = Pattern.compile("^(.*[^\\s,(+\\-*/%=<>.](?<!\\bas)(?<!\\bdistinct)(?<!\\ball))(\\s+(?:year|month|day)\\s*)$", FLAGS);

	/** A column of FOR XML PATH that becomes an element: "expression [AS] name" or a column reference. */
	private static final Pattern XML_ELEMENT = Pattern.compile("^\\s*(.*[^+\\-*/%,=<>(\\s])\\s+(?:as\\s+)?(\\w+|\\[[^\\]]+\\]|\"[^\"]+\")\\s*$"
			+ "|^\\s*((?:\\w+\\.)?(\\w+))\\s*$", FLAGS);

	private static final String ITEM_HEAD = "^\\s*(?:(?:distinct|all)\\s+)?(?:top\\s*(?:\\(\\s*\\d+\\s*\\)|\\d+)\\s+)?";

	/** A select item "*" or "t.*". */
	private static final Pattern STAR_ITEM = Pattern.compile(ITEM_HEAD + "(?:[\\w\\[\\]\"]+\\.)?\\*\\s*$", FLAGS);

	/** A select item "expression [AS] name" or a column reference "[t.]name": its name. */
	private static final Pattern NAMED_ITEM = Pattern.compile(ITEM_HEAD + "(?:.*[^\\s.]\\s+(?:as\\s+)?|(?:[\\w\\[\\]\"]+\\.)*)"
			+ "(\\w+|\\[[^\\]]+\\]|\"[^\"]+\")\\s*$", FLAGS);

	private static final String DAY_ZERO = "TIMESTAMP '1900-01-01 00:00:00'";

	/** A column compared with 0 or 1 after a keyword that starts a condition (not a SET assignment). */
	private static final Pattern BIT_TEST = Pattern.compile("(\\b(?:where|and|or|on|when|not|having)\\s+|\\()\\s*"
			+ "((?:\\w+\\.)?(\\w+))\\s*(=|<>|!=|>|in\\b)\\s*([01](?![\\w.])|\\(\\s*[01](?:\\s*,\\s*[01])*\\s*\\))", FLAGS);

	/** Names (upper case) of the database's bit columns, compared as numbers by the program's SQL. */
	private static volatile java.util.Set<String> bitColumns = java.util.Collections.emptySet();

	/** Names (upper case) of the columns that are int (or smallint, tinyint) wherever they stand. */
	private static volatile java.util.Set<String> intColumns = java.util.Collections.emptySet();

	/** INT, BIGINT or FLOAT, the SQL Server type of a SUM of each int (smallint, tinyint), bigint and float (real) column, by "TABLE.COLUMN" (upper case). */
	private static volatile java.util.Map<String, String> numberColumns = java.util.Collections.emptyMap();

	/** Names (upper case) of the columns that are dates (date, datetime) wherever they stand. */
	private static volatile java.util.Set<String> dateColumns = java.util.Collections.emptySet();

	/** "case when x is null then 0 else x end", x a column or its MAX/MIN (Hibernate's form of an HQL null test). */
	private static final Pattern NULL_OR_ZERO = Pattern.compile("\\bcase\\s+when\\s+((?:max|min)\\s*\\(\\s*(?:\\w+\\.)?(\\w+)\\s*\\)|(?:\\w+\\.)?(\\w+))"
			+ "\\s+is\\s+null\\s+then\\s+0\\s+else\\s+\\1\\s+end\\b", FLAGS);

	/** A column set to or compared with the empty string (as expressions wrote it). */
	private static final Pattern EMPTY_STRING = Pattern.compile("\\b((?:\\w+\\.)?(\\w+))(\\s*=\\s*)CAST\\(''\\s+AS\\s+VARCHAR\\)", FLAGS);

	private static final Pattern COLUMN = Pattern.compile("^\\s*(?:\\w+\\.)?(\\w+)\\s*$");

	private static final Pattern CASE_RESULT = Pattern.compile("\\b(?:then|else)\\s+(\\S+?)\\s+(?=when\\b|else\\b|end\\b)", FLAGS);

	private TSqlTranslator() {
	}

	public static String translate(String sql) {
		if (sql == null) {
			return null;
		}
		Matcher backup = BACKUP.matcher(sql);
		if (backup.find()) {
			return "SCRIPT TO " + backup.group(1);
		}
		String s = INSERT_HEAD.matcher(bitTests(dateZero(unionOrder(selectAliases(expressions(fullJoins(lateral(sql)), null)))))).replaceFirst("$1INTO ");
		Matcher m = ACCUMULATE.matcher(s);
		if (m.find()) {
			return "SELECT LISTAGG(" + m.group(3) + ", " + m.group(2) + ") AS " + m.group(5) + " FROM " + m.group(4);
		}
		m = EXEC.matcher(s);
		if (m.find() && !m.group(1).equalsIgnoreCase("immediate")) {
			return "CALL " + m.group(1) + "(" + m.group(2) + ")";
		}
		String into = selectInto(s);
		return into != null ? into : joinedWrite(s);
	}

	private static final Pattern DERIVED = Pattern.compile("\\(\\s*select\\b", FLAGS);

	/** What stands before a derived table in a FROM: its start, a comma or a join (of the kind its first word gives). */
	private static final Pattern DERIVED_PLACE = Pattern.compile("(?:^|,|\\b(?:(\\w+)\\s+)?join)\\s*$", FLAGS);

	private static final Pattern FROM_ITEM = Pattern.compile("(?:^|,|\\bjoin\\b|\\bapply\\b)\\s*(\\(\\)|[\\w.\\[\\]#]+(?:\\s*\\(\\))?)(?:(?:\\s+|(?<=\\)))(?:as\\s+)?(\\w+))?", FLAGS);

	/** A qualified column "q.c" (not a function q.f(...) and not the third part of a name). */
	private static final Pattern QUALIFIED = Pattern.compile("(?<![\\w.@#$])([A-Za-z_]\\w*)\\s*\\.\\s*\\w+(?![\\w.])(?!\\s*\\()");

	private static final Pattern AGGREGATE = Pattern.compile("\\b(?:sum|count|count_big|avg|min|max|stdev|stdevp|var|varp|string_agg)\\s*\\(", FLAGS);

	/**
	 * Derived tables that compare in their WHERE a value of their own with a column of an outer query (SQL Server takes them, H2,
	 * which has no LATERAL, does not see the outer query there): each such conjunct "x op outer.c" of derived table d leaves it for
	 * the WHERE of the select that holds d, as "d.TSQL_Ln op outer.c", x becoming d's column TSQL_Ln (and a group of d where it
	 * groups). Taken where d stands first in the FROM, after a comma or in an inner join (H2 sees no outer query in an ON either),
	 * is one select (no UNION), has no TOP or ORDER BY and no aggregate without GROUP BY, and compares by = where it groups or is
	 * DISTINCT (then the filter of d's rows gives the rows SQL Server gives), and the select holding it takes no * of it.
	 * Innermost first: a derived table that takes a reference so moved passes it on.
	 */
	private static String lateral(String sql) {
		return DERIVED.matcher(sql).find() ? lateral(sql, new int[1]) : sql;
	}

	private static String lateral(String s, int[] counter) {
		s = innerFirst(s, counter, TSqlTranslator::lateral);
		if (!DERIVED.matcher(s).find()) {
			return s;
		}
		StringBuilder selects = new StringBuilder(s.length());
		int last = 0;
		for (int k = topLevelKeyword(s, "union", 0); last < s.length(); k = topLevelKeyword(s, "union", k + 5)) {
			int end = k < 0 ? s.length() : k;
			selects.append(lateralFrom(s.substring(last, end), counter));
			last = end;
			if (k < 0) {
				break;
			}
		}
		return selects.toString();
	}

	/** The derived tables of one select's FROM, their outer references moved to this select. */
	private static String lateralFrom(String s, int[] counter) {
		int select = topLevelKeyword(s, "select", 0);
		int from = select < 0 ? -1 : topLevelKeyword(s, "from", select);
		if (from < 0) {
			return s;
		}
		for (String item : splitTopLevel(s.substring(select + 6, listEnd(s, select + 6)))) {
			if (STAR_ITEM.matcher(item).matches()) {
				return s;
			}
		}
		for (int i = from + 4;;) {
			int end = clauseEnd(s, from, "where", "group", "order", "having", "option", "for");
			int open = i;
			while (open < end && (s.charAt(open) != '(' || !DERIVED.matcher(s).region(open, end).lookingAt())) {
				open = s.charAt(open) == '(' && matching(s, open) > 0 ? matching(s, open) + 1 : Math.max(open + 1, skipQuoted(s, open));
			}
			if (open >= end) {
				return s;
			}
			int close = matching(s, open);
			i = close + 1;
			Matcher alias = Pattern.compile("^\\s*(?:as\\s+)?(\\w+)", FLAGS).matcher(s).region(close + 1, end);
			Matcher place = DERIVED_PLACE.matcher(s.substring(from + 4, open));
			List<String> moved = new ArrayList<String>();
			String derived = alias.lookingAt() && !isKeyword(alias.group(1)) && place.find()
					&& (place.group(1) == null || !place.group(1).matches("(?i)left|right|full|outer"))
					? decorrelated(s.substring(open + 1, close), alias.group(1), moved, counter) : null;
			if (derived == null) {
				continue;
			}
			String tail = s.substring(alias.end());
			String cond = String.join(" AND ", moved);
			tail = andWhere(tail, cond, "group", "order", "having", "option", "for");
			String head = s.substring(0, open + 1) + derived + s.substring(close, alias.end());
			s = head + tail;
			i = head.length();
		}
	}

	/**
	 * The derived select d without its conjuncts "x op q.c" (q named by no table of its FROM, x naming a column of one), each given as a column TSQL_Ln
	 * of x and its test "alias.TSQL_Ln op q.c" added to moved; null where there is none, or one that cannot be moved.
	 */
	private static String decorrelated(String d, String alias, List<String> moved, int[] counter) {
		int select = topLevelKeyword(d, "select", 0);
		Matcher head = Pattern.compile("^\\s*(distinct\\s+)?(top\\b)?", FLAGS).matcher(d).region(select + 6, d.length());
		if (select < 0 || !d.substring(0, select).trim().isEmpty() || !head.lookingAt() || head.group(2) != null) {
			return null;
		}
		int listEnd = listEnd(d, select + 6);
		int where = topLevelKeyword(d, "where", listEnd);
		if (!d.regionMatches(true, listEnd, "from", 0, 4) || where < 0 || topLevelKeyword(d, "order", where) >= 0 || topLevelKeyword(d, "union", 0) >= 0
				|| topLevelKeyword(d, "except", 0) >= 0 || topLevelKeyword(d, "intersect", 0) >= 0) {
			return null;
		}
		int whereEnd = clauseEnd(d, where, "group", "having", "option", "for");
		int group = topLevelKeyword(d, "group", where);
		int groupEnd = group < 0 ? whereEnd : clauseEnd(d, group, "having", "option", "for");
		String list = d.substring(select + 6, listEnd);
		if (group < 0 && AGGREGATE.matcher(withoutSubqueries(list)).find()
				|| group >= 0 && Pattern.compile("\\b(?:rollup|cube|grouping)\\b", FLAGS).matcher(d.substring(group, groupEnd)).find()) {
			return null;
		}
		java.util.Set<String> names = fromNames(d.substring(listEnd + 4, where));
		StringBuilder items = new StringBuilder();
		StringBuilder conds = new StringBuilder();
		for (String c : conjuncts(d.substring(where + 5, whereEnd))) {
			if (outerNames(c, names).isEmpty() || DERIVED.matcher(c).find()) {
				conds.append(conds.length() > 0 ? " AND " : "").append(c.trim());
				continue;
			}
			String[] test = comparison(c);
			boolean outerFirst = test != null && outerNames(test[2], names).isEmpty() && ownColumn(test[2], names) && COLUMN_OF.matcher(test[0]).matches();
			boolean outerLast = test != null && outerNames(test[0], names).isEmpty() && ownColumn(test[0], names) && COLUMN_OF.matcher(test[2]).matches();
			if (!outerFirst && !outerLast || (group >= 0 || head.group(1) != null) && !test[1].equals("=")) {
				return null;
			}
			String name = "TSQL_L" + ++counter[0];
			String inner = (outerFirst ? test[2] : test[0]).trim();
			items.append(", ").append(inner).append(" AS ").append(name);
			moved.add(outerFirst ? test[0].trim() + " " + test[1] + " " + alias + "." + name : alias + "." + name + " " + test[1] + " " + test[2].trim());
			if (group >= 0) {
				d = d.substring(0, groupEnd) + ", " + inner + " " + d.substring(groupEnd);
			}
		}
		if (moved.isEmpty()) {
			return null;
		}
		return d.substring(0, listEnd).replaceAll("\\s+$", "") + items + " " + d.substring(listEnd, where + 5) + " " + (conds.length() > 0 ? conds : "1=1") + " "
				+ d.substring(whereEnd);
	}

	/** Text without its parenthesized selects. */
	private static String withoutSubqueries(String s) {
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			boolean sub = s.charAt(i) == '(' && matching(s, i) > 0 && DERIVED.matcher(s).region(i, s.length()).lookingAt();
			out.append(sub ? "()" : String.valueOf(s.charAt(i)));
			i = sub ? matching(s, i) : i;
		}
		return out.toString();
	}

	/** An outer column reference: "q.c" alone. */
	private static final Pattern COLUMN_OF = Pattern.compile("^\\s*[A-Za-z_]\\w*\\s*\\.\\s*\\w+\\s*$");

	/** {left, operator, right} of a comparison at the top level of c, else null. */
	private static String[] comparison(String c) {
		for (int i = 0, depth = 0; i < c.length(); i++) {
			int skip = skipQuoted(c, i);
			char ch = c.charAt(i);
			if (skip > i) {
				i = skip - 1;
			} else if (ch == '(' || ch == ')') {
				depth += ch == '(' ? 1 : -1;
			} else if (depth == 0 && "=<>!".indexOf(ch) >= 0) {
				int n = i + 1 < c.length() && "=>".indexOf(c.charAt(i + 1)) >= 0 ? 2 : 1;
				return new String[] { c.substring(0, i), c.substring(i, i + n), c.substring(i + n) };
			}
		}
		return null;
	}

	/** The conjuncts of a condition (split at its top-level ANDs, those of BETWEEN kept). */
	private static List<String> conjuncts(String w) {
		List<String> parts = new ArrayList<String>();
		int last = 0;
		int skipped = 0;
		for (int p = topLevelKeyword(w, "and", 0); p >= 0; p = topLevelKeyword(w, "and", p + 3)) {
			int betweens = 0;
			for (int b = topLevelKeyword(w, "between", last); b >= 0 && b < p; b = topLevelKeyword(w, "between", b + 7)) {
				betweens++;
			}
			if (skipped < betweens) {
				skipped++;
				continue;
			}
			parts.add(w.substring(last, p));
			last = p + 3;
			skipped = 0;
		}
		parts.add(w.substring(last));
		return parts;
	}

	/** The (lower-case) names that a FROM clause gives its tables: each table's name and alias. */
	private static java.util.Set<String> fromNames(String from) {
		java.util.Set<String> names = new java.util.HashSet<String>();
		Matcher m = FROM_ITEM.matcher(flat(from));
		while (m.find()) {
			String table = m.group(1).replaceAll("[\\[\\]\\s]|\\(\\)$", "");
			names.add(table.substring(table.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
			if (m.group(2) != null && !isKeyword(m.group(2))) {
				names.add(m.group(2).toLowerCase(Locale.ROOT));
			}
		}
		return names;
	}

	/** A FROM clause with each parenthesized part as "()". */
	private static String flat(String from) {
		StringBuilder flat = new StringBuilder();
		for (int i = 0; i < from.length(); i++) {
			int skip = skipQuoted(from, i);
			if (skip > i) {
				flat.append(from, i, skip);
				i = skip - 1;
			} else if (from.charAt(i) == '(' && matching(from, i) > 0) {
				flat.append("()");
				i = matching(from, i);
			} else {
				flat.append(from.charAt(i));
			}
		}
		return flat.toString();
	}

	/** Whether text c names a column of one of the tables names (qualified by it). */
	private static boolean ownColumn(String c, java.util.Set<String> names) {
		Matcher m = QUALIFIED.matcher(c);
		while (m.find()) {
			if (names.contains(m.group(1).toLowerCase(Locale.ROOT))) {
				return true;
			}
		}
		return false;
	}

	/** The qualifiers of the columns in text c (outside quotes) that none of names is. */
	private static List<String> outerNames(String c, java.util.Set<String> names) {
		List<String> outer = new ArrayList<String>();
		StringBuilder plain = new StringBuilder();
		for (int i = 0; i < c.length(); i++) {
			int skip = skipQuoted(c, i);
			plain.append(skip > i ? " " : String.valueOf(c.charAt(i)));
			i = skip > i ? skip - 1 : i;
		}
		Matcher m = QUALIFIED.matcher(plain);
		while (m.find()) {
			String q = m.group(1).toLowerCase(Locale.ROOT);
			if (!names.contains(q) && !q.equals("dbo") && !q.equals("sys")) {
				outer.add(q);
			}
		}
		return outer;
	}

	private static final Pattern FULL_JOIN = Pattern.compile("\\bfull\\s+(?:outer\\s+)?join\\b", FLAGS);

	private static final Pattern JOIN_KIND = Pattern.compile("(?:\\b(?:left|right|inner|full|outer|cross)\\s+)*$", FLAGS);

	/**
	 * Each select's FROM "L FULL JOIN R ON c" as FROM (VALUES (1),(2)) FJn(S) LEFT JOIN (L) ON FJn.S=1 LEFT JOIN R ON
	 * (FJn.S=1 AND (c)) OR (FJn.S=2 AND NOT EXISTS(SELECT 1 FROM L WHERE (c))), its WHERE AND-ed with the filter Fn that keeps
	 * the left rows (S=1) and the right rows that match none (S=2), each only where there are any. A further FULL JOIN takes
	 * the rewritten FROM as its L, which carries the earlier filter wherever it stands; only the last goes to the WHERE.
	 */
	private static String fullJoins(String sql) {
		return FULL_JOIN.matcher(sql).find() ? fullJoins(numberParameters(sql), new int[1]) : sql;
	}

	private static String fullJoins(String s, int[] counter) {
		s = innerFirst(s, counter, TSqlTranslator::fullJoins);
		int full = topLevelKeyword(s, "full", 0);
		while (full >= 0 && !FULL_JOIN.matcher(s).region(full, s.length()).lookingAt()) {
			full = topLevelKeyword(s, "full", full + 4);
		}
		int from = full < 0 ? -1 : topLevelKeyword(s, "from", 0);
		if (from < 0 || from > full) {
			return s;
		}
		int end = clauseEnd(s, from, "where", "group", "order", "having", "union");
		List<Integer> joins = new ArrayList<Integer>();
		for (int j = topLevelKeyword(s, "join", from); j >= 0 && j < end; j = topLevelKeyword(s, "join", j + 4)) {
			Matcher kind = JOIN_KIND.matcher(s).region(from + 4, j);
			joins.add(kind.find() ? kind.start() : j);
		}
		joins.add(end);
		String cur = s.substring(from + 4, joins.get(0)).trim();
		String filter = null;
		for (int k = 0; k + 1 < joins.size(); k++) {
			String join = s.substring(joins.get(k), joins.get(k + 1));
			Matcher m = FULL_JOIN.matcher(join);
			int on = topLevelKeyword(join, "on", 0);
			if (!m.lookingAt() || on < 0) {
				cur += " " + join.trim();
				continue;
			}
			String fj = "FJ" + ++counter[0];
			String r = join.substring(m.end(), on).trim();
			String c = "(" + join.substring(on + 2).trim() + ")";
			String l = cur;
			String lc = filter == null ? "" : filter + " AND ";
			String unmatched = "NOT EXISTS(SELECT 1 FROM " + l + " WHERE " + lc + c + ")";
			cur = "(VALUES (1),(2)) " + fj + "(S) LEFT JOIN (" + l + ") ON " + fj + ".S=1" + (filter == null ? "" : " AND " + filter)
					+ " LEFT JOIN " + r + " ON (" + fj + ".S=1 AND " + c + ") OR (" + fj + ".S=2 AND " + unmatched + ")";
			filter = "((" + fj + ".S=1 AND EXISTS(SELECT 1 FROM " + l + (filter == null ? "" : " WHERE " + filter) + ")) OR (" + fj
					+ ".S=2 AND EXISTS(SELECT 1 FROM " + r + " WHERE " + unmatched + ")))";
		}
		return s.substring(0, from + 4) + " " + cur + " " + andWhere(s.substring(end), filter, "group", "order", "having", "union");
	}

	/** A rule over the parenthesised parts of a statement, numbering what it adds with counter. */
	private interface Rule {
		String apply(String s, int[] counter);
	}

	/** s with the rule applied to each of its parenthesised parts (outside quotes), innermost first. */
	private static String innerFirst(String s, int[] counter, Rule rule) {
		StringBuilder out = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			int skip = skipQuoted(s, i);
			if (skip > i) {
				out.append(s, i, skip);
				i = skip - 1;
			} else if (s.charAt(i) == '(' && matching(s, i) > 0) {
				out.append('(').append(rule.apply(s.substring(i + 1, matching(s, i)), counter)).append(')');
				i = matching(s, i);
			} else {
				out.append(s.charAt(i));
			}
		}
		return out.toString();
	}

	/**
	 * The rest of a select from the end of its FROM on (its WHERE, if any, first of the clauses at its top level), with cond
	 * added to that WHERE, or in a WHERE of its own before the first of the clauses after it.
	 */
	private static String andWhere(String rest, String cond, String... after) {
		String[] ends = new String[after.length + 1];
		ends[0] = "where";
		System.arraycopy(after, 0, ends, 1, after.length);
		int e = clauseEnd(rest, -1, ends);
		if (topLevelKeyword(rest, "where", 0) == e) {
			int whereEnd = clauseEnd(rest, e, after);
			return rest.substring(0, e) + "WHERE (" + rest.substring(e + 5, whereEnd).trim() + ") AND " + cond + " " + rest.substring(whereEnd);
		}
		return rest.substring(0, e) + " WHERE " + cond + " " + rest.substring(e);
	}

	/** Start of the first of the keywords outside parentheses after start, else the end of s. */
	private static int clauseEnd(String s, int start, String... keywords) {
		int end = s.length();
		for (String keyword : keywords) {
			int k = topLevelKeyword(s, keyword, start + 1);
			end = k >= 0 && k < end ? k : end;
		}
		return end;
	}

	/** Rewrites function calls and parenthesized selects of one piece of text (recursively); scope: the select it stands in. */
	private static String expressions(String s, String scope) {
		scope = topLevelKeyword(s, "from", 0) >= 0 ? s : scope;
		StringBuilder out = new StringBuilder(s.length() + 16);
		int n = s.length();
		int i = 0;
		char prev = ' ';
		while (i < n) {
			char c = s.charAt(i);
			int skip = skipQuoted(s, i);
			if (skip > i) {
				String quoted = s.substring(i, skip);
				if (c == '[' && quoted.equalsIgnoreCase("[dbo]") && skip < n && s.charAt(skip) == '.') {
					i = skip + 1;
					continue;
				}
				// the empty string compared with a column: H2 (IGNORECASE) writes it typed as a column's
				// text of length 0, which it refuses to read back in a derived table
				out.append(quoted.equals("''") && "=<>".indexOf(prev) >= 0 ? "CAST('' AS VARCHAR)" : quoted);
				prev = c;
				i = skip;
			} else if (Character.isLetter(c) || c == '_' || c == '@' || c == '#') {
				int j = i;
				while (j < n && (Character.isLetterOrDigit(s.charAt(j)) || "_@#$".indexOf(s.charAt(j)) >= 0)) {
					j++;
				}
				String word = s.substring(i, j);
				String lw = word.toLowerCase(Locale.ROOT);
				int k = skipSpace(s, j);
				if (prev != '.' && j < n && s.charAt(j) == '.'
						&& (lw.equals("dbo") || lw.equals("sys") && s.regionMatches(true, j, ".fn_", 0, 4))) {
					i = j + 1;
					continue;
				}
				Matcher top = lw.equals("distinct") ? TOP_N.matcher(s).region(k, n) : null;
				if (top != null && top.lookingAt()) {
					out.append(s, k, top.end()).append(' ').append(word);
					i = top.end();
					prev = 'x';
					continue;
				}
				if (lw.equals("rownum") && prev != '.') {
					// a name (alias) even where NON_KEYWORDS leaves H2 reading it as its own row counter
					out.append('"').append(j < n && s.charAt(j) == '.' ? "ROWNUM" : word).append('"');
					prev = 'x';
					i = j;
					continue;
				}
				if (lw.equals("as") && k < n && s.charAt(k) == '\'') {
					int close = skipQuoted(s, k);
					out.append(word).append(" \"").append(s.substring(k + 1, close - 1).replace("''", "'")).append('"');
					i = close;
					prev = 'x';
					continue;
				}
				if (prev != '.' && (lw.equals("outer") || lw.equals("cross")) && s.regionMatches(true, k, "apply", 0, 5)) {
					int open = skipSpace(s, k + 5);
					int close = open < n && s.charAt(open) == '(' ? matching(s, open) : -1;
					Matcher a = close < 0 ? null : Pattern.compile("^\\s*(?:as\\s+)?(\\w+)").matcher(s.substring(close + 1));
					String join = a != null && a.find() ? apply(lw, expressions(s.substring(open + 1, close), scope), a.group(1)) : null;
					if (join != null) {
						out.append(join);
						i = close + 1 + a.end();
						prev = 'x';
						continue;
					}
				}
				if (prev != '.' && k < n && s.charAt(k) == '(') {
					int close = matching(s, k);
					if (close > 0) {
						int[] end = { close + 1 };
						out.append(call(word, lw, s.substring(j, k), expressions(s.substring(k + 1, close), scope), s, end, scope));
						i = end[0];
						prev = ')';
						continue;
					}
				}
				out.append(word);
				prev = 'x';
				i = j;
			} else if (c == '(' && matching(s, i) > 0) {
				int close = matching(s, i);
				out.append('(').append(forXml(expressions(s.substring(i + 1, close), scope))).append(')');
				prev = ')';
				i = close + 1;
			} else {
				out.append(c);
				if (!Character.isWhitespace(c)) {
					prev = c;
				}
				i++;
			}
		}
		return out.toString();
	}

	/** One function call, its arguments already translated; end[0] is the index after it; scope: the select it stands in. */
	private static String call(String word, String lw, String space, String inner, String s, int[] end, String scope) {
		if (lw.equals("in") && inner.trim().equals("''")) { // a list of the empty string alone: H2 reads it as = '' (see expressions)
			return word + space + "(CAST('' AS VARCHAR))";
		}
		List<String> a = splitTopLevel(inner);
		if (lw.equals("convert") && a.size() == 3) {
			String type = a.get(0).trim();
			Matcher t = CHAR_TYPE.matcher(type);
			if (t.matches()) {
				return "CAST(TSQL_CONVERT(" + a.get(1) + ", " + a.get(2).trim() + ") AS " + type + (t.group(1) == null ? "(30))" : ")");
			}
			return DATE_TYPE.matcher(type).matches() ? "CAST(TSQL_TODATE(" + a.get(1) + ", " + a.get(2).trim() + ") AS " + type + ")"
					: word + space + "(" + a.get(0) + "," + a.get(1) + ")";
		}
		String arg = a.size() == 2 ? a.get(1).trim() : "";
		int paren = arg.indexOf('(');
		if (lw.equals("convert") && CHAR_TYPE.matcher(a.get(0).trim()).matches() && arg.regionMatches(true, 0, "isnull", 0, 6) && paren > 0
				&& arg.substring(6, paren).trim().isEmpty() && matching(arg, paren) == arg.length() - 1 && splitTopLevel(arg.substring(paren + 1, arg.length() - 1)).size() == 2) {
			// SQL Server's ISNULL takes its first argument's type (a text column stays text); H2's takes the higher one and
			// reads a text such as "1397000.00" as the integer of ISNULL(text, 0): the first argument's text comes first
			String first = splitTopLevel(arg.substring(paren + 1, arg.length() - 1)).get(0);
			return "COALESCE(" + call(word, lw, space, a.get(0) + "," + first, s, end, scope) + ", " + call(word, lw, space, a.get(0) + ",(" + arg + ")", s, end, scope) + ")";
		}
		int as = lw.equals("cast") ? lastTopLevelKeyword(inner, "as") : -1;
		String text = lw.equals("convert") && a.size() == 2 ? a.get(0).trim() : as > 0 ? inner.substring(as + 2).trim() : null;
		if (text != null && CHAR_TYPE.matcher(text).matches()) {
			String value = lw.equals("convert") ? a.get(1) : inner.substring(0, as);
			String type = text + (text.contains("(") ? "" : "(30)");
			if (floatValue(value, scope)) { // a float as text: SQL Server's style 0 (6 digits), not H2's "2.0"
				return "CAST(TSQL_CONVERT(" + value.trim() + ", 0) AS " + type + ")";
			}
			if (!text.contains("(")) {
				return lw.equals("convert") ? word + "(" + type + "," + value + ")" : word + "(" + value + "AS " + type + ")";
			}
		}
		if ((lw.equals("datepart") || lw.equals("datename")) && a.size() == 2 && a.get(0).trim().matches("\\w+")) {
			return word + "('" + a.get(0).trim() + "'," + a.get(1) + ")";
		}
		if ((lw.equals("dateadd") || lw.equals("datediff")) && a.size() == 3) {
			String unit = a.get(0).trim().toLowerCase(Locale.ROOT);
			unit = unit.equals("qq") || unit.equals("q") ? "QUARTER" : unit.equals("y") ? "DAYOFYEAR"
					: unit.equals("dw") || unit.equals("w") || unit.equals("weekday") ? "DAY" : a.get(0).trim();
			String args = unit + ", " + (lw.equals("datediff") ? date(a.get(1)) : a.get(1)) + ", " + date(a.get(2));
			return lw.equals("dateadd") ? word + "(" + args + ")" : "CAST(" + word + "(" + args + ") AS INT)";
		}
		if (lw.equals("len") && a.size() == 1) {
			return "CAST(LENGTH(RTRIM(" + inner + ")) AS INT)";
		}
		if (lw.equals("substring") && a.size() == 3) {
			return "TSQL_SUBSTRING(" + inner + ")";
		}
		if (lw.equals("round") && a.size() == 3) {
			return (a.get(2).trim().equals("0") ? "ROUND(" : "TSQL_TRUNCATE(") + a.get(0) + "," + a.get(1) + ")";
		}
		Matcher column = lw.equals("sum") ? COLUMN.matcher(inner) : null;
		String type = column != null && column.matches() && scope != null ? columnType(inner, scope) : null;
		if (lw.equals("count") || type != null || column != null && (column.matches() && (intColumns.contains(column.group(1).toUpperCase(Locale.ROOT))
				|| Pattern.compile("\\bcount\\s*\\([^()]*\\)\\s+as\\s+\\[?" + column.group(1) + "\\b", FLAGS).matcher(s).find()) || intCase(inner, s))) {
			Matcher over = Pattern.compile("^\\s*over\\s*\\(", FLAGS).matcher(s.substring(end[0]));
			String window = "";
			int open = over.find() ? end[0] + over.end() - 1 : -1;
			if (open > 0 && matching(s, open) > 0) {
				window = s.substring(end[0], open) + "(" + expressions(s.substring(open + 1, matching(s, open)), scope) + ")";
				end[0] = matching(s, open) + 1;
			}
			return "CAST(" + word + space + "(" + inner + ")" + window + " AS " + (type != null ? type : "INT") + ")";
		}
		return word + space + "(" + forXml(inner) + ")";
	}

	/**
	 * Whether SQL Server types expression e (translated) float or real: a column of that type of its table in the FROM of scope, a
	 * CONVERT or CAST to float or real (a SUM of a float column is one by now), an ISNULL, MIN, MAX or AVG of such a value.
	 */
	private static boolean floatValue(String e, String scope) {
		String t = e.trim();
		Matcher f = TYPED_BY_ARGUMENT.matcher(t);
		if (t.startsWith("(") && matching(t, 0) == t.length() - 1 || f.matches() && matching(t, t.indexOf('(')) == t.length() - 1) {
			return floatValue(splitTopLevel(t.substring(t.indexOf('(') + 1, t.length() - 1)).get(0), scope);
		}
		return FLOAT_VALUE.matcher(t).matches() || COLUMN.matcher(t).matches() && scope != null && "FLOAT".equals(columnType(t, scope));
	}

	/** INT, BIGINT or FLOAT where ref ("[q.]column") is an int (smallint, tinyint), bigint or float (real) column of its table in the FROM of s, else null. */
	private static String columnType(String ref, String s) {
		int from = topLevelKeyword(s, "from", 0);
		if (from < 0 || numberColumns.isEmpty()) {
			return null;
		}
		String r = ref.trim();
		int dot = r.lastIndexOf('.');
		Matcher t = FROM_ITEM.matcher(flat(s.substring(from + 4, clauseEnd(s, from, "where", "group", "order", "having", "union"))));
		while (t.find()) {
			String table = t.group(1).replaceAll("[\\[\\]\\s]|\\(\\)$", "");
			String alias = t.group(2) == null || isKeyword(t.group(2)) ? null : t.group(2);
			if (dot < 0 || r.substring(0, dot).equalsIgnoreCase(alias != null ? alias : table.substring(table.lastIndexOf('.') + 1))) {
				String type = numberColumns.get((table.substring(table.lastIndexOf('.') + 1) + "." + r.substring(dot + 1)).toUpperCase(Locale.ROOT));
				if (type != null || dot >= 0) {
					return type;
				}
			}
		}
		return null;
	}

	/**
	 * A CASE whose every result is an integer literal, an int column or a name the statement gives an integer
	 * literal ("1 as [count]"): SQL Server types it int.
	 */
	private static boolean intCase(String inner, String s) {
		String t = inner.trim();
		if (!t.regionMatches(true, 0, "case", 0, 4) || !t.regionMatches(true, t.length() - 3, "end", 0, 3)) {
			return false;
		}
		int results = 0;
		for (Matcher w = Pattern.compile("\\b(?:then|else)\\b", FLAGS).matcher(t); w.find();) {
			results++;
		}
		Matcher r = CASE_RESULT.matcher(t);
		while (r.find()) {
			Matcher c = COLUMN.matcher(r.group(1).replace("[", "").replace("]", ""));
			if (!r.group(1).matches("-?\\d+") && !(c.matches() && (intColumns.contains(c.group(1).toUpperCase(Locale.ROOT))
					|| Pattern.compile("\\b\\d+\\s+as\\s+\\[?" + c.group(1) + "\\b", FLAGS).matcher(s).find()))) {
				return false;
			}
			results--;
		}
		return results == 0;
	}

	/** A date argument: a day number counts from 1900-01-01, a parameter is read as a timestamp. */
	private static String date(String arg) {
		String t = arg.trim();
		if (t.matches("-?\\d+")) {
			return t.equals("0") ? DAY_ZERO : "DATEADD(DAY, " + t + ", " + DAY_ZERO + ")";
		}
		return t.equals("?") ? "CAST(? AS TIMESTAMP)" : arg;
	}

	/** Select lists' items "alias = expression" (and 'alias' = ...): "expression AS alias"; "x month": "x AS month". */
	private static String selectAliases(String s) {
		List<Integer> selects = new ArrayList<Integer>();
		for (int i = topLevelKeyword(s, "select", 0, true); i >= 0; i = topLevelKeyword(s, "select", i + 6, true)) {
			selects.add(i + 6);
		}
		for (int k = selects.size() - 1; k >= 0; k--) {
			int start = selects.get(k);
			int end = listEnd(s, start);
			StringBuilder list = new StringBuilder();
			for (String item : splitTopLevel(s.substring(start, end))) {
				Matcher m = ALIASED_ITEM.matcher(item);
				String alias = m.matches() ? m.group(2) : null;
				Matcher datePart = DATE_PART_ALIAS.matcher(item);
				item = alias == null && datePart.matches() ? datePart.group(1) + " AS" + datePart.group(2) : item;
				list.append(list.length() > 0 ? "," : "").append(alias == null ? item : m.group(1) + m.group(3) + " AS "
						+ (alias.startsWith("'") ? '"' + alias.substring(1, alias.length() - 1) + '"' : alias) + " " + m.group(4));
			}
			s = s.substring(0, start) + list + s.substring(end);
		}
		return s;
	}

	private static final Pattern PREFIXED_ORDER = Pattern.compile("^(\\s*)(\\w+\\.\\w+)(\\s+(?:asc|desc)\\s*|\\s*)$", FLAGS);

	/** ORDER BY after a UNION: an item "t.column" that the first select's list holds (as "t.column [[AS] name]") as that item's position. */
	private static String unionOrder(String s) {
		int union = topLevelKeyword(s, "union", 0);
		int order = union < 0 ? -1 : lastTopLevelKeyword(s, "order");
		int select = topLevelKeyword(s, "select", 0) + 6;
		Matcher by = union < 0 || order < union || select < 6 ? null : Pattern.compile("^order\\s+by\\s+", FLAGS).matcher(s.substring(order));
		if (by == null || !by.find()) {
			return s;
		}
		List<String> items = splitTopLevel(s.substring(select, listEnd(s, select)));
		StringBuilder out = new StringBuilder(s.substring(0, order + by.end()));
		List<String> orders = splitTopLevel(s.substring(order + by.end()));
		for (int k = 0; k < orders.size(); k++) {
			String o = orders.get(k);
			Matcher m = PREFIXED_ORDER.matcher(o);
			for (int i = 0; m.matches() && i < items.size(); i++) {
				if (Pattern.compile(ITEM_HEAD + Pattern.quote(m.group(2)) + "(?:\\s+(?:as\\s+)?[\\w\\[\\]\"]+)?\\s*$", FLAGS).matcher(items.get(i)).matches()) {
					o = m.group(1) + (i + 1) + m.group(3);
					break;
				}
			}
			out.append(k > 0 ? "," : "").append(o);
		}
		return out.toString();
	}

	/** End (exclusive) of the select list that starts at start. */
	private static int listEnd(String s, int start) {
		int end = start;
		for (int depth = 0; end < s.length(); end++) {
			int skip = skipQuoted(s, end);
			char c = s.charAt(end);
			if (skip > end) {
				end = skip - 1;
			} else if (c == '(') {
				depth++;
			} else if (c == ')' && --depth < 0 || c == ';' || depth == 0 && !isWordChar(s.charAt(end - 1))
					&& LIST_END.matcher(s).region(end, s.length()).lookingAt()) {
				break;
			}
		}
		return end;
	}

	/**
	 * The names SQL Server gives a query's columns, as the query writes them: an item's alias, else the
	 * column it names (null for an expression without alias); a * over a derived table gives that
	 * table's names. Null where the columns cannot be told (no select, a * over a table).
	 */
	public static List<String> columnNames(String sql) {
		int start = topLevelKeyword(sql, "select", 0);
		if (start < 0) {
			return null;
		}
		int end = listEnd(sql, start + 6);
		List<String> names = new ArrayList<String>();
		for (String item : splitTopLevel(sql.substring(start + 6, end))) {
			if (STAR_ITEM.matcher(item).matches()) {
				int from = topLevelKeyword(sql, "from", end);
				int open = from < 0 ? -1 : skipSpace(sql, from + 4);
				int close = open < 0 || open >= sql.length() || sql.charAt(open) != '(' ? -1 : matching(sql, open);
				List<String> inner = close < 0 ? null : columnNames(sql.substring(open + 1, close));
				if (inner == null) {
					return null;
				}
				names.addAll(inner);
				continue;
			}
			Matcher m = NAMED_ITEM.matcher(item);
			String name = m.matches() ? m.group(1) : null;
			names.add(name != null && (name.startsWith("\"") || name.startsWith("[")) ? name.substring(1, name.length() - 1) : name);
		}
		return names;
	}

	private static boolean isWordChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '.' || c == '@' || c == '#';
	}

	/**
	 * SELECT [DISTINCT] columns FROM ... [ORDER BY ...] FOR XML PATH(''): the columns' text, XML
	 * escaped, of all rows joined (LISTAGG, NULL rows left out; no rows give NULL).
	 */
	private static String forXml(String inner) {
		Matcher m = FOR_XML.matcher(inner);
		if (!m.matches()) {
			return inner;
		}
		String body = m.group(2);
		int from = topLevelKeyword(body, "from", 0);
		if (from < 0) {
			return inner;
		}
		String rest = body.substring(from + 4);
		int order = topLevelKeyword(rest, "order", 0);
		String orderBy = order < 0 ? null : rest.substring(rest.toLowerCase(Locale.ROOT).indexOf("by", order) + 2).trim();
		rest = order < 0 ? rest : rest.substring(0, order);
		List<String> columns = splitTopLevel(body.substring(0, from));
		StringBuilder value = new StringBuilder();
		for (String column : columns) {
			Matcher m2 = XML_ELEMENT.matcher(column);
			int g = !m2.matches() ? 0 : m2.group(2) != null ? 1 : 3;
			String name = g == 0 || isKeyword(m2.group(g + 1)) || Character.isDigit(m2.group(g + 1).charAt(0)) ? null
					: m2.group(g + 1).replaceAll("[\\[\\]\"]", "");
			String e = "REPLACE(REPLACE(REPLACE(" + (name == null ? column.trim() : m2.group(g)) + ",'&','&amp;'),'<','&lt;'),'>','&gt;')";
			value.append(value.length() > 0 ? ", " : "").append(name == null ? e : "'<" + name + ">' || " + e + " || '</" + name + ">'");
		}
		if (columns.size() > 1) {
			value.insert(0, "CONCAT(").append(')');
		}
		boolean distinct = m.group(1) != null;
		if (distinct && orderBy == null) {
			orderBy = value.toString();
		}
		return "SELECT LISTAGG(" + (distinct ? "DISTINCT " : "") + value + ", '')"
				+ (orderBy == null ? "" : " WITHIN GROUP (ORDER BY " + orderBy + ")") + " FROM " + rest;
	}

	/** OUTER/CROSS APPLY (SELECT TOP 1 * FROM t ... ) a: a join of t on the FOID of that row. */
	private static String apply(String kind, String inner, String alias) {
		Matcher m = APPLY.matcher(inner);
		if (!m.matches()) {
			return null;
		}
		String table = m.group(1);
		String own = m.group(2) == null ? table : m.group(2);
		return (kind.equals("outer") ? "LEFT JOIN " : "INNER JOIN ") + table + " " + alias + " ON " + alias + ".FOID = (SELECT TOP 1 "
				+ own + ".FOID FROM " + table + (m.group(2) == null ? "" : " " + own) + (m.group(3) == null ? "" : m.group(3)) + ")";
	}

	/** SELECT columns INTO table FROM ...: CREATE TABLE table AS SELECT columns FROM ... */
	private static String selectInto(String s) {
		if (!s.trim().toLowerCase(Locale.ROOT).startsWith("select")) {
			return null;
		}
		int into = topLevelKeyword(s, "into", 0);
		int from = topLevelKeyword(s, "from", 0);
		if (into < 0 || from < into) {
			return null;
		}
		Matcher t = Pattern.compile("^into\\s+([\\w#\\[\\]]+)\\s+", FLAGS).matcher(s.substring(into, from + 1));
		if (!t.find() || into + t.end() != from) {
			return null;
		}
		String table = t.group(1);
		return (table.startsWith("#") ? "CREATE LOCAL TEMPORARY TABLE " : "CREATE TABLE ") + table + " AS "
				+ s.substring(0, into) + s.substring(from);
	}

	/**
	 * UPDATE target SET ... FROM tables [WHERE ...] and DELETE [FROM] target FROM tables [WHERE ...],
	 * target an alias or table of the FROM: the H2 statement on the target's table for the rows (by
	 * _ROWID_) that the same FROM/WHERE gives, new values taken from it.
	 */
	private static String joinedWrite(String sql) {
		// the FROM/WHERE text comes back several times: its parameters are numbered (?1, ?2...) once
		String s = numberParameters(sql);
		Matcher m = UPDATE_HEAD.matcher(s);
		boolean update = m.find();
		if (!update) {
			m = DELETE_HEAD.matcher(s);
			if (!m.find()) {
				return sql;
			}
		}
		String rest = s.substring(m.end());
		int from = update ? topLevelKeyword(rest, "from", 0) : 0;
		if (from < 0) {
			return sql;
		}
		String target = m.group(1).replace("[", "").replace("]", "");
		String sets = rest.substring(0, from).trim();
		String fromAndWhere = update ? rest.substring(from + 4) : rest;
		int where = topLevelKeyword(fromAndWhere, "where", 0);
		String fromClause = stripSemicolon(where < 0 ? fromAndWhere : fromAndWhere.substring(0, where));
		String whereClause = where < 0 ? "1=1" : stripSemicolon(fromAndWhere.substring(where + 5));
		String[] table = tableOf(fromClause, target);
		if (table == null) {
			return sql;
		}
		String outer = "T_SQL_U";
		String rows = " FROM " + fromClause + " WHERE (" + whereClause + ") AND " + table[1] + "._ROWID_ = " + outer + "._ROWID_";
		if (!update) {
			return "DELETE FROM " + table[0] + " " + outer + " WHERE EXISTS (SELECT 1" + rows + ")";
		}
		StringBuilder out = new StringBuilder("UPDATE ").append(table[0]).append(' ').append(outer).append(" SET ");
		List<String> assignments = splitTopLevel(sets);
		for (int i = 0; i < assignments.size(); i++) {
			String a = assignments.get(i);
			int eq = a.indexOf('=');
			if (eq < 0) {
				return sql;
			}
			String col = a.substring(0, eq).trim();
			col = col.substring(col.lastIndexOf('.') + 1);
			out.append(i > 0 ? ", " : "").append(col).append(" = (SELECT TOP 1 ").append(a.substring(eq + 1).trim()).append(rows)
					.append(')');
		}
		return out.append(" WHERE EXISTS (SELECT 1").append(rows).append(')').toString();
	}

	/** The statement with its parameters numbered in order (?1, ?2...) on the text outside quotes. */
	private static String numberParameters(String s) {
		StringBuilder out = new StringBuilder(s.length() + 8);
		int n = 0;
		for (int i = 0; i < s.length();) {
			int skip = skipQuoted(s, i);
			if (skip > i) {
				out.append(s, i, skip);
				i = skip;
				continue;
			}
			char c = s.charAt(i++);
			out.append(c);
			if (c == '?' && (i >= s.length() || !Character.isDigit(s.charAt(i)))) {
				out.append(++n);
			}
		}
		return out.toString();
	}

	/** {table, name used for it} of target in a FROM clause: target is an alias there or the table. */
	private static String[] tableOf(String fromClause, String target) {
		Matcher t = Pattern.compile("(?i)(?:^|,|\\bjoin)\\s*([\\w.\\[\\]]+)(?:\\s+(?:as\\s+)?(\\w+))?").matcher(fromClause);
		String[] byTable = null;
		while (t.find()) {
			String table = t.group(1).replace("[", "").replace("]", "");
			String a = t.group(2);
			if (a != null && isKeyword(a)) {
				a = null;
			}
			if (target.equalsIgnoreCase(a)) {
				return new String[] { table, a };
			}
			if (byTable == null && target.equalsIgnoreCase(table)) {
				byTable = new String[] { table, a == null ? table : a };
			}
		}
		return byTable;
	}

	private static boolean isKeyword(String w) {
		return w == null || Pattern.matches("(?i)on|left|right|inner|outer|join|cross|full|where|with|end|and|or|else|then|null", w);
	}

	private static String stripSemicolon(String s) {
		s = s.trim();
		while (s.endsWith(";")) {
			s = s.substring(0, s.length() - 1).trim();
		}
		return s;
	}

	/** A simple CASE on a column ("case column when 1 then ..."): a bit column is compared as a number there too. */
	private static final Pattern BIT_CASE = Pattern.compile("\\bcase\\s+((?:\\w+\\.)?(\\w+))\\s+(?=when\\b)", FLAGS);

	/**
	 * The null test of a date column giving 0, and the empty string set to or compared with a date column: SQL Server converts the 0
	 * and the '' to its day 0 (the date column's type is the higher).
	 */
	private static String dateZero(String s) {
		if (dateColumns.isEmpty()) {
			return s;
		}
		Matcher m = NULL_OR_ZERO.matcher(s);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String column = (m.group(2) != null ? m.group(2) : m.group(3)).toUpperCase(Locale.ROOT);
			m.appendReplacement(sb, Matcher.quoteReplacement(dateColumns.contains(column)
					? "case when " + m.group(1) + " is null then " + DAY_ZERO + " else " + m.group(1) + " end" : m.group()));
		}
		m = EMPTY_STRING.matcher(m.appendTail(sb).toString());
		sb = new StringBuffer();
		while (m.find()) {
			m.appendReplacement(sb, Matcher.quoteReplacement(dateColumns.contains(m.group(2).toUpperCase(Locale.ROOT)) ? m.group(1) + m.group(3) + DAY_ZERO : m.group()));
		}
		return m.appendTail(sb).toString();
	}

	/** Adds the bit, the int, the bigint, the float and the date columns of the database the connection opens (after its tables are created). */
	public static void bitColumns(java.sql.Connection conn) throws java.sql.SQLException {
		java.util.Set<String> names = new java.util.HashSet<String>(bitColumns);
		java.sql.ResultSet rs = conn.createStatement().executeQuery(
				"select distinct upper(COLUMN_NAME) from INFORMATION_SCHEMA.COLUMNS where DATA_TYPE = 'BOOLEAN'");
		while (rs.next()) {
			names.add(rs.getString(1));
		}
		rs.close();
		bitColumns = names;
		intColumns = onlyOfTypes(conn, intColumns, "'INTEGER', 'SMALLINT', 'TINYINT'");
		java.util.Map<String, String> types = new java.util.HashMap<String, String>(numberColumns);
		rs = conn.createStatement().executeQuery("select upper(TABLE_NAME || '.' || COLUMN_NAME), DATA_TYPE from INFORMATION_SCHEMA.COLUMNS"
				+ " where TABLE_SCHEMA <> 'INFORMATION_SCHEMA'");
		while (rs.next()) {
			String type = rs.getString(2);
			if (type.equals("BIGINT") || type.equals("INTEGER") || type.equals("SMALLINT") || type.equals("TINYINT") || type.equals("DOUBLE PRECISION") || type.equals("REAL")) {
				types.put(rs.getString(1), type.equals("BIGINT") ? "BIGINT" : type.startsWith("DOUBLE") || type.equals("REAL") ? "FLOAT" : "INT");
			} else {
				types.remove(rs.getString(1));
			}
		}
		rs.close();
		numberColumns = types;
		dateColumns = onlyOfTypes(conn, dateColumns, "'DATE', 'TIMESTAMP'");
	}

	/** The names given and those of the columns that are of one of these types in every table that has them. */
	private static java.util.Set<String> onlyOfTypes(java.sql.Connection conn, java.util.Set<String> known, String types) throws java.sql.SQLException {
		java.util.Set<String> names = new java.util.HashSet<String>(known);
		java.sql.ResultSet rs = conn.createStatement().executeQuery("select upper(COLUMN_NAME) from INFORMATION_SCHEMA.COLUMNS"
				+ " where TABLE_SCHEMA <> 'INFORMATION_SCHEMA' group by upper(COLUMN_NAME)"
				+ " having min(case when DATA_TYPE in (" + types + ") then 1 else 0 end) = 1");
		while (rs.next()) {
			names.add(rs.getString(1));
		}
		rs.close();
		return names;
	}

	/** "bitColumn = 1" in a condition as "CAST(bitColumn AS INT) = 1", on the text outside quotes. */
	private static String bitTests(String s) {
		if (bitColumns.isEmpty()) {
			return s;
		}
		StringBuilder out = new StringBuilder(s.length() + 16);
		int start = 0;
		int i = 0;
		while (start < s.length()) {
			int skip = i < s.length() ? skipQuoted(s, i) : i;
			if (skip == i && i < s.length()) {
				i++;
				continue;
			}
			Matcher m = BIT_TEST.matcher(s.substring(start, i));
			StringBuffer sb = new StringBuffer();
			while (m.find()) {
				String cast = bitColumns.contains(m.group(3).toUpperCase(Locale.ROOT))
						? m.group(1) + "CAST(" + m.group(2) + " AS INT) " + m.group(4) + " " + m.group(5) : m.group();
				m.appendReplacement(sb, Matcher.quoteReplacement(cast));
			}
			m.appendTail(sb);
			Matcher c = BIT_CASE.matcher(sb);
			StringBuffer cb = new StringBuffer();
			while (c.find()) {
				c.appendReplacement(cb, Matcher.quoteReplacement(bitColumns.contains(c.group(2).toUpperCase(Locale.ROOT)) ? "case CAST(" + c.group(1) + " AS INT) " : c.group()));
			}
			c.appendTail(cb);
			out.append(cb).append(s, i, skip);
			start = i = skip;
		}
		return out.toString();
	}

	/** End (exclusive) of the quoted text, bracketed name or comment at i; i if none starts there. */
	private static int skipQuoted(String s, int i) {
		char c = s.charAt(i);
		int n = s.length();
		if (c == '\'' || c == '"' || c == '[') {
			char close = c == '[' ? ']' : c;
			int j = s.indexOf(close, i + 1);
			while (j > 0 && c == '\'' && j + 1 < n && s.charAt(j + 1) == '\'') {
				j = s.indexOf('\'', j + 2);
			}
			return j < 0 ? n : j + 1;
		}
		if (c == '-' && s.startsWith("--", i)) {
			int j = s.indexOf('\n', i);
			return j < 0 ? n : j;
		}
		if (c == '/' && s.startsWith("/*", i)) {
			int j = s.indexOf("*/", i + 2);
			return j < 0 ? n : j + 2;
		}
		return i;
	}

	private static int skipSpace(String s, int i) {
		while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
			i++;
		}
		return i;
	}

	/** Index of the parenthesis closing the one at open, or -1. */
	private static int matching(String s, int open) {
		int depth = 0;
		for (int i = open; i < s.length(); i++) {
			int skip = skipQuoted(s, i);
			if (skip > i) {
				i = skip - 1;
			} else if (s.charAt(i) == '(') {
				depth++;
			} else if (s.charAt(i) == ')' && --depth == 0) {
				return i;
			}
		}
		return -1;
	}

	/** Position of a keyword outside parentheses, quotes and comments, as a whole word; -1 if none. */
	static int topLevelKeyword(String s, String keyword, int start) {
		return topLevelKeyword(s, keyword, start, false);
	}

	/** Position of a keyword outside quotes and comments (and parentheses unless anyDepth); -1 if none. */
	private static int topLevelKeyword(String s, String keyword, int start, boolean anyDepth) {
		int depth = 0;
		int n = keyword.length();
		for (int i = start; i < s.length(); i++) {
			int skip = skipQuoted(s, i);
			char c = s.charAt(i);
			if (skip > i) {
				i = skip - 1;
			} else if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if ((depth == 0 || anyDepth) && s.regionMatches(true, i, keyword, 0, n)
					&& (i == 0 || !Character.isLetterOrDigit(s.charAt(i - 1)) && s.charAt(i - 1) != '_' && s.charAt(i - 1) != '.')
					&& (i + n >= s.length() || !Character.isLetterOrDigit(s.charAt(i + n)) && s.charAt(i + n) != '_')) {
				return i;
			}
		}
		return -1;
	}

	private static int lastTopLevelKeyword(String s, String keyword) {
		int last = -1;
		for (int i = topLevelKeyword(s, keyword, 0); i >= 0; i = topLevelKeyword(s, keyword, i + 1)) {
			last = i;
		}
		return last;
	}

	/** Splits at commas outside parentheses, quotes and comments. */
	private static List<String> splitTopLevel(String s) {
		List<String> parts = new ArrayList<String>();
		int depth = 0;
		int last = 0;
		for (int i = 0; i < s.length(); i++) {
			int skip = skipQuoted(s, i);
			char c = s.charAt(i);
			if (skip > i) {
				i = skip - 1;
			} else if (c == '(') {
				depth++;
			} else if (c == ')') {
				depth--;
			} else if (depth == 0 && c == ',') {
				parts.add(s.substring(last, i));
				last = i + 1;
			}
		}
		parts.add(s.substring(last));
		return parts;
	}
}
