package org.evlaren.bailoutmanage;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.multipart;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.report;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.evlaren.start.ProjectSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Financing (part 009) over HTTP: the master data (guarantee kinds, financing types, the
 * benchmark loan rates), a floating-rate contract with its drawdowns, interest accrued from the
 * benchmark rate, principal repaid onto the drawdowns, and the reports on contracts and drawdowns.
 */
public class FinancingTest {

	private static String contract;

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
	}

	private static String save(String activity, Object... fields) throws Throwable {
		op(activity, "create");
		return error(op(activity, "save", fields));
	}

	private static BigDecimal amount(String sql, Object... args) throws Exception {
		return ((BigDecimal) value(sql, args)).setScale(2);
	}

	/** Guarantee kinds, financing types and benchmark rates, the contract that uses them. */
	@Test
	public void masterDataAndContract() throws Throwable {
		String contract = contract();
		assertEquals(Arrays.asList("开发贷款", "抵押担保", 2), Arrays.asList(value("select t.FNAME from TBAILOUTCONTRACT c join TBAILOUTTYPE t on t.FOID = c.FBAILOUTTYPE where c.FOID = ?", contract),
				value("select b.FNAME from TBAILOUTCONTRACT c join TBANKINFORMATION b on b.FOID = c.FBANKINFORMATION where c.FOID = ?", contract),
				((Number) value("select count(*) from TLOANSTANDARDINTEREST where FCREDITTIMELIMIT = 2")).intValue()));
		// a floating rate contract needs its float scale
		op("A_BailoutContract", "create");
		assertTrue(error(op("A_BailoutContract", "save", "model.oprValueObject.name", "过桥贷", "model.oprValueObject.creditAmount", "500000",
				"model.oprValueObject.interestRateType", "2")).contains("floatScale"));
	}

	/** A contract's repayment plan is a grid of its form; a planned repayment entered there is saved with the contract. */
	@Test
	public void repaymentPlannedInItsGrid() throws Throwable {
		open("A_BailoutContract");
		op("A_BailoutContract", "create");
		multipart("A_BailoutContract", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"planRepayment\",\"edit\":true}");
		assertNull(error(multipart("A_BailoutContract", "save", "JsonDataSrc_planRepayment", "[{\"oid\":\"W6N_PR1\",\"oprStatus\":\"-1\",\"planRepayDate\":\"2027-01-20\","
				+ "\"planRepayAmount\":\"250000\",\"remark\":\"W6N首期还款\"}]", "model.oprValueObject.name", "W6N开发贷", "model.oprValueObject.creditAmount", "500000",
				"model.oprValueObject.interestRateType", "1", "model.oprValueObject.borrowInterest", "0.0045", "model.oprValueObject.returnPeriod", "1",
				"model.oprValueObject.returnDate", "20")));
		assertEquals("250000;W6N首期还款", value("select cast(p.FPLANREPAYAMOUNT as int) || ';' || p.FREMARK from TPLANREPAYMENT p join TBAILOUTCONTRACT c on c.FOID = p.FPARENT"
				+ " where c.FNAME = 'W6N开发贷'"));
	}

	/** Master data, then a contract on them (once). */
	private static synchronized String contract() throws Throwable {
		if (contract == null) {
			open("A_BankInformation");
			assertNull(save("A_BankInformation", "model.oprValueObject.code", "DB", "model.oprValueObject.name", "抵押担保"));
			open("A_BailoutType");
			assertNull(save("A_BailoutType", "model.oprValueObject.code", "KFD", "model.oprValueObject.name", "开发贷款"));
			open("A_LoanStandardInterest");
			// the benchmark rate of a 1-3 years' credit (creditTimeLimit 2), the latest one counts
			assertNull(save("A_LoanStandardInterest", "model.oprValueObject.creditTimeLimit", "2", "model.oprValueObject.loanStandard", "0.0050",
					"model.oprValueObject.loanDate", "2025-01-01"));
			assertNull(save("A_LoanStandardInterest", "model.oprValueObject.creditTimeLimit", "2", "model.oprValueObject.loanStandard", "0.0040",
					"model.oprValueObject.loanDate", "2025-06-01"));
			open("A_BailoutContract");
			assertNull(save("A_BailoutContract", "model.oprValueObject.name", "阳光花园开发贷", "model.oprValueObject.creditAmount", "1100000",
					"model.oprValueObject.signDate", "2026-01-05", "model.oprValueObject.creditTimeLimit", "2026-01-10",
					"model.oprValueObject.creditTimeLimitEnd", "2028-01-10", "model.oprValueObject.interestRateType", "2",
					"model.oprValueObject.floatScale", "0", "model.oprValueObject.returnPeriod", "1", "model.oprValueObject.returnDate", "20",
					"model.oprValueObject.bailoutType.oid", value("select FOID from TBAILOUTTYPE where FCODE = 'KFD'"),
					"model.oprValueObject.bankInformation.oid", value("select FOID from TBANKINFORMATION where FCODE = 'DB'")));
			contract = (String) value("select FOID from TBAILOUTCONTRACT where FNAME = '阳光花园开发贷'");
		}
		return contract;
	}

	/** The contract as the drawdown, repayment and payment screens' contract prompt hands it on. */
	private static Object[] withContract(Object... fields) throws Throwable {
		List<Object> l = new java.util.ArrayList<Object>(Arrays.asList("model.oprValueObject.bailoutContract.oid", contract(),
				"model.oprValueObject.bailoutContract.creditAmount", "1100000"));
		l.addAll(Arrays.asList(fields));
		return l.toArray();
	}

	/**
	 * Drawdowns within the credit, interest accrued on them, principal repaid onto them, and
	 * the reports on contracts (drawn, repaid, their rates) and on drawdowns.
	 */
	@Test
	public void contractDrawnAccruedRepaidAndReported() throws Throwable {
		String contract = contract();
		open("A_BailoutToParagraph");
		op("A_BailoutToParagraph", "create");
		assertEquals("请先选择到款时间！", jsonError(op("A_BailoutToParagraph", "setQeruySchemeParam", "component", "bailoutContract", "isAjaxEvent", "true")));
		assertNull(save("A_BailoutToParagraph", withContract("model.oprValueObject.amount", "300000", "model.oprValueObject.date", "2026-02-01",
				"model.oprValueObject.interestBearDate", "2026-02-01")));
		assertNull(save("A_BailoutToParagraph", withContract("model.oprValueObject.amount", "800000", "model.oprValueObject.date", "2026-03-01",
				"model.oprValueObject.interestBearDate", "2026-03-01")));
		// the drawn total reaches the credit: no further drawdown
		assertEquals("累计到款金额(1101000.0000000000)必须&lt;=合同授信金额(1100000)！", save("A_BailoutToParagraph",
				withContract("model.oprValueObject.amount", "1000", "model.oprValueObject.date", "2026-04-01")));

		// interest: per open drawdown, at the latest benchmark rate of the credit's term
		open("A_BailoutInterest");
		String answer = op("A_BailoutInterest", "countInterest", "oid", contract, "isAjaxEvent", "true");
		assertTrue(answer, answer.contains("\"returnValue\""));
		List<List<Object>> interests = rows("select t.FAMOUNT, i.FPLANTOAMOUNT, i.FPLANTODATE from TBAILOUTINTEREST i"
				+ " join TBAILOUTTOPARAGRAPH t on t.FOID = i.FBAILOUTTO where i.FSTATUS = 3 order by t.FAMOUNT, i.FPLANTODATE");
		assertTrue(interests.toString(), interests.size() >= 2);
		// a month's interest at the yearly benchmark rate made monthly (0.0040 / 12 = 0.0003): 300000 * 0.0003
		assertEquals(new BigDecimal("90.00"), ((BigDecimal) interests.get(0).get(1)).setScale(2));

		// repayment: onto the earliest drawdown first; not more than is drawn
		open("A_BailoutBackCapital");
		assertNull(save("A_BailoutBackCapital", withContract("model.oprValueObject.amount", "400000", "model.oprValueObject.backDate", "2026-05-01")));
		assertEquals("本次还本金额超出现有合同的到款金额！", save("A_BailoutBackCapital",
				withContract("model.oprValueObject.amount", "2000000", "model.oprValueObject.backDate", "2026-06-01")));
		assertEquals(Arrays.asList(new BigDecimal("300000.00"), new BigDecimal("100000.00")),
				Arrays.asList(amount("select FBACKAMOUNT from TBAILOUTTOPARAGRAPH where FAMOUNT = 300000 and FBAILOUTCONTRACT = ?", contract),
						amount("select FBACKAMOUNT from TBAILOUTTOPARAGRAPH where FAMOUNT = 800000 and FBAILOUTCONTRACT = ?", contract)));

		// an interest payment without a line paid is refused
		open("A_BailoutPayInterest");
		assertEquals("付息行不能为空！", save("A_BailoutPayInterest", withContract("model.oprValueObject.payAmount", "1000",
				"model.oprValueObject.payDate", "2026-06-20")));
		// the contract's open interest as the payment's lines (contractChange); the first ticked in the grid is paid
		op("A_BailoutPayInterest", "create");
		op("A_BailoutPayInterest", "contractChange", withContract("property", "bailoutPayInterestLine"));
		multipart("A_BailoutPayInterest", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"bailoutPayInterestLine\",\"edit\":true}");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"")
				.matcher(multipart("A_BailoutPayInterest", "getJqGridData", "isAjaxEvent", "true", "property", "bailoutPayInterestLine"));
		assertTrue(line.find());
		// its line left unticked (posted "false" as the check box column posts it) pays nothing
		assertEquals("付息行不能为空！", error(multipart("A_BailoutPayInterest", "save", "model.oprValueObject.payAmount", "1000",
				"model.oprValueObject.payDate", "2026-06-20", "JsonDataSrc_bailoutPayInterestLine", "[{\"oid\":\"" + line.group(1)
						+ "\",\"oprStatus\":\"1\",\"thisPay\":\"false\"}]")));
		assertNull(error(multipart("A_BailoutPayInterest", "save", "model.oprValueObject.payAmount", "1000", "model.oprValueObject.payDate", "2026-06-20",
				"JsonDataSrc_bailoutPayInterestLine", "[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"thisPay\":\"true\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(true, true)), rows("select l.FTHISPAY, i.FACTUALTODATE from TBAILOUTPAYINTERESTLINE l"
				+ " join TBAILOUTINTEREST i on i.FOID = l.FBAILOUTINTEREST where l.FOID = ?", line.group(1)));

		String rows = report("A_BailoutContractReport", "");
		assertTrue(rows, rows.contains("\"name\":\"阳光花园开发贷\"") && rows.contains("\"bailoutType\":\"开发贷款\"")
				&& rows.contains("\"bankInformation\":\"抵押担保\""));
		assertTrue(rows, rows.contains("\"toAmount\":1100000,\"toRate\":100,") && rows.contains("\"backAmount\":400000,\"backRate\":36.36,"));
		String drawdowns = report("A_BailoutToReport", "");
		assertTrue(drawdowns, drawdowns.contains("\"totalNumber\":2") && drawdowns.contains("\"amount\":300000") && drawdowns.contains("\"amount\":800000"));
		// a date range leaves the March drawdown only
		String march = report("A_BailoutToReport", "date_GT=2026-02-15&date_LT=2026-03-31");
		assertTrue(march, march.contains("\"totalNumber\":1") && march.contains("\"amount\":800000") && !march.contains("\"amount\":300000"));
	}


	static String jsonError(String json) {
		int i = json.indexOf("\"errors\":[\"");
		return i < 0 ? null : json.substring(i + 11, json.indexOf('"', i + 11));
	}

	/**
	 * A contract chosen in an interest payment (contractChange, the contract field's event, which posts the form and no
	 * property) brings its open interest as the payment's lines, made with createNewDetailValueObject(); the line ticked is paid.
	 */
	@Test
	public void interestLinesMadeWithoutProperty() throws Throwable {
		ProjectSite.sql("INSERT INTO TBAILOUTCONTRACT (FOID, FNAME, FCREDITAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W2R5B_BC', 'W2R5B开发贷', 500000, 3, '_DefaultCompanyOId')");
		ProjectSite.sql("INSERT INTO TBAILOUTTOPARAGRAPH (FOID, FBAILOUTCONTRACT, FAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W2R5B_BT', 'W2R5B_BC', 200000, 3,"
				+ " '_DefaultCompanyOId')");
		ProjectSite.sql("INSERT INTO TBAILOUTINTEREST (FOID, FBAILOUTTO, FPLANTOAMOUNT, FPLANTODATE, FACTUALTODATE, FSTATUS, FCOMPANYOID) VALUES ('W2R5B_BI',"
				+ " 'W2R5B_BT', 1500, '2026-07-20', 0, 3, '_DefaultCompanyOId')");
		open("A_BailoutPayInterest");
		op("A_BailoutPayInterest", "create");
		String changed = op("A_BailoutPayInterest", "contractChange", "model.oprValueObject.bailoutContract.oid", "W2R5B_BC");
		assertNull(changed, jsonError(changed));
		multipart("A_BailoutPayInterest", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"bailoutPayInterestLine\",\"edit\":true}");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"")
				.matcher(multipart("A_BailoutPayInterest", "getJqGridData", "isAjaxEvent", "true", "property", "bailoutPayInterestLine"));
		assertTrue(line.find());
		assertNull(error(multipart("A_BailoutPayInterest", "save", "model.oprValueObject.bailoutContract.oid", "W2R5B_BC", "model.oprValueObject.payAmount", "1500",
				"model.oprValueObject.payDate", "2026-07-20", "JsonDataSrc_bailoutPayInterestLine", "[{\"oid\":\"" + line.group(1)
						+ "\",\"oprStatus\":\"1\",\"thisPay\":\"true\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(true, true)), rows("select l.FTHISPAY, i.FACTUALTODATE from TBAILOUTPAYINTERESTLINE l"
				+ " join TBAILOUTINTEREST i on i.FOID = l.FBAILOUTINTEREST where i.FOID = 'W2R5B_BI'"));
	}
}
