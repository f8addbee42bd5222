/*
 * Builds and runs the parameterised SQL behind the contract report screens. Most public finders
 * gather their filters in a Where, whose SQL text and positional values grow together. They append
 * it to a SELECT built from the shared column and join strings and pass both to page, which counts
 * the matches and fetches one page through the DAO. Each finder then adds derived amounts and
 * percentages to the row maps in place, using number for null-safe decimals and rate for
 * two-decimal shares. Some reports rerun the same query unpaged to total every match, while
 * findBudgetExcuAnalysisPage merges grouped rows in memory and returns them all.
 */
package org.evlaren.contractmanagement.report.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.constant.largeClassCon;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;

/**
 * The queries of the contract reports (bean contractReportDomain, business services of entry type
 * 3): contract ledger, payables, payment analysis, cost accounting, annual fund plan, budget
 * execution monitor and year budget ratios, month fund plans and their execution, finance
 * payments, contract execution analysis and the subject cost details. Each answers what
 * its report screen reads: a map of totalNumber and the page's rows (maps keyed by the report's
 * column names), from the contract tables and views the part's own SQL names (effective documents:
 * status 3).
 */
public class ContractReportDomain extends BfpDomain {

	/** Amounts of a contract: effective alterations, applied and paid payment plans, charges, settlement. */
	private static final String CONTRACT_AMOUNTS = "COALESCE(c.FORIGINALEFFECTIVEAMOUNT, 0) contractAmount,"
			+ " COALESCE((SELECT SUM(a.FORIGINALAMOUNT) FROM TCONTRACTALTERATIONV a WHERE a.FCONTRACT = c.FOID AND a.FSTATUS = 3), 0) alterAmount,"
			+ " COALESCE((SELECT SUM(p.FPAYMENTPLANOAMOUNT) FROM TCONTRACTPAYMENTPLANV p WHERE p.FCONTRACT = c.FOID AND p.FSTATUS = 3), 0) paymentPlanAmount,"
			+ " COALESCE((SELECT SUM(p.FPAIDUPOAMOUNT) FROM TCONTRACTPAYMENTPLANV p WHERE p.FCONTRACT = c.FOID AND p.FSTATUS = 3), 0) amountPaid,"
			+ " COALESCE((SELECT SUM(k.FCHARGEMONEY) FROM TCONTRACTCHARGE k WHERE k.FCONTRACT = c.FOID AND k.FSTATUS = 3), 0) conCharge,"
			+ " COALESCE(c.FMARGINMONEY, 0) warranty,"
			+ " (SELECT MAX(s.FVOUCHERDATE) FROM TCONTRACTSETTLEMENTV s WHERE s.FCONTRACT = c.FOID AND s.FSTATUS = 3) settlementDate";

	/**
	 * Status codes 1, 2, 3, 7 and 8 become display labels, and any other code becomes an empty
	 * string; the aliases here become the row map keys that the screens and the finders' derived
	 * columns read.
	 */
	private static final String CONTRACT_NAMES = "c.FOID oid, CASE c.FSTATUS WHEN 1 THEN '保存' WHEN 2 THEN '提交' WHEN 3 THEN '有效' WHEN 7 THEN '作废'"
			+ " WHEN 8 THEN '关闭' ELSE '' END statusStr, org.FNAME companyName, pj.FNAME projectName, c.FPROJECT projectId, c.FCOMPANYOID companyOid,"
			+ " c.FVOUCHERID contractID, c.FTITLE contractName, c.FGESTDATE gestDate, pb.FNAME partB, pa.FNAME partA, ct.FNAME contractType,"
			+ " c.FVALIDDATE validDate, dd.FNAME dutyDepartment, st.TNAME gestor, c.FREMARK remark";

	/**
	 * Starts with a space so it can follow a select list directly. Every join is LEFT, so a
	 * contract lacking a project, party, type, department or gestor still gives a row with null
	 * names. The aliases pj, pa, pb, dd and st are the ones contracts() filters on, so any query
	 * using those filters must use this FROM.
	 */
	private static final String CONTRACT_FROM = " FROM TCONTRACT c LEFT JOIN TORGUNIT org ON org.FOID = c.FCOMPANYOID LEFT JOIN TPROJECT pj ON pj.FOID = c.FPROJECT"
			+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB LEFT JOIN TPROJECTPARTNER pa ON pa.FOID = c.FPARTA"
			+ " LEFT JOIN TCONTRACTCATALOG ct ON ct.FOID = c.FCONTRACTTYPE LEFT JOIN TORGUNIT dd ON dd.FOID = c.FDUTYDEPARTMENT"
			+ " LEFT JOIN TSYSCORESTAFF st ON st.TOID = c.FGESTOR";

	/** Conditions of a report's query, with their values as parameters. */
	private static final class Where {
		/**
		 * Starts with the always-true 1 = 1 so each condition can be appended as " AND ..." in any
		 * order, and a Where with no conditions still yields valid SQL.
		 */
		final StringBuilder sql = new StringBuilder(" WHERE 1 = 1");
		/**
		 * Positional values for the ? marks in sql, in the same order; each method appends its
		 * text and its values in one step so the two never drift apart.
		 */
		final List<Object> values = new ArrayList<Object>();

		/**
		 * A null or empty value adds nothing, so an unset filter means no restriction:
		 * is("c.FPROJECT", "") leaves the query unchanged, while is("c.FPROJECT", "P1") adds " AND
		 * c.FPROJECT = ?" and binds P1, untrimmed. Returns this for chaining.
		 */
		Where is(String column, String value) {
			if (!StringUtils.isEmpty(value)) {
				sql.append(" AND ").append(column).append(" = ?");
				values.add(value);
			}
			return this;
		}

		/**
		 * Contains match: the value is trimmed and wrapped in %, so " ab " binds "%ab%".
		 */
		Where like(String column, String value) {
			if (!StringUtils.isEmpty(value)) {
				sql.append(" AND ").append(column).append(" LIKE ?");
				values.add("%" + value.trim() + "%");
			}
			return this;
		}

		/** column >= from and column <= to (dates as yyyy-MM-dd, amounts as numbers). */
		Where range(String column, String from, String to, boolean date) {
			// Each bound is optional on its own: index 0 adds >= and index 1 adds <=, so passing
			// the same value twice, as several finders do, selects exactly that date or amount.
			String[] bounds = { from, to };
			for (int i = 0; i < 2; i++) {
				if (!StringUtils.isEmpty(bounds[i])) {
					sql.append(" AND ").append(column).append(i == 0 ? " >= ?" : " <= ?");
					// Dates keep only the first ten characters of the trimmed text, so a value
					// with a time part still parses. Text shorter than ten characters throws
					// StringIndexOutOfBoundsException, and text not in yyyy-MM-dd form makes
					// Date.valueOf throw IllegalArgumentException. Amounts that are not numbers
					// throw NumberFormatException.
					values.add(date ? (Object) Date.valueOf(bounds[i].trim().substring(0, 10)) : new BigDecimal(bounds[i].trim()));
				}
			}
			return this;
		}

		/**
		 * Appends a raw condition, which must hold one ? for each arg, in order. An Object[]
		 * passed as the only argument is spread as the varargs, which is how reviewed hands over a
		 * nested Where's values.
		 */
		Where sql(String condition, Object... args) {
			sql.append(" AND ").append(condition);
			for (Object a : args) {
				values.add(a);
			}
			return this;
		}
	}

