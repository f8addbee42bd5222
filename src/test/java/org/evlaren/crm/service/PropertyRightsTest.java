package org.evlaren.crm.service;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * Property-right procedures after sale: on a sale contract, its mortgage (the loan entered once:
 * a second is refused), its title certificate and its handover notice, each voucher naming the
 * contract chosen in its prompt.
 */
public class PropertyRightsTest {

	/**
	 * The contracts are picked in the vouchers' SaleContract prompt, which the CRM permission (QueryHelperCRMAspect) limits to the
	 * opportunities of the user's staff unless the staff holds the common query right on sale contracts: as a property-right clerk, all data.
	 */
	@org.junit.BeforeClass
	public static void saleContractRight() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TCOMMONQUERYAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID) VALUES ('W7R5B_CQ1', 3, '_DefaultCompanyOId', 'StaffVO', 'P30STAFF1')",
				"INSERT INTO TCOMMONQUERYAUTHORIZELINE (FOID, FPARENT, FMETACLASS, FMENUOID, FQUERYAUTHORIZE, FINDEX) VALUES ('W7R5B_CQL1', 'W7R5B_CQ1', 'MC_SaleContract', 'MENU_A_SaleContractDetail', '0000001', 0)");
	}

	static void withContract(String action, String contract) throws Throwable {
		op(action, "create");
		SalesFixture.select(action, "contract", "SaleContract", contract);
	}

	@Test
	public void mortgageTitleAndHandoverOfAContract() throws Throwable {
		SalesFixture.building("BA");
		op("A_SaleContract", "create");
		assertNull(error(op("A_SaleContract", "save", "model.oprValueObject.voucherID", "HT18", "model.oprValueObject.room.oid", "BA102")));
		String contract = (String) one("select FOID from TSALECONTRACT where FVOUCHERID = 'HT18'");

		withContract("A_ContractMortagage", contract);
		op("A_ContractMortagage", "contractChanged");
		assertNull(error(op("A_ContractMortagage", "save", "model.oprValueObject.bizLoanAmount", "600000", "model.oprValueObject.bizLoanPeriod", "20")));
		assertEquals(Arrays.asList(3, 600000, 20), Arrays.asList(((Number) rows("select FSTATUS from TCONTRACTMORTAGAGEINFO where FCONTRACT = ?", contract).get(0).get(0)).intValue(),
				((Number) one("select FBIZLOANAMOUNT from TCONTRACTMORTAGAGEINFO where FCONTRACT = ?", contract)).intValue(),
				((Number) one("select FBIZLOANPERIOD from TCONTRACTMORTAGAGEINFO where FCONTRACT = ?", contract)).intValue()));
		withContract("A_ContractMortagage", contract);
		assertEquals("该合同已办理贷款。&lt;/br&gt;请勿重复办理", error(op("A_ContractMortagage", "save", "model.oprValueObject.bizLoanAmount", "1")));

		withContract("A_ContractRight", contract);
		assertNull(error(op("A_ContractRight", "save")));
		assertEquals(3, ((Number) one("select FSTATUS from TCONTRACTRIGHTINFO where FCONTRACT = ?", contract)).intValue());

		withContract("A_JoinNotice", contract);
		assertNull(error(op("A_JoinNotice", "save", "model.oprValueObject.voucherID", "JF18")));
		assertEquals(contract, one("select FCONTRACT from TJOINNOTICEV where FVOUCHERID = 'JF18'"));
	}

	/**
	 * A room's area measured on A_Measure (its save's service saveMeasure): room W1R7M102 (90 m2 sold, 72 inside, of a room model and a place on its floor, as a room's save needs) measured
	 * at 92.5 and 73, with the error 2.5 m2 (2.78 %) and the price difference 25 000 the page gives: the room keeps its measured areas
	 * and the measurement is recorded against its valid contract (before, the save answered that no service served it).
	 */
	@Test
	public void roomAreaMeasured() throws Throwable {
		SalesFixture.building("W1R7M");
		SalesFixture.exec("INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEVOUCHERTYPE, FVOUCHERID) VALUES"
				+ " ('W1R7MV', 3, '_DefaultCompanyOId', 'P30PRJ', 'W1R7M102', 3, 'W1R7MHT')",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W1R7MRM', 3, '_DefaultCompanyOId', 'W1R7MRM', 'W1R7两房', 'P30PRJ')",
				"UPDATE TROOM SET FROOMMODEL = 'W1R7MRM', FLEVELNO = 2 WHERE FOID = 'W1R7M102'");
		assertNull(error(op("A_Measure", "modify", "oid", "W1R7M102")));
		assertNull(error(op("A_Measure", "save", "model.oprValueObject.measureBuildArea", "92.5", "model.oprValueObject.measureInnerArea", "73",
				"model.difference", "2.5", "model.rate", "2.78", "model.differenceAmount", "25000")));
		assertEquals("[[92.5, 73.0]]", rows("select cast(FMEASUREBUILDAREA as double), cast(FMEASUREINNERAREA as double) from TROOM where FOID = 'W1R7M102'").toString());
		assertEquals("[[W1R7M102, W1R7MV, 90.0, 72.0, 92.5, 73.0, 2.5, 25000.0, P30STAFF1]]", rows("select FROOM, FSUBSCRIBEV, cast(FBUILDAREA as double),"
				+ " cast(FINNERAREA as double), cast(FMEASUREBUILDAREA as double), cast(FMEASUREINNERAREA as double), cast(FAREAERROR as double),"
				+ " cast(FDIFFERENCEPRICE as double), FMEASUREMAN from TMEASUREHOUSEAREA where FROOM = 'W1R7M102'").toString());
	}

	/** The documents ticked on the mortgage's page (its project's, listed at contractChanged) stay with the mortgage. */
	@Test
	public void mortgageKeepsItsTickedDocuments() throws Throwable {
		SalesFixture.building("BMD");
		SalesFixture.exec("INSERT INTO TMORTAGAGEDOCUMENT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES"
				+ " ('P37MD1', 3, '_DefaultCompanyOId', 'D1', '收入证明', 'P30PRJ'), ('P37MD2', 3, '_DefaultCompanyOId', 'D2', '户口本', 'P30PRJ')");
		op("A_SaleContract", "create");
		assertNull(error(op("A_SaleContract", "save", "model.oprValueObject.voucherID", "HT37", "model.oprValueObject.room.oid", "BMD102")));
		String contract = (String) one("select FOID from TSALECONTRACT where FVOUCHERID = 'HT37'");
		withContract("A_ContractMortagage", contract);
		op("A_ContractMortagage", "contractChanged");
		assertNull(error(op("A_ContractMortagage", "save", "model.oprValueObject.bizLoanAmount", "500000", "mortagageDoc", Arrays.asList("P37MD1", "P37MD2"))));
		assertEquals("[[P37MD1], [P37MD2]]", rows("select l.FMORTAGAGEDOCUMENT from TCONTRACTMORTAGAGEINFO m join TCONTRACTMORTAGAGEINFO_MORTAGAGEDOCUMENT l"
				+ " on l.FCONTRACTMORTAGAGEINFO = m.FOID where m.FCONTRACT = ? order by 1", contract).toString());
	}
	/**
	 * A handover notice's steps (A_JoinNotice; a line per handover schedule, made at create) given their date and handler in its
	 * grid: the step W1N验房 entered there is saved with 2041-05-06 and its handler 张销售 (before, the grid had no column and its rows no oid).
	 */
	@Test
	public void handoverStepEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NJ");
		SalesFixture.exec("INSERT INTO TSCHEDULEMAINTAIN (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTYPE) VALUES ('W1NSCH4', 3, '_DefaultCompanyOId', 'W1NYF', 'W1N验房', 4)");
		op("A_SaleContract", "create");
		assertNull(error(op("A_SaleContract", "save", "model.oprValueObject.voucherID", "W1NHT1", "model.oprValueObject.room.oid", "W1NJ102")));
		withContract("A_JoinNotice", (String) one("select FOID from TSALECONTRACT where FVOUCHERID = 'W1NHT1'"));
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "A_JoinNotice");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"property\":\"joinNoticeVLine\",\"edit\":true}");
		WebSupport.upload(SalesFixture.admin(), "/A_JoinNotice.action", fields, null, null, null);
		String data = op("A_JoinNotice", "getJqGridData", "isAjaxEvent", "true", "property", "joinNoticeVLine");
		Matcher step = Pattern.compile("\\{[^{}]*\"serviceFlowLine\":\"W1N验房\"[^{}]*\\}").matcher(data);
		assertTrue(data, step.find());
		Matcher oid = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(step.group());
		assertTrue(step.group(), oid.find());
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "A_JoinNotice");
		fields.put("model.oprValueObject.voucherID", "W1NJF1");
		fields.put("JsonDataSrc_joinNoticeVLine", "[{\"oid\":\"" + oid.group(1) + "\",\"oprStatus\":\"1\",\"serviceFlowLine\":\"W1N验房\","
				+ "\"processDate\":\"2041-05-06\",\"handler\":\"张销售,S001,P30STAFF1\"}]");
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/A_JoinNotice.action", fields, null, null, null).body));
		assertEquals(Arrays.asList("2041-05-06", "P30STAFF1"), rows("select cast(l.FPROCESSDATE as date), l.FHANDLER from TJOINNOTICEVLINE l"
				+ " join TJOINNOTICEV v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W1NJF1' and l.FSERVICEFLOWLINE = 'W1N验房'").get(0).stream()
				.map(String::valueOf).collect(java.util.stream.Collectors.toList()));
	}
}
