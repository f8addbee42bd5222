package org.evlaren.crm.sale.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;

/**
 * The rows of the sales reports' queries: each row a map whose keys are the SQL's column aliases
 * (written in double quotes, so that they keep the names the report grids read), and the page a
 * report asks for as the map its queryDataList reads ("totalNumber" and "rows").
 */
public final class SaleReportQuery {

	private SaleReportQuery() {
	}

	/** One aggregate of a column, with its optional alias. */
	private static final String SUM_ITEM = "(?i:sum|count|avg|max|min)\\s*\\(\\s*(\"\\w+\"|\\w+)\\s*\\)(\\s+(?i:as\\s+)?(\"\\w+\"|\\w+))?";

	/** The sums a page may name: aggregates of columns, separated by commas. */
	public static final Pattern SUM_SQL = Pattern.compile("\\s*" + SUM_ITEM + "(\\s*,\\s*" + SUM_ITEM + ")*\\s*");

	/** The rows of sql with its parameters (? in order). */
	@SuppressWarnings("unchecked")
	public static List<Map<String, Object>> rows(IBfpDao dao, String sql, List<Object> params) throws BfpException {
		List list = dao.findBySQLMap(sql, params.toArray());
		return list == null ? new ArrayList<Map<String, Object>>() : list;
	}

	/** Page currentPage (from 1) of pageSize rows, with the count of all rows. */
	public static Map<String, Object> page(IBfpDao dao, String sql, List<Object> params, int pageSize, int currentPage)
			throws BfpException {
		return page(rows(dao, sql, params), pageSize, currentPage);
	}

	/** Page currentPage (from 1) of pageSize of the rows, with the count of all rows. */
	public static Map<String, Object> page(List<Map<String, Object>> all, int pageSize, int currentPage) {
		int from = pageSize <= 0 || currentPage <= 1 ? 0 : (int) Math.min(all.size(), (long) pageSize * (currentPage - 1));
		int to = pageSize <= 0 ? all.size() : (int) Math.min(all.size(), (long) from + pageSize);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("totalNumber", Integer.valueOf(all.size()));
		result.put("rows", new ArrayList<Map<String, Object>>(all.subList(from, to)));
		return result;
	}

	/** The report's footer, "sum": the sums its page names in conds' sumSql over the rows of sql, when it names any. */
	public static void sum(IBfpDao dao, Map result, Map conds, String sql, List<Object> params) throws BfpException {
		String sumSql = (String) conds.get("sumSql");
		if (StringUtils.isNotEmpty(sumSql)) {
			if (!SUM_SQL.matcher(sumSql).matches()) {
				throw new IllegalArgumentException("sumSql must list aggregates of columns");
			}
			List<Map<String, Object>> sum = rows(dao, "select " + sumSql + " from (" + sql + ") s", params);
			result.put("sum", sum.isEmpty() ? new HashMap() : sum.get(0));
		}
	}

	/** Adds " and <condition>" with its value when the value is given. */
	public static void and(StringBuilder where, List<Object> params, String condition, Object value) {
		if (value != null && !(value instanceof String && StringUtils.isEmpty((String) value))) {
			where.append(" and ").append(condition);
			for (int i = condition.indexOf('?'); i >= 0; i = condition.indexOf('?', i + 1)) {
				params.add(value);
			}
		}
	}

	/** Adds " and column in (?, ...)" with the comma-separated values when some are given. */
	public static void in(StringBuilder sql, List<Object> params, String column, String values) {
		if (values != null && values.trim().length() > 0) {
			sql.append(" and ").append(column).append(" in (");
			String[] each = values.split(",");
			for (int i = 0; i < each.length; i++) {
				sql.append(i == 0 ? "?" : ", ?");
				params.add(each[i].trim());
			}
			sql.append(")");
		}
	}
}