	/** The conditions the contract reports share. */
	private Where contracts(String company, String project, String contractID, String contractName, String partA, String partB,
			String gestDate_s, String gestDate_e, String amount_s, String amount_e, String settlement, String contractType, String gestor,
			String validDate_s, String validDate_e, String disableDate_s, String disableDate_e, String department) {
		// Company, project, contract type, gestor and department match exactly; number, title and
		// both parties match by substring; signing, amount, valid and disable dates match by
		// range. Every empty filter is skipped.
		Where w = new Where().is("c.FCOMPANYOID", company).is("c.FPROJECT", project).like("c.FVOUCHERID", contractID)
				.like("c.FTITLE", contractName).like("pa.FNAME", partA).like("pb.FNAME", partB).range("c.FGESTDATE", gestDate_s, gestDate_e, true)
				.range("c.FORIGINALEFFECTIVEAMOUNT", amount_s, amount_e, false).is("c.FCONTRACTTYPE", contractType).is("c.FGESTOR", gestor)
				.range("c.FVALIDDATE", validDate_s, validDate_e, true).range("c.FDISABLEDATE", disableDate_s, disableDate_e, true)
				.is("c.FDUTYDEPARTMENT", department);
		// "0" keeps contracts with no effective settlement; any other non-empty value keeps only
		// those with one.
		if (!StringUtils.isEmpty(settlement)) {
			w.sql(("0".equals(settlement) ? "NOT " : "") + "EXISTS (SELECT 1 FROM TCONTRACTSETTLEMENTV s WHERE s.FCONTRACT = c.FOID AND s.FSTATUS = 3)");
		}
		return w;
	}

	/**
	 * Empty or "-1" means every status; otherwise the trimmed text must be an integer, or
	 * NumberFormatException is thrown.
	 */
	private static void status(Where w, String column, String status) {
		if (!StringUtils.isEmpty(status) && !"-1".equals(status)) {
			w.sql(column + " = ?", Integer.valueOf(status.trim()));
		}
	}

	/**
	 * Keeps only documents whose oid has an audit record dated within the range. The inner Where's
	 * own " WHERE 1 = 1 ..." becomes the subquery's filter, and its values are appended to the
	 * outer list at the same point, which keeps the ? order aligned. The SQL alias w names
	 * TWFAUDIT, not the Java variable.
	 */
	private static void reviewed(Where w, String column, String reviewDate_s, String reviewDate_e) {
		if (!StringUtils.isEmpty(reviewDate_s) || !StringUtils.isEmpty(reviewDate_e)) {
			Where audit = new Where().range("w.FVOUCHERDATE", reviewDate_s, reviewDate_e, true);
			w.sql(column + " IN (SELECT w.FSRCOID FROM TWFAUDIT w" + audit.sql + ")", audit.values.toArray());
		}
	}

	/** A page of the query's rows, ordered by orderBy, and their number. */
	private Map page(String sql, Where w, String orderBy, int pageSize, int currentPage) throws BfpException {
		// sql must end where a WHERE can start, since the conditions are simply appended to it.
		String query = sql + w.sql;
		Object[] values = w.values.toArray();
		// Wrapping the filtered query as a derived table counts every match, not just the page;
		// the first cell of the first row is read through Number so any numeric type the DAO
		// returns works.
		List count = getBfpDao().findBySQL("SELECT COUNT(*) FROM (" + query + ") t", values);
		Map result = new HashMap();
		result.put("totalNumber", Integer.valueOf(((Number) ((List) count.get(0)).get(0)).intValue()));
		// A pageSize of zero or less fetches everything as one page. Both queries bind the same
		// values array, and callers then change these row maps in place.
		result.put("rows", getBfpDao().findBySQLPage(query, values, orderBy, pageSize <= 0 ? Integer.MAX_VALUE : pageSize, currentPage));
		return result;
	}

	private static BigDecimal number(Object o) {
		// null counts as zero; anything else goes through toString, so Integer, Long, BigDecimal
		// or a numeric string all work, while non-numeric text throws NumberFormatException.
		return o == null ? BigDecimal.ZERO : new BigDecimal(o.toString());
	}

	/** part over whole as a percentage, two decimals (0 when whole is 0). */
	private static BigDecimal rate(Object part, Object whole) {
		BigDecimal w = number(whole);
		// Example: a part of 25 over a whole of 200 gives 2500 / 200 = 12.50; 1 over 3 gives 33.33
		// with half-up rounding; a null or zero whole gives 0 instead of dividing by zero.
		return w.signum() == 0 ? BigDecimal.ZERO : number(part).multiply(new BigDecimal(100)).divide(w, 2, BigDecimal.ROUND_HALF_UP);
	}

	/** 合同台账 (ContractAccountMain): a contract a row, its amounts paid and unpaid. */
	public Map findContractAccountDatas(String company, String project, String contractID, String contractName, String partA, String partB,
			String gestDate_s, String gestDate_e, String amount_s, String amount_e, String settlement, String contractType, String gestor,
			String validDate_s, String validDate_e, String disableDate_s, String disableDate_e, String department, String status_s,
			String reviewDate_s, String reviewDate_e, int pageSize, int currentPage) throws BfpException {
		Where w = contracts(company, project, contractID, contractName, partA, partB, gestDate_s, gestDate_e, amount_s, amount_e, settlement,
				contractType, gestor, validDate_s, validDate_e, disableDate_s, disableDate_e, department);
		// The status and review filters are appended after the shared ones; since each call adds
		// text and values together, this order only changes the order of the AND terms.
		status(w, "c.FSTATUS", status_s);
		reviewed(w, "c.FOID", reviewDate_s, reviewDate_e);
		Map result = page("SELECT " + CONTRACT_NAMES + ", " + CONTRACT_AMOUNTS + CONTRACT_FROM, w, "contractID", pageSize, currentPage);
		for (Iterator it = ((List) result.get("rows")).iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Worked row: contractAmount 1000, alterAmount 200, paymentPlanAmount 900, amountPaid
			// 600 and conCharge 50 give contractAlter 1200, payedRate 50.00, unpaymentPlanAmount
			// 300, applyedUnPay 300, unAmountPaidContract 600 and unAmountPaid 550. Only the
			// current page's rows get these values.
			BigDecimal total = number(row.get("contractAmount")).add(number(row.get("alterAmount")));
			row.put("contractAlter", total);
			row.put("payedRate", rate(row.get("amountPaid"), total));
			row.put("unpaymentPlanAmount", total.subtract(number(row.get("paymentPlanAmount"))));
			row.put("applyedUnPay", number(row.get("paymentPlanAmount")).subtract(number(row.get("amountPaid"))));
			row.put("unAmountPaidContract", total.subtract(number(row.get("amountPaid"))));
			row.put("unAmountPaid", total.subtract(number(row.get("amountPaid"))).subtract(number(row.get("conCharge"))));
		}
		return result;
	}

	/** 合同成本核算 (ContractCostAccountingMain): the contracts (one when contractOid is given) with their amounts. */
	public Map findContractCostAccountingDatas(String company, String project, String contractID, String contractName, String partA,
			String partB, String gestDate_s, String gestDate_e, String amount_s, String amount_e, String settlement, String contractType,
			String gestor, String validDate_s, String validDate_e, String disableDate_s, String disableDate_e, String department,
			String subjectName, String contractOid, int pageSize, int currentPage) throws BfpException {
		// The trailing is() narrows the result to one contract only when contractOid is non-empty.
		Where w = contracts(company, project, contractID, contractName, partA, partB, gestDate_s, gestDate_e, amount_s, amount_e, settlement,
				contractType, gestor, validDate_s, validDate_e, disableDate_s, disableDate_e, department).is("c.FOID", contractOid);
		if (!StringUtils.isEmpty(subjectName)) {
			// Uses EXISTS rather than a join, so a contract with several matching subject lines
			// still appears once.
			w.sql("EXISTS (SELECT 1 FROM TSUBJECTLINE l WHERE l.FPARENT = c.FOID AND l.FSUBJECTNAME LIKE ?)", "%" + subjectName.trim() + "%");
		}
		// Added unconditionally, so only effective contracts are listed.
		w.sql("c.FSTATUS = 3");
		// The subject column takes MIN over the contract's subject lines, giving one name per
		// contract, so subject lines do not multiply rows; settlement shows 是 when an effective
		// settlement exists, else 否.
		Map result = page("SELECT " + CONTRACT_NAMES + ", " + CONTRACT_AMOUNTS + ", c.FDUMMY dummy, CASE WHEN EXISTS (SELECT 1 FROM TCONTRACTSETTLEMENTV s"
				+ " WHERE s.FCONTRACT = c.FOID AND s.FSTATUS = 3) THEN '是' ELSE '否' END settlement,"
				+ " (SELECT MIN(l.FSUBJECTNAME) FROM TSUBJECTLINE l WHERE l.FPARENT = c.FOID) subjectName" + CONTRACT_FROM, w, "contractID", pageSize,
				currentPage);
		for (Iterator it = ((List) result.get("rows")).iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			BigDecimal total = number(row.get("contractAmount")).add(number(row.get("alterAmount")));
			row.put("contractAlter", total);
			row.put("paymentPlanAmountRate", rate(row.get("paymentPlanAmount"), total));
			// estimate carries the same total as contractAlter: the signed amount plus effective
			// alterations.
			row.put("estimate", total);
		}
		return result;
	}

