/*
 * Keeps the annual budget book consistent and builds the budget reports from it. Saving checks the
 * year and the amounts and, when the row's status is 1, looks for an existing row with the same
 * keys. Writing copies the year budget onto the sibling rows of that year and recomputes their
 * surplus and rate. Unwriting rebuilds the siblings' year budget from their own budget amounts.
 * The report methods query the edit lines and the book with bound values, fold the results into
 * maps keyed "key|month", sum sub-subjects by struId prefix, and return their rows through page,
 * with missing amounts shown as zero.
 */
package org.evlaren.calculationmanagement.budgetedit.domain;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 年度预算台账
 */
public class AnnualBudgetBookDomain extends GeneralVoucherDomain implements
		IAnnualBudgetBookDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// The caller must pass an AnnualBudgetBookVO, or this cast throws ClassCastException.
		AnnualBudgetBookVO vo = (AnnualBudgetBookVO) valueObject;
		// A year left at its int default of 0, or one such as 1899, is rejected here before
		// anything is written.
		if (vo.getYear() < 1900) {
			throw new BfpException("年份应>=1900,请核实!");
		}
		// Both amounts must be non-null here. Zero passes and only negatives are rejected.
		if (vo.getYearBudgetAmount().compareTo(BigDecimal.ZERO) < 0 || vo.getBudgetExecuteAmount().compareTo(BigDecimal.ZERO) < 0) {
			throw new BfpException("年度预算和本期执行金额应>=0,请核实!");
		}
		// The duplicate check runs only when getOprStatus() is 1; rows with any other status skip
		// it.
		if (vo.getOprStatus() == 1) {
			// Matches rows on year, month, company, department, subject and, only when a project
			// is set, that project. With no project, a row with the same keys under any project
			// counts as a duplicate. partA takes no part in the match.
			List list = getBfpDao().findBySQL(new StringBuilder(
					"select foid from TAnnualBudgetBook where fyear=").append(
					vo.getYear()).append(" and fmonth=").append(vo.getMonth())
					.append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").append(
					" and fdepartment='").append(vo.getDepartment().getOid())
					.append("' and fsubject='").append(vo.getSubject().getOid()).append("'")
					.append(vo.getProject() == null ? "": new StringBuilder(" and fproject='").append(vo.getProject().getOid()).append("'").toString())
					.toString());
			// One returned row is enough to reject the save; the message names the department,
			// year, month and subject.
			if (list != null && !list.isEmpty()) {
				throw new BfpException(new StringBuilder(String.valueOf(vo.getDepartment().getName()))
						.append("已存在").append(vo.getYear()).append("年").append(
								vo.getMonth()).append("月的").append(
								vo.getSubject().getName()).append("科目预算,请核实!")
						.toString());
			}
		}
		// The superclass step runs only after every check above has passed.
		super.beforeSave(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject)
			throws BfpException {
		// The superclass validation runs first, so if it throws, no sibling row is updated.
		super.writeValidate(valueObject);
		AnnualBudgetBookVO vo = (AnnualBudgetBookVO) valueObject;
		// Sets FYEARBUDGETAMOUNT on every other row (foid differs from this oid) with the same
		// year, company, department, subject and, when set, project, across all months, to this
		// row's year budget. This row's own column is not changed here.
		getBfpDao().executeBySQL(
				new StringBuilder(
						"update TAnnualBudgetBook set FYEARBUDGETAMOUNT=")
						.append(vo.getYearBudgetAmount()).append(
								" where fyear=").append(vo.getYear()).append(
								" and fcompanyOid='").append(vo.getCompany().getOid()).append("'")
						.append(" and fdepartment='").append(
								vo.getDepartment().getOid()).append(
										"' and fsubject='").append(
												vo.getSubject().getOid()).append(
														"' and foid<>'").append(vo.getOid())
														.append("' ")
														.append(vo.getProject() == null ? ""
																: new StringBuilder(" and fproject='").append(
																		vo.getProject().getOid()).append("'")
																		.toString()).toString(), null);
		// Must run after the update above because it reads the new FYEARBUDGETAMOUNT. Surplus is
		// budget minus executed, and the rate is executed*100/budget to two decimals, or 0 for a
		// zero budget. Example: budget 200 and executed 50 give surplus 150 and rate 25.00.
		getBfpDao().executeBySQL(
				new StringBuilder(
						"update TAnnualBudgetBook set FYEARBUDGETSURPLUS=(FYEARBUDGETAMOUNT-FYEAREXECUTEAMOUNT),FYEAREXECUTERATE=")
						.append("(case when FYEARBUDGETAMOUNT=0 then 0 else CAST((FYEAREXECUTEAMOUNT*100/FYEARBUDGETAMOUNT) as numeric(18,2)) end) where fyear=").append(
								vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("' and fdepartment='").append(
								vo.getDepartment().getOid()).append("' and fsubject='")
								.append(vo.getSubject().getOid())
								.append("' and foid<>'").append(vo.getOid())
								.append("' ").append(vo.getProject() == null ? ""
										: new StringBuilder(" and fproject='").append(
												vo.getProject().getOid()).append(
												"'").toString()).toString(), null);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
		AnnualBudgetBookVO vo = (AnnualBudgetBookVO) valueObject;
		// Sums FbudgetAmount over the sibling rows, using the same match as writeValidate and
		// excluding this row.
		List list = getBfpDao().findBySQL(new StringBuilder(
				"select sum(FbudgetAmount) from TAnnualBudgetBook where fyear=")
				.append(vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").append(
						" and fdepartment='").append(
								vo.getDepartment().getOid()).append(
										"' and fsubject='").append(
												vo.getSubject().getOid()).append(
														"' and foid<>'").append(vo.getOid())
														.append("' ").append(vo.getProject() == null ? ""
																: new StringBuilder(" and fproject='").append(
																		vo.getProject().getOid()).append("'")
																		.toString()).toString());
		if (list != null && !list.isEmpty()) {
			// Each result row arrives as a List; the first column of the first row holds the sum.
			list = (List) list.get(0);
			BigDecimal sum = (BigDecimal) list.get(0);
			// SUM over no rows is null, so when there are no siblings nothing is updated.
			if (sum==null) {
				return;
			}
			// Every sibling's year budget becomes the sum of their budget amounts. For example,
			// monthly amounts of 100, 150 and 50 give 300 on each sibling.
			getBfpDao().executeBySQL(new StringBuilder("update TAnnualBudgetBook set FYEARBUDGETAMOUNT=")
							.append(sum).append(" where fyear=")
							.append(vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("'").append(
									" and fdepartment='").append(
											vo.getDepartment().getOid()).append(
													"' and fsubject='").append(
															vo.getSubject().getOid()).append(
																	"' and foid<>'").append(vo.getOid())
																	.append("' ").append(vo.getProject() == null ? ""
																			: new StringBuilder(" and fproject='").append(
																					vo.getProject().getOid()).append("'")
																					.toString()).toString(), null);
							// Runs after the update above so that surplus and rate use the rebuilt
							// year budget.
							getBfpDao().executeBySQL(
									new StringBuilder(
											"update TAnnualBudgetBook set FYEARBUDGETSURPLUS=(FYEARBUDGETAMOUNT-FYEAREXECUTEAMOUNT),FYEAREXECUTERATE=")
											.append("(case when FYEARBUDGETAMOUNT=0 then 0 else CAST((FYEAREXECUTEAMOUNT*100/FYEARBUDGETAMOUNT) as numeric(18,2)) end) where fyear=").append(
													vo.getYear()).append(" and fcompanyOid='").append(vo.getCompany().getOid()).append("' and fdepartment='").append(
															vo.getDepartment().getOid()).append("' and fsubject='")
															.append(vo.getSubject().getOid())
															.append("' and foid<>'").append(vo.getOid())
															.append("' ").append(vo.getProject() == null ? ""
																	: new StringBuilder(" and fproject='").append(
																			vo.getProject().getOid()).append(
																					"'").toString()).toString(), null);
		}
	}


	/**
	 * 年度预算总览表 (YearBudgetTotalMain): per budget subject (a parent sums its sub-subjects), the
	 * base version's budget (version 10) and the current one (by the state shown: 2 valid, 3
	 * submitted, 1 both) for the year and for each month asked (0 the year), with what has been
	 * executed against the book (payType 1 paid, otherwise payable: used and in transit), the
	 * balance and the rate. The node narrows them to a company, project, a project's department
	 * (nodeParend the project), a department outside projects or a budget-bearing unit. Answers
	 * rows, totalNumber and zs (the totals of the top subjects).
	 */
	public Map findYearBudgetTotal(String year, String payType, String nodeOid, String nodeType, String nodeParend,
			String checkStatus, int pageSize, int currentPage, String months) throws BfpException {
		// Holds only the node's placeholder values, shared by all three queries. Each helper puts
		// year and company in front of them, matching the order of the placeholders.
		List<Object> editValues = new ArrayList<Object>();
		StringBuilder node = new StringBuilder();
		nodeCondition(node, editValues, nodeOid, nodeType, nodeParend);
		// The base budget uses edits of version 10 whose FSTATUS is not 1, whatever checkStatus
		// asks.
		Map<String, BigDecimal> basis = editAmounts(year, " and edit.FVERSION = 10 and edit.FSTATUS <> 1", node, editValues);
		Map<String, BigDecimal> current = editAmounts(year, statusCondition(checkStatus), node, editValues);
		// The node condition is rewritten from edit. to book. so the same columns filter the book
		// rows.
		Map<String, BigDecimal> executed = bookAmounts(year, "1".equals(payType) ? "book.FBUDGETEXECUTEAMOUNT"
				: "isnull(book.FUSEDBUDGETAMOUNT, 0) + isnull(book.FUSINGBUDGETAMOUNT, 0)", node.toString().replace("edit.", "book."), editValues);
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		Map<String, Object> zs = new LinkedHashMap<String, Object>();
		// Takes every subject with FSTATUS 3 of any kind, in struId order. A subject with no
		// amounts still gets a row of zeros.
		for (Object[] subject : subjects(null)) {
			Map<String, Object> row = subjectRow(subject);
			// With months null only the year is built. Entries are trimmed and must be written as
			// plain integers ("3", not "03"), because map keys hold the month's int value.
			for (String m : (months == null ? "0" : months).split(",")) {
				m = m.trim();
				// For example, months "0,3" give basisBudget, sumBudget and the sumBudget_ cells,
				// then month3_basisBudget, month3 and the month3_ cells.
				String code = "0".equals(m) ? "sumBudget" : "month" + m;
				BigDecimal b = total(basis, (String) subject[3], m), c = total(current, (String) subject[3], m);
				BigDecimal e = total(executed, (String) subject[3], m);
				row.put("0".equals(m) ? "basisBudget" : code + "_basisBudget", b);
				row.put(code, c);
				row.put(code + "_Axecute", e);
				// Balance is current minus executed and goes negative when the budget is overrun.
				row.put(code + "_balance", c.subtract(e));
				row.put(code + "_executeRate", percent(e, c));
				// Only 4-character struIds go into zs, so sub-subjects already inside a top
				// subject are not counted twice. zs gets no balance or rate.
				if (((String) subject[3]).length() == 4) {
					add(zs, "0".equals(m) ? "basisBudget" : code + "_basisBudget", b);
					add(zs, code, c);
					add(zs, code + "_Axecute", e);
				}
			}
			rows.add(row);
		}
		// Rows are paged only after all are built, so zs covers every subject, not just the page
		// shown.
		Map result = page(rows, pageSize, currentPage);
		result.put("zs", zs);
		return result;
	}

	/**
	 * 年度预算汇总 (YearBudgetGroupTotalMain): the current budget (by the state shown) per project,
	 * department, budget-bearing unit and subject of the company (or the chosen project,
	 * department, unit), its year total and the months asked, each with what has been executed
	 * against the book (payType 1 paid, otherwise payable).
	 */
	public Map findYearBudgetGroupTotalS(String company, String project, String department, String partA, String year,
			String viewStatus, String payType, String months, int pageSize, int currentPage) throws BfpException {
		StringBuilder filter = new StringBuilder();
		// year must parse as an integer, or Integer.valueOf throws NumberFormatException. An empty
		// company means the current company. Values run year, company, then each non-empty filter
		// in the order of filters, matching the placeholders of both queries.
		List<Object> values = new ArrayList<Object>(Arrays.asList((Object) Integer.valueOf(year), StringUtils.isEmpty(company) ? getCompany().getOid() : company));
		String[][] filters = { { "FPROJECT", project }, { "FDEPARTMENT", department }, { "FPARTA", partA } };
		for (String[] f : filters) {
			if (!StringUtils.isEmpty(f[1])) {
				filter.append(" and edit.").append(f[0]).append(" = ?");
				values.add(f[1]);
			}
		}
		// The status condition adds no placeholders, so values stays aligned with the SQL.
		String where = " where edit.FYEAR = ? and edit.FCOMPANYOID = ?" + filter + statusCondition(viewStatus);
		// Joins project, department, partA (null as '') and subject oid with '|'. For example, an
		// edit with no project gives a key starting with "|". Each distinct key becomes one report
		// row.
		String key = "isnull(edit.FPROJECT, '') + '|' + isnull(edit.FDEPARTMENT, '') + '|' + isnull(edit.FPARTA, '') + '|' + line.FSUBJECT";
		Map<String, Map<String, Object>> rows = new LinkedHashMap<String, Map<String, Object>>();
		// The result is ordered by project, department, partA and subject names, and the
		// LinkedHashMap keeps that order for the output.
		for (Object o : getBfpDao().findBySQL("select " + key + ", max(p.FNAME), max(d.FNAME), max(a.FNAME), max(s.FNAME), line.FMONTH, sum(line.FBUDGETAMOUNT)"
				+ " from TANNUALBUDGETEDITLINE line join TANNUALBUDGETEDIT edit on edit.FOID = line.FPARENT"
				+ " left join TPROJECT p on p.FOID = edit.FPROJECT left join TORGUNIT d on d.FOID = edit.FDEPARTMENT"
				+ " left join TPROJECTPARTNER a on a.FOID = edit.FPARTA left join TBUDGETITEMS s on s.FOID = line.FSUBJECT" + where
				+ " group by " + key + ", line.FMONTH order by 2, 3, 4, 5", values.toArray())) {
			List r = (List) o;
			// The first result for a key creates the row with its names; later months of the same
			// key only add amounts.
			Map<String, Object> row = rows.get(r.get(0));
			if (row == null) {
				row = new LinkedHashMap<String, Object>();
				row.put("oid", r.get(0));
				row.put("projectName", r.get(1));
				row.put("departName", r.get(2));
				row.put("partaName", r.get(3));
				row.put("subjectName", r.get(4));
				rows.put((String) r.get(0), row);
			}
			// Example: month 3 with 40 and month 4 with 60 give sumBudgetAmount 100, month3 40 and
			// month4 60.
			add(row, "sumBudgetAmount", (BigDecimal) r.get(6));
			add(row, "month" + ((Number) r.get(5)).intValue(), (BigDecimal) r.get(6));
		}
		// Builds the same key from book columns so book rows line up with edit rows.
		String bookKey = key.replace("edit.", "book.").replace("line.", "book.");
		String exec = "1".equals(payType) ? "book.FBUDGETEXECUTEAMOUNT" : "isnull(book.FUSEDBUDGETAMOUNT, 0) + isnull(book.FUSINGBUDGETAMOUNT, 0)";
		// Uses the same filter and values but no status condition.
		for (Object o : getBfpDao().findBySQL("select " + bookKey + ", book.FMONTH, sum(" + exec + ") from TANNUALBUDGETBOOK book"
				+ " where book.FYEAR = ? and book.FCOMPANYOID = ?" + filter.toString().replace("edit.", "book.")
				+ " group by " + bookKey + ", book.FMONTH", values.toArray())) {
			List r = (List) o;
			Map<String, Object> row = rows.get(r.get(0));
			// Book keys with no matching edit row are dropped, and null sums are skipped.
			if (row != null && r.get(2) != null) {
				add(row, "sum_Axecute", (BigDecimal) r.get(2));
				add(row, "month" + ((Number) r.get(1)).intValue() + "_Axecute", (BigDecimal) r.get(2));
			}
		}
		for (Map<String, Object> row : rows.values()) {
			// Only months listed get balance and rate. With months null or blank, rows keep only
			// what the two queries added.
			for (String m : (months == null ? "" : months).split(",")) {
				if (m.trim().length() == 0)
					continue;
				String code = "month" + m.trim();
				// A month with no data reads as zero, so every listed month gets all four cells.
				BigDecimal b = value(row, code), e = value(row, code + "_Axecute");
				row.put(code, b);
				row.put(code + "_Axecute", e);
				row.put(code + "_balance", b.subtract(e));
				row.put(code + "_executeRate", percent(e, b));
			}
		}
		return page(new ArrayList<Map<String, Object>>(rows.values()), pageSize, currentPage);
	}

	/**
	 * 预算执行情况监管 (AnnualBudgetExecuteMonitor): per subject (viewModel 1), project (2) or
	 * department (3) of the company's book for the year, the annual budget, what has been executed
	 * (type 1 payable, otherwise paid), its rate, and by month the executed amount, the total so far,
	 * the balance and the rate; typePay 1 or 2 keeps income or payment subjects.
	 */
	public Map findAnnualBudgetExecuteMonitorPage(String viewModel, String type, String company, String project, String year,
			String typePay) throws BfpException {
		// bookView supplies budget, payable and paid, both in total and per month (for example,
		// paid3).
		List<Map<String, Object>> rows = bookView(viewModel, company, project, year, typePay);
		// type "1" selects payable; anything else, including null, selects paid.
		String exec = "1".equals(type) ? "payable" : "paid";
		for (Map<String, Object> row : rows) {
			BigDecimal budget = value(row, "budget"), added = BigDecimal.ZERO;
			row.put("yearMoney", budget);
			row.put("yearUsingMoney", value(row, exec));
			row.put("yearRatio", percent(value(row, exec), budget));
			// A running sum over months 1 to 12. Example: budget 1200 and paid 100 then 200 give
			// added_2 300, balance_2 900 and ratio_2 25.00.
			for (int i = 1; i <= 12; i++) {
				added = added.add(value(row, exec + i));
				row.put("money_" + i, value(row, exec + i));
				row.put("added_" + i, added);
				row.put("balance_" + i, budget.subtract(added));
				row.put("ratio_" + i, percent(added, budget));
			}
		}
		// A page size of Integer.MAX_VALUE on page 1 returns every row.
		return page(rows, Integer.MAX_VALUE, 1);
	}

	/**
	 * 年度预算占比分析 (AnnualBudgetRatioAnalysisMain): per subject, project or department, the annual
	 * budget and its share of all, what has been executed (type 1 payable, otherwise paid) and its
	 * share, and the executed amount of each month.
	 */
	public Map findAnnualBudgetRatioAnalysis(String viewModel, String type, String company, String project, String year,
			String typePay) throws BfpException {
		List<Map<String, Object>> rows = bookView(viewModel, company, project, year, typePay);
		String exec = "1".equals(type) ? "payable" : "paid";
		BigDecimal budgets = BigDecimal.ZERO, executed = BigDecimal.ZERO;
		for (Map<String, Object> row : rows) {
			// In the subject view only 4-character struIds enter the totals, because parent rows
			// already include their sub-subjects. In project and department views every row
			// counts.
			if (top(row, viewModel)) {
				budgets = budgets.add(value(row, "budget"));
				executed = executed.add(value(row, exec));
			}
		}
		for (Map<String, Object> row : rows) {
			row.put("yearMoney", value(row, "budget"));
			// Example: top budgets of 300 and 100 give shares of 75.00 and 25.00.
			row.put("yearBudgetRate", percent(value(row, "budget"), budgets));
			row.put("yearUsingMoney", value(row, exec));
			row.put("yearRatio", percent(value(row, exec), executed));
			for (int i = 1; i <= 12; i++) {
				row.put("applyMoney" + i, value(row, exec + i));
			}
		}
		return page(rows, Integer.MAX_VALUE, 1);
	}

	/**
	 * 年度预算执行分析 (AnnualBudgetExcuAnalysisMain): per subject, project or department, the money
	 * applied for (used and in transit) and paid, in all and by month, what is not yet paid and the
	 * rate paid.
	 */
	public Map findAnnualBudgetExcuAnalysisPage(String viewModel, String type, String company, String project, String year,
			String typePay) throws BfpException {
		List<Map<String, Object>> rows = bookView(viewModel, company, project, year, typePay);
		for (Map<String, Object> row : rows) {
			row.put("applySum", value(row, "payable"));
			row.put("paySum", value(row, "paid"));
			// Paid as a percent of payable, or 0 when nothing is payable.
			row.put("excuDeviationSumRate", percent(value(row, "paid"), value(row, "payable")));
			for (int i = 1; i <= 12; i++) {
				row.put("applyMoney" + i, value(row, "payable" + i));
				row.put("payableMoney" + i, value(row, "paid" + i));
				// The month's deviation is payable minus paid, so it is positive while money is
				// still unpaid.
				row.put("excuDeviation" + i, value(row, "payable" + i).subtract(value(row, "paid" + i)));
				row.put("excuDeviationRate" + i, percent(value(row, "paid" + i), value(row, "payable" + i)));
			}
		}
		return page(rows, Integer.MAX_VALUE, 1);
	}

	/**
	 * The company's book for the year as rows of the view: subjects (1, a parent sums its
	 * sub-subjects), projects (2) or departments (otherwise); each with budget, payable and paid,
	 * in all and by month (budgetN, payableN, paidN).
	 */
	private List<Map<String, Object>> bookView(String viewModel, String company, String project, String year, String typePay)
			throws BfpException {
		StringBuilder where = new StringBuilder(" where book.FYEAR = ? and book.FCOMPANYOID = ?");
		// An empty year reads as 0; any other year must parse as an integer. An empty company
		// means the current company.
		List<Object> values = new ArrayList<Object>(Arrays.asList((Object) Integer.valueOf(StringUtils.isEmpty(year) ? "0" : year),
				StringUtils.isEmpty(company) ? getCompany().getOid() : company));
		if (!StringUtils.isEmpty(project)) {
			where.append(" and book.FPROJECT = ?");
			values.add(project);
		}
		// Only "1" or "2" restrict the subject kind; any other typePay adds no filter. The
		// restriction also narrows project and department views through the joined subject.
		if ("1".equals(typePay) || "2".equals(typePay)) {
			where.append(" and s.FBALANCEPAYMENTS = ?");
			values.add(Short.valueOf(typePay));
		}
		// viewModel "1" groups by subject, "2" by project, and anything else by department.
		boolean subjects = "1".equals(viewModel);
		String key = subjects ? "book.FSUBJECT" : "2".equals(viewModel) ? "book.FPROJECT" : "book.FDEPARTMENT";
		Map<String, Map<String, Object>> rows = new LinkedHashMap<String, Map<String, Object>>();
		// The columns are: 0 key, 1 month, 2 budget, 3 payable (used plus using, nulls as 0), 4
		// paid, 5 subject struId, 6 project name, 7 department name.
		List data = getBfpDao().findBySQL("select " + key + ", book.FMONTH, sum(book.FBUDGETAMOUNT), sum(isnull(book.FUSEDBUDGETAMOUNT, 0)"
				+ " + isnull(book.FUSINGBUDGETAMOUNT, 0)), sum(book.FBUDGETEXECUTEAMOUNT), max(s.FSTRUID), max(p.FNAME), max(d.FNAME)"
				+ " from TANNUALBUDGETBOOK book left join TBUDGETITEMS s on s.FOID = book.FSUBJECT left join TPROJECT p on p.FOID = book.FPROJECT"
				+ " left join TORGUNIT d on d.FOID = book.FDEPARTMENT" + where + " group by " + key + ", book.FMONTH", values.toArray());
		Map<String, BigDecimal> amounts = new HashMap<String, BigDecimal>();
		Map<String, String> names = new LinkedHashMap<String, String>();
		for (Object o : data) {
			List r = (List) o;
			// The subject view keys amounts by struId rather than oid, so fill can add
			// sub-subjects by prefix.
			String k = subjects ? (String) r.get(5) : (String) r.get(0);
			if (!subjects) {
				// names keeps the order in which keys first appear, and the query has no order by.
				names.put(k, (String) r.get("2".equals(viewModel) ? 6 : 7));
			}
			int m = ((Number) r.get(1)).intValue();
			String[] kinds = { "budget", "payable", "paid" };
			for (int i = 0; i < kinds.length; i++) {
				// A null sum counts as zero. Each value is added twice: to the year total (for
				// example, "k|budget") and to its month (for example, "k|budget3").
				BigDecimal v = r.get(2 + i) == null ? BigDecimal.ZERO : (BigDecimal) r.get(2 + i);
				addTo(amounts, k + "|" + kinds[i], v);
				addTo(amounts, k + "|" + kinds[i] + m, v);
			}
		}
		if (subjects) {
			// The subject view lists every active subject of the asked kind, even those with no
			// book rows. The other views list only keys found in the book.
			for (Object[] subject : subjects(typePay)) {
				Map<String, Object> row = subjectRow(subject);
				row.put("name", subject[1] + ":" + subject[2]);
				row.put("subject", subject[0]);
				fill(row, amounts, (String) subject[3]);
				rows.put((String) subject[0], row);
			}
		} else {
			for (Map.Entry<String, String> e : names.entrySet()) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("oid", e.getKey());
				row.put("name", e.getValue());
				// An empty struId still counts as top, because top ignores struId outside the
				// subject view.
				row.put("struId", "");
				row.put("leaf", true);
				row.put("2".equals(viewModel) ? "project" : "department", e.getKey());
				fill(row, amounts, e.getKey());
				rows.put(e.getKey(), row);
			}
		}
		return new ArrayList<Map<String, Object>>(rows.values());
	}

	/** A subject's amounts are the sums of its own and its sub-subjects' (keys start with its struId). */
	private static void fill(Map<String, Object> row, Map<String, BigDecimal> amounts, String key) {
		// Splits each key at its first '|'. Example: key "0101" with "0101|budget3" 20 and
		// "010102|budget3" 50 gives the row a budget3 of 70.
		for (Map.Entry<String, BigDecimal> e : amounts.entrySet()) {
			String k = e.getKey().substring(0, e.getKey().indexOf('|'));
			if (k.startsWith(key)) {
				add(row, e.getKey().substring(e.getKey().indexOf('|') + 1), e.getValue());
			}
		}
	}

	/**
	 * Always true in project and department views; in the subject view only a 4-character struId
	 * is top.
	 */
	private static boolean top(Map<String, Object> row, String viewModel) {
		return !"1".equals(viewModel) || ((String) row.get("struId")).length() == 4;
	}

	/** The budget subjects (oid, code, name, struId, leaf) in tree order, of one kind when asked. */
	private List<Object[]> subjects(String typePay) throws BfpException {
		// Only "1" or "2" filter by FBALANCEPAYMENTS. Ordering by FSTRUID places each parent
		// before its sub-subjects, since a prefix sorts before longer strings.
		boolean kind = "1".equals(typePay) || "2".equals(typePay);
		List<Object[]> subjects = new ArrayList<Object[]>();
		for (Object o : getBfpDao().findBySQL("select FOID, FCODE, FNAME, FSTRUID, FLEAF from TBUDGETITEMS where FSTATUS = 3"
				+ (kind ? " and FBALANCEPAYMENTS = ?" : "") + " order by FSTRUID", kind ? new Object[] { Short.valueOf(typePay) } : new Object[0])) {
			subjects.add(((List) o).toArray());
		}
		return subjects;
	}

	/**
	 * Expects the array order from subjects(): oid, code, name, struId, leaf. The oid is stored
	 * under both oid and subjectOid.
	 */
	private static Map<String, Object> subjectRow(Object[] subject) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("oid", subject[0]);
		row.put("subjectOid", subject[0]);
		row.put("subjectCode", subject[1]);
		row.put("subjectName", subject[2]);
		row.put("struId", subject[3]);
		row.put("leaf", subject[4]);
		return row;
	}

	/** The budget edits' lines of the year by subject struId and month ("struId|month"). */
	private Map<String, BigDecimal> editAmounts(String year, String status, StringBuilder node, List<Object> nodeValues) throws BfpException {
		// year must parse as an integer. The status text is appended after the node condition and
		// adds no placeholders.
		List<Object> values = new ArrayList<Object>();
		values.add(Integer.valueOf(year));
		values.add(getCompany().getOid());
		values.addAll(nodeValues);
		Map<String, BigDecimal> amounts = new HashMap<String, BigDecimal>();
		for (Object o : getBfpDao().findBySQL("select s.FSTRUID, line.FMONTH, sum(line.FBUDGETAMOUNT) from TANNUALBUDGETEDITLINE line"
				+ " join TANNUALBUDGETEDIT edit on edit.FOID = line.FPARENT join TBUDGETITEMS s on s.FOID = line.FSUBJECT"
				+ " where edit.FYEAR = ? and edit.FCOMPANYOID = ?" + node + status + " group by s.FSTRUID, line.FMONTH", values.toArray())) {
			List r = (List) o;
			// A null sum is added as zero by addTo.
			addTo(amounts, r.get(0) + "|" + ((Number) r.get(1)).intValue(), (BigDecimal) r.get(2));
		}
		return amounts;
	}

	/** The book's amounts of the year by subject struId and month ("struId|month"). */
	private Map<String, BigDecimal> bookAmounts(String year, String amount, String node, List<Object> nodeValues)
			throws BfpException {
		// amount is an SQL expression placed inside sum(). node arrives already rewritten to book.
		// columns.
		List<Object> values = new ArrayList<Object>();
		values.add(Integer.valueOf(year));
		values.add(getCompany().getOid());
		values.addAll(nodeValues);
		Map<String, BigDecimal> amounts = new HashMap<String, BigDecimal>();
		for (Object o : getBfpDao().findBySQL("select s.FSTRUID, book.FMONTH, sum(" + amount + ") from TANNUALBUDGETBOOK book"
				+ " join TBUDGETITEMS s on s.FOID = book.FSUBJECT where book.FYEAR = ? and book.FCOMPANYOID = ?" + node
				+ " group by s.FSTRUID, book.FMONTH", values.toArray())) {
			List r = (List) o;
			addTo(amounts, r.get(0) + "|" + ((Number) r.get(1)).intValue(), r.get(2) == null ? BigDecimal.ZERO : (BigDecimal) r.get(2));
		}
		return amounts;
	}

	/** A subject's amount in a month (0: the year): its own and its sub-subjects'. */
	private static BigDecimal total(Map<String, BigDecimal> amounts, String struId, String month) {
		// Example: struId "0101" with month "3" sums "0101|3" and "010102|3" but not "0101|4".
		// Month "0" sums every month.
		BigDecimal sum = BigDecimal.ZERO;
		for (Map.Entry<String, BigDecimal> e : amounts.entrySet()) {
			int bar = e.getKey().indexOf('|');
			if (e.getKey().startsWith(struId) && ("0".equals(month) || e.getKey().substring(bar + 1).equals(month))) {
				sum = sum.add(e.getValue());
			}
		}
		return sum;
	}

	/** The budget node asked (YearBudgetTotalMain's tree) as a condition on the edit. */
	private static void nodeCondition(StringBuilder where, List<Object> values, String nodeOid, String nodeType, String nodeParend) {
		// An empty nodeOid, or an unrecognised nodeType, adds no condition.
		if (StringUtils.isEmpty(nodeOid)) {
			return;
		}
		if ("project".equals(nodeType)) {
			where.append(" and edit.FPROJECT = ?");
			values.add(nodeOid);
		} else if ("depart".equals(nodeType)) {
			where.append(" and edit.FPROJECT = ? and edit.FDEPARTMENT = ?");
			// For "depart", the project comes from nodeParend and is added first to match the
			// placeholder order.
			values.add(nodeParend);
			values.add(nodeOid);
		} else if ("proDepart".equals(nodeType)) {
			where.append(" and edit.FPROJECT is null and edit.FDEPARTMENT = ?");
			values.add(nodeOid);
		} else if ("partA".equals(nodeType)) {
			where.append(" and edit.FPARTA = ?");
			values.add(nodeOid);
		}
	}

	/** The budget edits' state shown: 1 submitted or valid, 3 submitted, otherwise valid. */
	private static String statusCondition(String status) {
		// A null or unrecognised status falls to FSTATUS 3.
		return "1".equals(status) ? " and edit.FSTATUS in (2, 3)" : "3".equals(status) ? " and edit.FSTATUS = 2" : " and edit.FSTATUS = 3";
	}

	/**
	 * An absent or null cell reads as zero.
	 */
	private static BigDecimal value(Map<String, Object> row, String key) {
		return row.get(key) == null ? BigDecimal.ZERO : (BigDecimal) row.get(key);
	}

	private static void add(Map<String, Object> row, String key, BigDecimal v) {
		// A null amount is added as zero.
		row.put(key, value(row, key).add(v == null ? BigDecimal.ZERO : v));
	}

	private static void addTo(Map<String, BigDecimal> amounts, String key, BigDecimal v) {
		BigDecimal old = amounts.get(key);
		// Accumulates into the key, treating both a missing entry and a null amount as zero.
		amounts.put(key, (old == null ? BigDecimal.ZERO : old).add(v == null ? BigDecimal.ZERO : v));
	}

	private static BigDecimal percent(BigDecimal part, BigDecimal whole) {
		// Example: 1 of 3 gives 33.33. A null or zero whole gives 0.
		return whole == null || whole.signum() == 0 ? BigDecimal.ZERO : part.multiply(new BigDecimal(100)).divide(whole, 2, BigDecimal.ROUND_HALF_UP);
	}

	private static Map page(List<Map<String, Object>> rows, int pageSize, int currentPage) {
		Map<String, Object> result = new HashMap<String, Object>();
		// A page below 1 is treated as 1. Example: 25 rows, size 10, page 3 gives rows 20 to 24. A
		// page past the end, or a page size of 0, gives no rows.
		int from = Math.min(rows.size(), (Math.max(currentPage, 1) - 1) * Math.max(pageSize, 1));
		// Copies the subList view into its own list. The long sum keeps from plus
		// Integer.MAX_VALUE from overflowing.
		result.put("rows", new ArrayList<Map<String, Object>>(rows.subList(from, (int) Math.min(rows.size(), (long) from + pageSize))));
		// totalNumber counts all rows before paging.
		result.put("totalNumber", rows.size());
		return result;
	}
}