	/** 合同付款分析 (ContractPaymentAnalysisMain): a contract a row and the sums of all (sumInfo). */
	public Map findContractPaymentAnalysis(String company, String project, String department, String contractID, String contractName,
			String contractType, String settlement, String gestor, String partA, String partB, String contract, int pageSize, int currentPage)
			throws BfpException {
		// Date and amount ranges are passed as null so contracts() skips them; only effective
		// contracts count.
		Where w = contracts(company, project, contractID, contractName, partA, partB, null, null, null, null, settlement, contractType, gestor,
				null, null, null, null, department).is("c.FOID", contract).sql("c.FSTATUS = 3");
		String select = "SELECT c.FOID oid, c.FVOUCHERID contractId, c.FCODE contractCode, c.FTITLE name, c.FGESTDATE signDate, pb.FNAME partB,"
				+ " dd.FNAME department, st.TNAME gestor, " + CONTRACT_AMOUNTS + CONTRACT_FROM;
		Map result = page(select, w, "contractId", pageSize, currentPage);
		// Runs the same SQL and values again with no page limit, so sumInfo totals every matching
		// contract rather than only the shown page.
		List all = getBfpDao().findBySQLPage(select + w.sql, w.values.toArray(), "contractId", Integer.MAX_VALUE, 1);
		Map sums = new LinkedHashMap();
		for (String key : new String[] { "signMoney", "alterMoney", "moneySum", "warrantyMoney", "deductMoney", "deductSum", "paySum", "payed",
				"unpayed", "planSum", "clearPlan", "unClearPlan" }) {
			sums.put(key, BigDecimal.ZERO);
		}
		// Pass 0 adds derived columns to the page's rows. Pass 1 does the same on the unpaged rows
		// and, through the pass == 1 test in the inner loop, adds each key into sums. The puts
		// must stay in this order, since later ones read earlier ones: moneySum reads signMoney
		// and alterMoney.
		for (int pass = 0; pass < 2; pass++) {
			for (Iterator it = ((List) (pass == 0 ? result.get("rows") : all)).iterator(); it.hasNext();) {
				Map row = (Map) it.next();
				row.put("signMoney", number(row.get("contractAmount")));
				row.put("alterMoney", number(row.get("alterAmount")));
				row.put("moneySum", number(row.get("signMoney")).add(number(row.get("alterMoney"))));
				row.put("warrantyMoney", number(row.get("warranty")));
				row.put("deductMoney", number(row.get("conCharge")));
				row.put("deductSum", number(row.get("deductMoney")));
				row.put("paySum", number(row.get("paymentPlanAmount")));
				row.put("payed", number(row.get("amountPaid")));
				// Example: signMoney 1000 and alterMoney 200 give moneySum 1200; with payed 300,
				// unpayed is 900 and rate is 25.00. rate is not in sums, since percentages do not
				// add.
				row.put("unpayed", number(row.get("moneySum")).subtract(number(row.get("payed"))));
				row.put("rate", rate(row.get("payed"), row.get("moneySum")));
				row.put("planSum", number(row.get("paySum")));
				row.put("clearPlan", number(row.get("payed")));
				row.put("unClearPlan", number(row.get("paySum")).subtract(number(row.get("payed"))));
				for (Iterator k = sums.keySet().iterator(); pass == 1 && k.hasNext();) {
					String key = (String) k.next();
					sums.put(key, ((BigDecimal) sums.get(key)).add(number(row.get(key))));
				}
			}
		}
		List sumInfo = new ArrayList();
		sumInfo.add(sums);
		result.put("sumInfo", sumInfo);
		return result;
	}

	/** Effective alterations of the contract whose type has one of the reasons (alterationReasonCon). */
	private static final String ALTERED = "COALESCE((SELECT SUM(a.FORIGINALAMOUNT) FROM TCONTRACTALTERATIONV a JOIN TALTERATIONTYPE t ON t.FOID = a.FTYPE"
			+ " WHERE a.FCONTRACT = c.FOID AND a.FSTATUS = 3 AND t.FALTERATIONREASON IN (%s)), 0) %s";

	/**
	 * 合同执行分析 (ContractExecuteAnalysisMain): a contract a row, its signed amount (A), its effective
	 * alterations by reason: site visas (2), design changes (1), other changes (3), settlement
	 * adjustments (final 4 and termination 5), supplemental agreements (6), their sum (B) and A+B (C);
	 * sumInfo: the sums of all and each reason's share of B in %. settlement: 1 any, 2 not settled, 3 settled.
	 */
	public Map findContractExecuteAnalysis(String company, String project, String contractID, String contractName, String department,
			String contractType, String settlement, String gestor, String partA, String partB, String contract, int pageSize, int currentPage)
			throws BfpException {
		// as the conditions post them: project, department and partB by code, the other choices by oid
		Where w = new Where().is("c.FCOMPANYOID", company).is("pj.FCODE", project).like("c.FVOUCHERID", contractID).like("c.FTITLE", contractName)
				.is("dd.FCODE", department).is("c.FCONTRACTTYPE", contractType).is("c.FGESTOR", gestor).is("c.FPARTA", partA).is("pb.FCODE", partB)
				.is("c.FOID", contract).sql("c.FSTATUS = 3");
		// Values other than "2" and "3" add no settlement condition; the "0" that contracts()
		// reads has no meaning here.
		if ("2".equals(settlement) || "3".equals(settlement)) {
			w.sql(("2".equals(settlement) ? "NOT " : "") + "EXISTS (SELECT 1 FROM TCONTRACTSETTLEMENTV s WHERE s.FCONTRACT = c.FOID AND s.FSTATUS = 3)");
		}
		// contractId carries the oid and contractCode the number. Each String.format fills
		// ALTERED's reason list and then its column alias, so "4, 5" becomes IN (4, 5) under
		// settlementAlter.
		String select = "SELECT c.FOID oid, c.FOID contractId, c.FVOUCHERID contractCode, c.FTITLE name, c.FGESTDATE signDate,"
				+ " (SELECT MAX(s.FVOUCHERDATE) FROM TCONTRACTSETTLEMENTV s WHERE s.FCONTRACT = c.FOID AND s.FSTATUS = 3) settlementDate, pb.FNAME partB,"
				+ " COALESCE(c.FORIGINALEFFECTIVEAMOUNT, 0) signMoney, " + String.format(ALTERED, "2", "siteVisa") + ", "
				+ String.format(ALTERED, "1", "designAlter") + ", " + String.format(ALTERED, "3", "otherAlter") + ", "
				+ String.format(ALTERED, "4, 5", "settlementAlter") + ", " + String.format(ALTERED, "6", "supplementalAgreement")
				+ ", dd.FNAME department, st.TNAME gestor" + CONTRACT_FROM;
		Map result = page(select, w, "contractCode", pageSize, currentPage);
		// Unpaged run of the same query, so sums cover every matching contract.
		List all = getBfpDao().findBySQLPage(select + w.sql, w.values.toArray(), "contractCode", Integer.MAX_VALUE, 1);
		String[] alters = { "siteVisa", "designAlter", "otherAlter", "settlementAlter", "supplementalAgreement" };
		Map sums = new LinkedHashMap();
		for (String key : new String[] { "signMoney", "siteVisa", "designAlter", "otherAlter", "settlementAlter", "supplementalAgreement",
				"sumAlterAmount", "sumMoney" }) {
			sums.put(key, BigDecimal.ZERO);
		}
		for (int pass = 0; pass < 2; pass++) {
			for (Iterator it = ((List) (pass == 0 ? result.get("rows") : all)).iterator(); it.hasNext();) {
				Map row = (Map) it.next();
				// Example: siteVisa 50, designAlter 30, otherAlter 0, settlementAlter -10 and
				// supplementalAgreement 20 give sumAlterAmount 90; with signMoney 1000, sumMoney
				// is 1090.
				BigDecimal alter = BigDecimal.ZERO;
				for (String key : alters) {
					alter = alter.add(number(row.get(key)));
				}
				row.put("sumAlterAmount", alter);
				row.put("sumMoney", number(row.get("signMoney")).add(alter));
				for (Iterator k = sums.keySet().iterator(); pass == 1 && k.hasNext();) {
					String key = (String) k.next();
					sums.put(key, ((BigDecimal) sums.get(key)).add(number(row.get(key))));
				}
			}
		}
		// rates[i] pairs with alters[i] by position, so the two arrays must keep the same order.
		// The rates are computed from the totals once pass 1 ends: a siteVisa sum of 50 over a
		// sumAlterAmount of 90 gives siteRate 55.56, and a zero sumAlterAmount makes every rate 0.
		String[] rates = { "siteRate", "designRate", "otherRate", "settlementRate", "supplementalAgreementRate" };
		for (int i = 0; i < alters.length; i++) {
			sums.put(rates[i], rate(sums.get(alters[i]), sums.get("sumAlterAmount")));
		}
		List sumInfo = new ArrayList();
		sumInfo.add(sums);
		result.put("sumInfo", sumInfo);
		return result;
	}

	/** Payment plans (effective) of a year's project subject: what the subject's plan line executed. */
	private static final String EXECUTED = "COALESCE((SELECT SUM(sl.FAPPLYAMOUNT) FROM TCONTRACTPAYMENTPLANVSUBJECTLINE sl JOIN TCONTRACTPAYMENTPLANV pp"
			+ " ON pp.FOID = sl.FPARENT WHERE pp.FSTATUS = 3 AND sl.FPROJECTSUBJECT = l.FBUDGETITEM AND YEAR(pp.FAPPLYDATE) = f.FYEAR%s), 0)";

	/**
	 * Only effective fund plans are kept; an empty year means every year, and a non-numeric one
	 * throws NumberFormatException. The alias f is also what EXECUTED correlates on, so queries
	 * using this Where must name the plan table f and its line l.
	 */
	private Where fundPlans(String company, String project, String year) {
		Where w = new Where().is("f.FCOMPANYOID", company).is("f.FPROJECT", project).sql("f.FSTATUS = 3");
		if (!StringUtils.isEmpty(year)) {
			w.sql("f.FYEAR = ?", Integer.valueOf(year.trim()));
		}
		return w;
	}

	/** 年度资金计划执行 (AnnualFundPlanQueryMain): a line of the effective annual fund plans a row. */
	public Map findAnnualFundPlanQuery(String company, String project, String year, int pageSize, int currentPage) throws BfpException {
		// EXECUTED with an empty extra condition sums the subject's effective payment plans
		// applied for in the plan's year.
		Map result = page("SELECT l.FOID oid, org.FNAME companyName, pj.FNAME projectName, f.FYEAR year, l.FBUDGETITEM subjectId,"
				+ " COALESCE(s.FNAME, l.FBUDGETITEMNAME) subjectName, COALESCE(l.FMONEY, 0) planAmount, " + String.format(EXECUTED, "")
				+ " executedAmount FROM TCONTRACTYEARFINANCINGLINE l JOIN TCONTRACTYEARFINANCING f ON f.FOID = l.FPARENT"
				+ " LEFT JOIN TORGUNIT org ON org.FOID = f.FCOMPANYOID LEFT JOIN TPROJECT pj ON pj.FOID = f.FPROJECT"
				+ " LEFT JOIN TPROJECTACCOUNTLINE s ON s.FOID = l.FBUDGETITEM", fundPlans(company, project, year), "subjectName", pageSize, currentPage);
		for (Iterator it = ((List) result.get("rows")).iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Example: planAmount 1000 and executedAmount 250 give executeRate 25.00 and
			// unexecutedAmount 750; a zero plan gives rate 0.
			row.put("executeRate", rate(row.get("executedAmount"), row.get("planAmount")));
			row.put("unexecutedAmount", number(row.get("planAmount")).subtract(number(row.get("executedAmount"))));
		}
		return result;
	}

	/** 预算执行监控 (BudgetExecuteMonitor): a subject of the year's fund plans a row, what it used in each month. */
	public Map findBudgetExecuteMonitorPage(String company, String project, String year, String viewModel, String type, int pageSize,
			int currentPage) throws BfpException {
		// Builds twelve more columns, money_1 to money_12, each the EXECUTED subquery narrowed to
		// one month of the apply date; m is the loop counter, not request input.
		StringBuilder months = new StringBuilder();
		for (int m = 1; m <= 12; m++) {
			months.append(", ").append(String.format(EXECUTED, " AND MONTH(pp.FAPPLYDATE) = " + m)).append(" money_").append(m);
		}
		// Returns the raw page; the derived columns are added by findYearBudgetRatioAnalysis.
		return page("SELECT l.FOID oid, s.FSTRUID struId, s.FLEAF leaf, COALESCE(s.FNAME, l.FBUDGETITEMNAME) subject, pj.FNAME project,"
				+ " COALESCE(s.FNAME, l.FBUDGETITEMNAME) name, COALESCE(l.FMONEY, 0) yearMoney, " + String.format(EXECUTED, "") + " yearUsingMoney"
				+ months + " FROM TCONTRACTYEARFINANCINGLINE l JOIN TCONTRACTYEARFINANCING f ON f.FOID = l.FPARENT"
				+ " LEFT JOIN TPROJECT pj ON pj.FOID = f.FPROJECT LEFT JOIN TPROJECTACCOUNTLINE s ON s.FOID = l.FBUDGETITEM",
				fundPlans(company, project, year), "name", pageSize, currentPage);
	}

	/**
	 * 年度预算占比分析 (YearBudgetRatioAnalysisMain): the budget execution monitor's rows (a subject of the year's fund plans)
	 * under the report's names: year budget, what the year executed and each month's part; the row's share of the budget of
	 * the top rows (those under no other row's struId) and the executed share of its budget, in %.
	 */
	public Map findYearBudgetRatioAnalysis(String company, String project, String year, String viewModel, String type, int pageSize,
			int currentPage) throws BfpException {
		Map result = findBudgetExecuteMonitorPage(company, project, year, viewModel, type, pageSize, currentPage);
		List rows = (List) result.get("rows");
		// pageSize 0 makes page fetch everything, so the top-level budget is taken over every
		// matching row, not just the shown page.
		List all = (List) findBudgetExecuteMonitorPage(company, project, year, viewModel, type, 0, 1).get("rows");
		BigDecimal budget = BigDecimal.ZERO;
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Copies the monitor's columns under this report's names; applyMoney1 to applyMoney12
			// come from money_1 to money_12, with null read as 0.
			row.put("yearBudget", number(row.get("yearMoney")));
			row.put("totalAct", number(row.get("yearUsingMoney")));
			row.put("totalActRate", rate(row.get("yearUsingMoney"), row.get("yearMoney")));
			for (int m = 1; m <= 12; m++) {
				row.put("applyMoney" + m, number(row.get("money_" + m)));
			}
		}
		for (Iterator it = all.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// A row is top unless another row's struId is a proper prefix of its own; equal
			// struIds and null ones do not exclude each other, and the loop stops at the first
			// exclusion. Example: struIds 01, 0101 and 02 with yearMoney 600, 300 and 400 make 01
			// and 02 top, so budget is 1000.
			boolean top = true;
			for (Iterator o = all.iterator(); o.hasNext() && top;) {
				Object struId = row.get("struId"), other = ((Map) o.next()).get("struId");
				top = struId == null || other == null || other.equals(struId) || !struId.toString().startsWith(other.toString());
			}
			budget = top ? budget.add(number(row.get("yearMoney"))) : budget;
		}
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Continuing the example, row 0101 gets 300 / 1000 = 30.00; a zero budget gives 0.
			row.put("yearBudgetRate", rate(row.get("yearMoney"), budget));
		}
		return result;
	}

	/**
	 * 预算执行对比分析 (BudgetExcuAnalysisMain): the company's month fund plans of the year (BudgetPlanMC, submitted or
	 * effective) against what was paid of them, a row per project (viewModel 2), plan department (3) or subject (1; a subject
	 * sums those under its struId in its own list): 申请资金 (applyMoneyN) the money the plans of month N applied for, 付款金额
	 * (payableMoneyN) by type 1 (按应付) what payment plans took of it (in transit and valid, usingMoneyI + usingMoneyV) or 2
	 * (按实付) what was paid of it (each contract payment plan's month plan line times the plan's paid share), 执行偏差 the
	 * difference and 偏差率 its share of the money applied for, in %. The money lies on the plans' subject lines, or on their
	 * lines when the company's month fund plans ask for no subject (planLines), as the payment plans take it. Project and
	 * department by code.
	 */
	public Map findBudgetExcuAnalysisPage(String viewModel, String type, String company, String project, String department, String year)
			throws BfpException {
		// Without planLines, the money is read from the plans' subject lines.
		return findBudgetExcuAnalysisPage(viewModel, type, company, project, department, year, Boolean.FALSE);
	}

	public Map findBudgetExcuAnalysisPage(String viewModel, String type, String company, String project, String department, String year,
			Boolean planLines) throws BfpException {
		// A null flag counts as false.
		boolean lines = Boolean.TRUE.equals(planLines);
		// In plan-line mode u and l are the same row, self-joined on FOID, so the rest of the SQL
		// can always read amounts from u and the plan line from l. The derived table pd, grouped
		// by each month line's FBUDGETPLANMCLINEOID and joined on u's oid, sums each month line's
		// money times its effective payment plan's paid share. For example, 500 on a plan of 1000
		// with 400 paid adds 200, and a plan amount of zero or null adds 0.
		String from = (lines ? " FROM TBUDGETPLANMCLINE u JOIN TBUDGETPLANMCLINE l ON l.FOID = u.FOID"
				: " FROM TBUDGETPLANMCSUBJECTLINE u JOIN TBUDGETPLANMCLINE l ON l.FOID = u.FPARENT")
				+ " JOIN TBUDGETPLANMC m ON m.FOID = l.FPARENT LEFT JOIN TPROJECT pj ON pj.FOID = l.FPROJECT LEFT JOIN TORGUNIT dp ON dp.FOID = l.FPLANDEPART"
				+ " LEFT JOIN (SELECT ml.FBUDGETPLANMCLINEOID unit, SUM(CASE WHEN COALESCE(p.FPAYMENTPLANOAMOUNT, 0) = 0 THEN 0"
				+ " ELSE ml.FMONEY * COALESCE(p.FPAIDUPOAMOUNT, 0) / p.FPAYMENTPLANOAMOUNT END) paid FROM TMONTHBUDGETPLANLINE ml"
				+ " JOIN TCONTRACTPAYMENTPLANV p ON p.FOID = ml.FPARENT AND p.FSTATUS = 3 GROUP BY ml.FBUDGETPLANMCLINEOID) pd ON pd.unit = u.FOID";
		// Applied money comes from FMONEY on plan lines or FAMOUNT on subject lines. Pay is the
		// in-transit plus valid using money when type is "1", and pd.paid for any other type,
		// empty included.
		String sums = ", m.FMONTH mon, SUM(COALESCE(u." + (lines ? "FMONEY" : "FAMOUNT") + ", 0)) apply, SUM("
				+ ("1".equals(type) ? "COALESCE(u.FUSINGMONEYI, 0) + COALESCE(u.FUSINGMONEYV, 0)" : "COALESCE(pd.paid, 0)") + ") pay";
		Where w = new Where().is("m.FCOMPANYOID", company).sql("m.FSTATUS IN (2, 3)").is("pj.FCODE", project).is("dp.FCODE", department);
		if (!StringUtils.isEmpty(year)) {
			w.sql("m.FYEAR = ?", Integer.valueOf(year.trim()));
		}
		boolean subjects = "1".equals(viewModel);
		// viewModel "1" groups by subject, "3" by plan department, and any other value by project;
		// key also names the extra column that repeats the row's oid.
		String key = subjects ? "subject" : "3".equals(viewModel) ? "department" : "project";
		List<String> queries = new ArrayList<String>();
		if (subjects) {
			// Runs one query per subject list, project subjects and company subjects, each reading
			// the subject column that fits the mode. Because AND binds before OR, a joins to x
			// itself or to a row with x's parent whose struId is a prefix of x's struId, and each
			// such a collects x's money for the month.
			String[][] lists = { { "TPROJECTACCOUNTLINE", lines ? "FBUDGETITEM" : "FPROJECTSUBJECT" },
					{ "TCMPANDPROACCOUNTLINE", lines ? "FSUBJECTC" : "FCOMPANYSUBJECT" } };
			for (String[] list : lists) {
				queries.add("SELECT a.FOID oid, a.FNAME name, a.FSTRUID struId, a.FLEAF leaf" + sums + from + " JOIN " + list[0] + " x ON x.FOID = u."
						+ list[1] + " JOIN " + list[0] + " a ON a.FOID = x.FOID OR a.FPARENT = x.FPARENT AND LEFT(x.FSTRUID, LEN(a.FSTRUID)) = a.FSTRUID"
						+ w.sql + " GROUP BY a.FOID, a.FNAME, a.FSTRUID, a.FLEAF, m.FMONTH");
			}
		} else {
			String column = "department".equals(key) ? "l.FPLANDEPART" : "l.FPROJECT", name = "department".equals(key) ? "dp.FNAME" : "pj.FNAME";
			// Plan lines with no project or department are left out; struId '' and leaf 1 give
			// these rows the same columns as subject rows.
			queries.add("SELECT " + column + " oid, " + name + " name, '' struId, 1 leaf" + sums + from + w.sql + " AND " + column + " IS NOT NULL GROUP BY "
					+ column + ", " + name + ", m.FMONTH");
		}
		// Each query row is one oid and month, so rows keyed by oid gather the months, and an oid
		// found by both subject queries is merged into one row.
		Map<Object, Map> rows = new LinkedHashMap<Object, Map>();
		for (String query : queries) {
			// Every query shares w.sql, so the same values array fits each.
			for (Map r : getBfpDao().findBySQLMap(query, w.values.toArray())) {
				Map row = rows.get(r.get("oid"));
				if (row == null) {
					row = new LinkedHashMap();
					for (String k : new String[] { "oid", "name", "struId", "leaf" }) {
						row.put(k, r.get(k));
					}
					row.put(key, r.get("oid"));
					rows.put(r.get("oid"), row);
				}
				int month = number(r.get("mon")).intValue();
				// Adds to what earlier rows put there rather than replacing it; number reads a
				// month not yet seen as 0.
				row.put("applyMoney" + month, number(row.get("applyMoney" + month)).add(number(r.get("apply"))));
				row.put("payableMoney" + month, number(row.get("payableMoney" + month)).add(number(r.get("pay"))));
			}
		}
		List<Map> result = new ArrayList<Map>(rows.values());
		for (Map row : result) {
			BigDecimal apply = BigDecimal.ZERO, pay = BigDecimal.ZERO;
			for (int m = 1; m <= 12; m++) {
				// Fills all twelve months, with zero where no plan row existed. Example: apply
				// 1000 and pay 800 give deviation 200 and rate 20.00; apply 0 gives rate 0 even
				// when pay is positive.
				BigDecimal a = number(row.get("applyMoney" + m)), p = number(row.get("payableMoney" + m));
				row.put("applyMoney" + m, a);
				row.put("payableMoney" + m, p);
				row.put("excuDeviation" + m, a.subtract(p));
				row.put("excuDeviationRate" + m, rate(a.subtract(p), a));
				apply = apply.add(a);
				pay = pay.add(p);
			}
			row.put("applySum", apply);
			row.put("paySum", pay);
			row.put("excuDeviationSum", apply.subtract(pay));
			row.put("excuDeviationSumRate", rate(apply.subtract(pay), apply));
		}
		// Sorts as strings, by struId for subjects, so 01, 0101, 02 keeps children under their
		// parent, and by name otherwise; a null value sorts as the text "null".
		final String order = subjects ? "struId" : "name";
		java.util.Collections.sort(result, new java.util.Comparator<Map>() {
			public int compare(Map a, Map b) {
				return String.valueOf(a.get(order)).compareTo(String.valueOf(b.get(order)));
			}
		});
		Map page = new HashMap();
		page.put("rows", result);
		// Every row is returned; totalNumber is just their count, with no paging.
		page.put("totalNumber", Integer.valueOf(result.size()));
		return page;
	}

	/**
	 * 付款明细 (FinancePayMakeParameterMain): a line of the finance payments (FinancePayMake, submitted or effective) a row,
	 * with the application it pays, the payables book row it takes off: a contract payment plan (类别 合同) or a staff's payment
	 * application (非合同); 申请金额 the book's payable, 付款金额 the line's payment, 未付金额 the payable less every such line on
	 * the book. Conditions: the project by code (or oid, as the drill-down passes it), the contract by number, and by title or
	 * the oid its prompt gives; the account type (1-5) and the account by the code of its supplier, customer, company or staff,
	 * or by name; 申请日期 the application's, 付款日期 the payment's voucher date, 经办日期 its handle date between the two; the
	 * application's department; 类别 1 合同, 2 非合同; the subject by code and name.
	 */
	public Map findFinancePayMakeParameter(String company, String project, String contractName, String contractID, String currentAccountType,
			String payMentDate, String payAmountDate, String gestorDate_B, String gestorDate_E, String department, String contractType,
			String currentAccount_Valid, String currentAccount_Customer, String currentAccount_Company, String currentAccount_Staff,
			String currentAccount_Q, String subjectCode, String subjectName, int pageSize, int currentPage) throws BfpException {
		// The single payMentDate and payAmountDate are each used as both bounds, so each selects
		// one day, and the CAST to DATE lets a timestamp within that day match. Only submitted or
		// effective payments are listed.
		Where w = new Where().is("fk.FCOMPANYOID", company).like("c.FVOUCHERID", contractID).like("fk.FCURRENTACCOUNTNAME", currentAccount_Q)
				.range("CAST(COALESCE(pp.FAPPLYDATE, sa.FAPPLYDATE) AS DATE)", payMentDate, payMentDate, true)
				.range("CAST(fk.FVOUCHERDATE AS DATE)", payAmountDate, payAmountDate, true).range("CAST(fk.FHANDLEDATE AS DATE)", gestorDate_B, gestorDate_E, true)
				.is("ml.FSUBJECTCODE", subjectCode).like("COALESCE(ml.FSUBJECTNAME, book.FSUBJECTNAME)", subjectName).sql("fk.FSTATUS IN (2, 3)");
		if (!StringUtils.isEmpty(project)) {
			// The project value is bound twice, so it matches either a code or an oid.
			w.sql("(pj.FCODE = ? OR pj.FOID = ?)", project, project);
		}
		if (!StringUtils.isEmpty(contractName)) {
			// Matches the oid exactly or the title by substring.
			w.sql("(c.FOID = ? OR c.FTITLE LIKE ?)", contractName, "%" + contractName.trim() + "%");
		}
		if (!StringUtils.isEmpty(currentAccountType)) {
			w.sql("fk.FCURRENTACCOUNTTYPE = ?", Integer.valueOf(currentAccountType.trim()));
		}
		if (!StringUtils.isEmpty(department)) {
			// Only the part before the first comma is used: "D1,D2" filters on D1.
			w.sql("COALESCE(pp.FAPPLYDEPARTMENT, sa.FAPPLYDEPARTMENT) = ?", department.split(",")[0]);
		}
		// "1" keeps lines paying a contract payment plan, "2" keeps those without one; any other
		// value adds nothing.
		if ("1".equals(contractType) || "2".equals(contractType)) {
			w.sql("pp.FOID IS " + ("1".equals(contractType) ? "NOT NULL" : "NULL"));
		}
		// Each pair is a code and fixed SQL completing "SELECT ... = ?" for the matching table;
		// staff uses TOID and TCODE. When several codes are non-empty, all must match.
		String[][] accounts = { { currentAccount_Valid, "FOID FROM TPROVIDERDIRECTORY WHERE FCODE" }, { currentAccount_Customer, "FOID FROM TCUSTOMER WHERE FCODE" },
				{ currentAccount_Company, "FOID FROM TORGUNIT WHERE FCODE" }, { currentAccount_Staff, "TOID FROM TSYSCORESTAFF WHERE TCODE" } };
		for (String[] account : accounts) {
			if (!StringUtils.isEmpty(account[0])) {
				w.sql("fk.FCURRENTACCOUNTOID IN (SELECT " + account[1] + " = ?)", account[0]);
			}
		}
		// noPayAmount subtracts every line on the same book among submitted or effective payments,
		// not only this one: a payable of 1000 with this line at 300 and another at 200 gives 500.
		return page("SELECT ml.FOID oid, org.FNAME companyName, pj.FNAME projectName, c.FVOUCHERID contractID,"
				+ " CASE WHEN pp.FOID IS NULL THEN '非合同' ELSE '合同' END contractType, c.FTITLE contractName, CASE fk.FCURRENTACCOUNTTYPE WHEN 1 THEN '客户'"
				+ " WHEN 2 THEN '供应商' WHEN 3 THEN '员工' WHEN 4 THEN '公司' WHEN 5 THEN '其他' ELSE '' END currentAccountType, fk.FCURRENTACCOUNTNAME currentAccount,"
				+ " COALESCE(book.FSHOULDPAYMENT, 0) applyAmount, COALESCE(ml.FNOWPAYMENT, 0) payAmount, COALESCE(book.FSHOULDPAYMENT, 0)"
				+ " - COALESCE((SELECT SUM(x.FNOWPAYMENT) FROM TFINANCEPAYMAKELINE x JOIN TFINANCEPAYMAKE y ON y.FOID = x.FPARENT AND y.FSTATUS IN (2, 3)"
				+ " WHERE x.FBOOKOID = ml.FBOOKOID), 0) noPayAmount, COALESCE(pp.FVOUCHERID, sa.FVOUCHERID) payVoucherId, dp.FNAME payDepart,"
				+ " COALESCE(ml.FSUBJECTNAME, book.FSUBJECTNAME) subjectName, fk.FVOUCHERDATE voucherDate, fk.FVOUCHERID voucherId, st.TNAME gestorName,"
				+ " bm.FNAME stateNo, ba.FACCOUNT account FROM TFINANCEPAYMAKELINE ml JOIN TFINANCEPAYMAKE fk ON fk.FOID = ml.FPARENT"
				+ " LEFT JOIN TSERVICECOMEGOBOOK book ON book.FOID = ml.FBOOKOID LEFT JOIN TCONTRACTPAYMENTPLANV pp ON pp.FOID = book.FMCLASSNAMEOID"
				+ " LEFT JOIN TCONTRACT c ON c.FOID = pp.FCONTRACT LEFT JOIN TSTAFFAPPLY sa ON sa.FOID = book.FMCLASSNAMEOID"
				+ " LEFT JOIN TORGUNIT org ON org.FOID = fk.FCOMPANYOID LEFT JOIN TPROJECT pj ON pj.FOID = fk.FPROJECT"
				+ " LEFT JOIN TORGUNIT dp ON dp.FOID = COALESCE(pp.FAPPLYDEPARTMENT, sa.FAPPLYDEPARTMENT) LEFT JOIN TSYSCORESTAFF st ON st.TOID = fk.FGESTOR"
				+ " LEFT JOIN TBALANCEMODE bm ON bm.FOID = fk.FBALANCEMODE LEFT JOIN TBANKACCOUNT ba ON ba.FOID = fk.FBANKACCOUNT", w, "voucherId, oid",
				pageSize, currentPage);
	}

	/**
	 * 月度资金计划查询 (MonthlyFundPlanQueryMain): a line of the company's month fund plans (BudgetPlanMC, submitted or
	 * effective as BudgetPlanMCDomain counts them) of the year and month a row, of the chosen project and plan department (by
	 * code). 类别 is the name of the line type's large class (largeClassCon); the contract's name and the payee as the line
	 * reads them (the contract's "title(number)" and party B when it has one); 本次申请金额 the line's money and 累计申请金额 its
	 * appMoney, as BudgetPlanMCDomain's check "本次申请金额之和 <= 合同总额 - 累计已申请金额" sums them.
	 */
	public Map findMonthlyFundPlanQuery(String company, String year, String month, String project, String department, int pageSize,
			int currentPage) throws BfpException {
		// Year and month must be integers when given, or NumberFormatException is thrown.
		Where w = new Where().is("m.FCOMPANYOID", company).sql("m.FSTATUS IN (2, 3)").is("pj.FCODE", project).is("dp.FCODE", department);
		if (!StringUtils.isEmpty(year)) {
			w.sql("m.FYEAR = ?", Integer.valueOf(year.trim()));
		}
		if (!StringUtils.isEmpty(month)) {
			w.sql("m.FMONTH = ?", Integer.valueOf(month.trim()));
		}
		// Without a linked contract, the line's own contract name and supplier are shown; with
		// one, the contract's title(number) and party B.
		Map result = page("SELECT l.FOID oid, org.FNAME companyName, m.FYEAR year, m.FMONTH month, dp.FNAME department, pj.FNAME projectName,"
				+ " t.FLARGECLASS largeClass, kx.FNAME moneyName, l.FCONTRACT contractId,"
				+ " CASE WHEN c.FOID IS NULL THEN l.FCONTRACTNAME ELSE CONCAT(c.FTITLE, '(', c.FVOUCHERID, ')') END contractName,"
				+ " COALESCE(l.FMONEY, 0) sAmount, pa.FNAME payerUnit, CASE WHEN c.FOID IS NULL THEN sp.FNAME ELSE pb.FNAME END supplier,"
				+ " l.FREMARK remark, COALESCE(l.FCONTRACTMONEY, 0) conAmount, COALESCE(l.FSETTLEMENTMONEY, 0) conSetAmount,"
				+ " COALESCE(l.FAPPMONEY, 0) sumAmount FROM TBUDGETPLANMCLINE l JOIN TBUDGETPLANMC m ON m.FOID = l.FPARENT"
				+ " LEFT JOIN TORGUNIT org ON org.FOID = m.FCOMPANYOID LEFT JOIN TORGUNIT dp ON dp.FOID = l.FPLANDEPART"
				+ " LEFT JOIN TPROJECT pj ON pj.FOID = l.FPROJECT LEFT JOIN TFINANCINGPLANTYPE t ON t.FOID = l.FTYPE"
				+ " LEFT JOIN TMONEYNAME kx ON kx.FOID = l.FMONEYNAME LEFT JOIN TCONTRACT c ON c.FOID = l.FCONTRACT"
				+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB LEFT JOIN TPROVIDERDIRECTORY sp ON sp.FOID = l.FSUPPLIER"
				+ " LEFT JOIN TPROJECTPARTNER pa ON pa.FOID = l.FPAYERUNIT", w, "department, projectName, contractName", pageSize, currentPage);
		for (Iterator it = ((List) result.get("rows")).iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// A null large class shows as empty; otherwise the column is read through Number and
			// narrowed to short for largeClassCon.
			row.put("typCon", row.get("largeClass") == null ? "" : largeClassCon.getName(((Number) row.get("largeClass")).shortValue()));
		}
		return result;
	}

	/**
	 * Status 2 and 3 get labels; any other status gets an empty string.
	 */
	private static final String PLAN_COLUMNS = "p.FOID oid, CASE p.FSTATUS WHEN 2 THEN '提交' WHEN 3 THEN '有效' ELSE '' END statusStr, org.FNAME companyName,"
			+ " pj.FNAME projectName, p.FPAYMENTPLANDATE shouldPayDate, p.FAPPLYDATE applyDate, p.FHANDLDATE handlDate, p.FVOUCHERID voucherID,"
			+ " st.TNAME applyMan, dp.FNAME applyDepartment";

	/** 合同应付 (ContractPayableMain): a contract payment plan a row, what of it is paid. */
	public Map findContractPayable(String company, String project, String contractName, String contractID, String partB, String partA,
			String applyMan, String moneyName, String applyDate_GTE, String applyDate_LTE, String shouldPayDate_GTE, String shouldPayDate_LTE,
			String handlDate, String subjectCode, String subjectName, String department, String category, String status_s, String reviewDate_s,
			String reviewDate_e, String payStatus, String unPlanPayMentC, int pageSize, int currentPage, Map conds) throws BfpException {
		// An empty or "-1" status lists submitted and effective plans; otherwise only the given
		// integer status. The same test picks both the SQL and its argument array, so the ? count
		// always matches.
		Where w = new Where().is("p.FCOMPANYOID", company).is("p.FPROJECT", project).like("c.FTITLE", contractName).like("c.FVOUCHERID", contractID)
				.like("pb.FNAME", partB).like("pa.FNAME", partA).like("st.TNAME", applyMan).like("m.FNAME", moneyName)
				.range("p.FAPPLYDATE", applyDate_GTE, applyDate_LTE, true).range("p.FPAYMENTPLANDATE", shouldPayDate_GTE, shouldPayDate_LTE, true)
				.range("p.FHANDLDATE", handlDate, handlDate, true).is("p.FAPPLYDEPARTMENT", department)
				.sql(StringUtils.isEmpty(status_s) || "-1".equals(status_s) ? "p.FSTATUS IN (2, 3)" : "p.FSTATUS = ?",
						StringUtils.isEmpty(status_s) || "-1".equals(status_s) ? new Object[0] : new Object[] { Integer.valueOf(status_s.trim()) });
		if (!StringUtils.isEmpty(subjectName)) {
			w.sql("EXISTS (SELECT 1 FROM TCONTRACTPAYMENTPLANVSUBJECTLINE sl WHERE sl.FPARENT = p.FOID AND sl.FSUBJECTNAME LIKE ?)",
					"%" + subjectName.trim() + "%");
		}
		// payStatus "1" keeps plans paid in full (paid at least the planned amount), "0" keeps the
		// rest; other values add nothing.
		if ("1".equals(payStatus) || "0".equals(payStatus)) {
			w.sql("COALESCE(p.FPAIDUPOAMOUNT, 0) " + ("1".equals(payStatus) ? ">=" : "<") + " COALESCE(p.FPAYMENTPLANOAMOUNT, 0)");
		}
		reviewed(w, "p.FOID", reviewDate_s, reviewDate_e);
		// The inner join to TCONTRACT drops plans with no contract.
		Map result = page("SELECT " + PLAN_COLUMNS + ", '合同付款' categoryName, '是' isContract, c.FVOUCHERID contractId, c.FTITLE contractName,"
				+ " pa.FNAME partA, pb.FNAME partB, m.FNAME moneyName, COALESCE(p.FPAYMENTPLANOAMOUNT, 0) applyMoney, COALESCE(p.FCUTAMOUNT, 0) cutAmount,"
				+ " COALESCE(p.FPAIDUPOAMOUNT, 0) payedMoney, CASE WHEN p.FUNPLANPAYMENT = 1 THEN '是' ELSE '否' END unPlanPayMentN"
				+ " FROM TCONTRACTPAYMENTPLANV p JOIN TCONTRACT c ON c.FOID = p.FCONTRACT LEFT JOIN TORGUNIT org ON org.FOID = p.FCOMPANYOID"
				+ " LEFT JOIN TPROJECT pj ON pj.FOID = p.FPROJECT LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB"
				+ " LEFT JOIN TPROJECTPARTNER pa ON pa.FOID = c.FPARTA LEFT JOIN TMONEYNAME m ON m.FOID = p.FFUNDNAME"
				+ " LEFT JOIN TSYSCORESTAFF st ON st.TOID = p.FAPPLYMAN LEFT JOIN TORGUNIT dp ON dp.FOID = p.FAPPLYDEPARTMENT", w, "voucherID",
				pageSize, currentPage);
		for (Iterator it = ((List) result.get("rows")).iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Example: applyMoney 1000, cutAmount 100 and payedMoney 600 leave unPayMoney 300.
			row.put("unPayMoney", number(row.get("applyMoney")).subtract(number(row.get("cutAmount"))).subtract(number(row.get("payedMoney"))));
		}
		return result;
	}

	/** 非合同支出 (ContractPayableMain, categories 1 and 3): a staff's payment application a row. */
	public Map findStaffApply(String company, String project, String contractName, String contractID, String partB, String partA,
			String applyMan, String moneyName, String applyDate_GTE, String applyDate_LTE, String shouldPayDate_GTE, String shouldPayDate_LTE,
			String handlDate, String subjectCode, String subjectName, String department, String category, String status_s, String reviewDate_s,
			String reviewDate_e, String payStatus, String unPlanPayMentC, int pageSize, int currentPage, Map conds) throws BfpException {
		// Uses the same status rule as findContractPayable.
		Where w = new Where().is("a.FCOMPANYOID", company).is("a.FPROJECT", project).like("pb.FNAME", partB).like("st.TNAME", applyMan)
				.range("a.FAPPLYDATE", applyDate_GTE, applyDate_LTE, true).range("a.FHANDLEDATE", handlDate, handlDate, true)
				.is("a.FAPPLYDEPARTMENT", department).sql(StringUtils.isEmpty(status_s) || "-1".equals(status_s) ? "a.FSTATUS IN (2, 3)" : "a.FSTATUS = ?",
						StringUtils.isEmpty(status_s) || "-1".equals(status_s) ? new Object[0] : new Object[] { Integer.valueOf(status_s.trim()) });
		reviewed(w, "a.FOID", reviewDate_s, reviewDate_e);
		Map result = page("SELECT a.FOID oid, CASE a.FSTATUS WHEN 2 THEN '提交' WHEN 3 THEN '有效' ELSE '' END statusStr, org.FNAME companyName,"
				+ " pj.FNAME projectName, '非合同付款' categoryName, '否' isContract, a.FAPPLYDATE applyDate, a.FHANDLEDATE handlDate,"
				+ " a.FVOUCHERID voucherID, pb.FNAME partB, COALESCE(a.FAPPLYMONEY, 0) applyMoney, COALESCE(a.FSUMALREADYAMOUNT, 0) payedMoney,"
				+ " st.TNAME applyMan, dp.FNAME applyDepartment FROM TSTAFFAPPLY a LEFT JOIN TORGUNIT org ON org.FOID = a.FCOMPANYOID"
				+ " LEFT JOIN TPROJECT pj ON pj.FOID = a.FPROJECT LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = a.FSUPPLIER"
				+ " LEFT JOIN TSYSCORESTAFF st ON st.TOID = a.FAPPLIER LEFT JOIN TORGUNIT dp ON dp.FOID = a.FAPPLYDEPARTMENT", w, "voucherID",
				pageSize, currentPage);
		for (Iterator it = ((List) result.get("rows")).iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// Example: applyMoney 500 and payedMoney 200 leave unPayMoney 300.
			row.put("unPayMoney", number(row.get("applyMoney")).subtract(number(row.get("payedMoney"))));
		}
		return result;
	}

	/**
	 * 科目成本明细 (ProjectSubjectCostAnalysisMain): the documents behind a project's subject (its
	 * struId and the subjects below it): payment plans (planAmount), their payments (payAmount),
	 * alterations (czAmount), invoices (billAmount), else the contracts (cbAmount).
	 */
	public List findCostAnalysisDetail(String company, String project, String type, String struId, Map conds) throws BfpException {
		// A prefix match on struId takes the subject and every subject under it: 01 matches 01 and
		// 0101; a null struId matches every subject of the project.
		Where w = new Where().is("sub.FPROJECT", project).sql("sub.FSTRUID LIKE ?", (struId == null ? "" : struId) + "%");
		String sql;
		if ("planAmount".equals(type) || "payAmount".equals(type)) {
			// Both planAmount and payAmount use this query. payAmount is the line's share of what
			// its plan paid: 300 on a plan of 1000 with 400 paid gives 120, and a plan amount of
			// zero or null gives 0.
			sql = "SELECT p.FOID oid, p.FVOUCHERID planVoucher, p.FVOUCHERID voucherId, c.FVOUCHERID sourceVoucher, m.FNAME typeName, pb.FNAME partB,"
					+ " pb.FNAME payer, l.FAPPLYAMOUNT planAmount, l.FNOTAXAMOUNT planAmount1, l.FINPUTTAX planAmount2,"
					+ " CASE WHEN COALESCE(p.FPAYMENTPLANOAMOUNT, 0) = 0 THEN 0 ELSE l.FAPPLYAMOUNT * COALESCE(p.FPAIDUPOAMOUNT, 0) / p.FPAYMENTPLANOAMOUNT END payAmount"
					+ " FROM TCONTRACTPAYMENTPLANVSUBJECTLINE l JOIN TCONTRACTPAYMENTPLANV p ON p.FOID = l.FPARENT AND p.FSTATUS = 3"
					+ " JOIN TPROJECTACCOUNTLINE sub ON sub.FOID = l.FPROJECTSUBJECT JOIN TCONTRACT c ON c.FOID = p.FCONTRACT"
					+ " LEFT JOIN TMONEYNAME m ON m.FOID = p.FFUNDNAME LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB";
		} else if ("czAmount".equals(type)) {
			sql = "SELECT a.FOID oid, a.FVOUCHERID planVoucher, a.FALTERATIONNAME typeName, pb.FNAME partB, l.FALTERATIONAMOUNT czAmount,"
					+ " l.FNOTAXAMOUNT czAmount1, l.FINPUTTAX czAmount2 FROM TCONTRACTALTERATIONVSUBJECTLINE l JOIN TCONTRACTALTERATIONV a ON a.FOID = l.FPARENT"
					+ " AND a.FSTATUS = 3 JOIN TPROJECTACCOUNTLINE sub ON sub.FOID = l.FPROJECTSUBJECT JOIN TCONTRACT c ON c.FOID = a.FCONTRACT"
					+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB";
		} else if ("billAmount".equals(type)) {
			sql = "SELECT i.FOID oid, p.FVOUCHERID voucherID, '合同发票' typename, pb.FNAME partB, i.FMONEY billAmount, i.FNOTAXAMOUNT billNoTax,"
					+ " i.FINPUTTAX billTax FROM TCONTRACTPAYMENTINVOICELINE i JOIN TCONTRACTPAYMENTPLANV p ON p.FOID = i.FPARENT AND p.FSTATUS = 3"
					+ " JOIN TPROJECTACCOUNTLINE sub ON sub.FOID = i.FPROJECTSUBJECT JOIN TCONTRACT c ON c.FOID = p.FCONTRACT"
					+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB";
		} else {
			// Any other type, null included, lists the subject lines of effective contracts.
			sql = "SELECT c.FOID oid, c.FTITLE name, ct.FNAME typename, pb.FNAME partB, l.FAMOUNT cbAmount, l.FNOTAXAMOUNT cbAmount1,"
					+ " l.FINPUTTAX cbAmount2 FROM TSUBJECTLINE l JOIN TCONTRACT c ON c.FOID = l.FPARENT AND c.FSTATUS = 3"
					+ " JOIN TPROJECTACCOUNTLINE sub ON sub.FOID = l.FPROJECTSUBJECT LEFT JOIN TCONTRACTCATALOG ct ON ct.FOID = c.FCONTRACTTYPE"
					+ " LEFT JOIN TPROVIDERDIRECTORY pb ON pb.FOID = c.FPARTB";
		}
		// Returns every matching row, ordered by oid, with no count.
		return getBfpDao().findBySQLPage(sql + w.sql, w.values.toArray(), "oid", Integer.MAX_VALUE, 1);
	}
}
