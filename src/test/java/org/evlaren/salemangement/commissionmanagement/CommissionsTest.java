package org.evlaren.salemangement.commissionmanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.gridRows;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.SalesFixture.saveWithGrid;
import static org.evlaren.crm.sale.SaleBoardsTest.savedWithEveryGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Sales commissions: an internal commission plan and a commission calculation of the project;
 * the calculation settled (its settle date today) and its settlement taken back; a subscription
 * hand-over voucher (its contract picker refused before a project is chosen).
 */
public class CommissionsTest {

	@Test
	public void commissionCalculatedAndSettled() throws Throwable {
		op("InternalCommissionPlan", "create");
		assertNull(error(op("InternalCommissionPlan", "save", "model.oprValueObject.voucherID", "YJFA01")));
		assertEquals(3, ((Number) one("select FSTATUS from TINTERNALCOMMISSIONPLAN where FVOUCHERID = 'YJFA01'")).intValue());

		op("InternalCommissionCalc", "create");
		assertNull(error(op("InternalCommissionCalc", "save", "model.oprValueObject.voucherID", "YJJS01")));
		String calc = (String) one("select FOID from TINTERNALCOMMISSIONCALC where FVOUCHERID = 'YJJS01'");
		op("InternalCommissionCalc", "initial");
		op("InternalCommissionCalc", "saveSettle", "oid", calc, "doneSettle", "true");
		List<Object> settled = rows("select FDONESETTLE, CAST(FSETTLEDATE AS DATE) = CURRENT_DATE from TINTERNALCOMMISSIONCALC where FOID = ?", calc).get(0);
		assertEquals(Arrays.asList(true, true), settled);
		op("InternalCommissionCalc", "saveSettle", "oid", calc, "doneSettle", "false");
		assertEquals(Arrays.asList(false, null), rows("select FDONESETTLE, FSETTLEDATE from TINTERNALCOMMISSIONCALC where FOID = ?", calc).get(0));

		op("SubscribeHandOver", "create");
		assertTrue(op("SubscribeHandOver", "setQeruySchemeParam", "component", "saleContract").contains("\"errors\":[\"请先选择项目,请核实!\"]"));
		assertNull(error(op("SubscribeHandOver", "save", "model.oprValueObject.voucherID", "RGJJ01")));
		assertEquals(3, ((Number) one("select FSTATUS from TSUBSCRIBEHANDOVER where FVOUCHERID = 'RGJJ01'")).intValue());
	}

	/** A commission plan's rule added (addPlanRule) and named in its grid, as the form's grid posts it, is saved with the plan. */
	@Test
	public void commissionPlanRuleEnteredInItsGrid() throws Throwable {
		op("InternalCommissionPlan", "create");
		op("InternalCommissionPlan", "addPlanRule", "isUiEvent", "true");
		JSONArray rules = gridRows("InternalCommissionPlan", "planRule");
		assertEquals(1, rules.size());
		rules.getJSONObject(0).put("ruleName", "W2N住宅提成");
		rules.getJSONObject(0).put("commissionValue", "0.5");
		assertNull(saveWithGrid("InternalCommissionPlan", "planRule", rules, "model.oprValueObject.voucherID", "W2N-YJFA1"));
		assertEquals(Arrays.asList(Arrays.asList("W2N住宅提成", 0.5)), rows("select l.FRULENAME, cast(l.FCOMMISSIONVALUE as double) from TPLANRULE l"
				+ " join TINTERNALCOMMISSIONPLAN p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W2N-YJFA1'"));
	}

	/**
	 * A commission plan's leaping points (made by createLeapingPoint for a rule of type 2, 跳点) and its control rule (控存, a new row)
	 * are entered in their grids, as the form's grids post them, and saved with the plan.
	 */
	@Test
	public void commissionPlanLeapingPointAndControlRuleEnteredInTheirGrids() throws Throwable {
		op("InternalCommissionPlan", "create");
		op("InternalCommissionPlan", "addPlanRule", "isUiEvent", "true");
		JSONArray rules = gridRows("InternalCommissionPlan", "planRule");
		rules.getJSONObject(0).put("ruleName", "W2N跳点提成");
		rules.getJSONObject(0).put("commissionRuleType", "2");
		Map<String, String> leap = new LinkedHashMap<String, String>();
		leap.put("operation", "createLeapingPoint");
		leap.put("activitycode", "InternalCommissionPlan");
		leap.put("isUiEvent", "true");
		leap.put("oid", rules.getJSONObject(0).getString("oid"));
		leap.put("JsonDataSrc_planRule", rules.toString());
		WebSupport.upload(SalesFixture.admin(), "/InternalCommissionPlan.action", leap, null, null, null);
		JSONArray points = gridRows("InternalCommissionPlan", "leapingPointRule");
		assertEquals(1, points.size());
		points.getJSONObject(0).put("valueGreaterThan", "10");
		points.getJSONObject(0).put("commissionValue", "0.8");
		JSONArray controls = gridRows("InternalCommissionPlan", "controlStoreRule");
		controls.add(JSONObject.fromObject("{\"oid\":\"W2NKC1\",\"oprStatus\":\"-1\",\"controlName\":\"W2N控存\",\"controlProportion\":\"20\",\"index\":\"1\"}"));
		assertNull(saveWithGrid("InternalCommissionPlan", "controlStoreRule", controls, "model.oprValueObject.voucherID", "W2N-YJFA2",
				"JsonDataSrc_planRule", rules.toString(), "JsonDataSrc_leapingPointRule", points.toString()));
		assertEquals(Arrays.asList(Arrays.asList("W2N跳点提成", 10, 0.8)), rows("select r.FRULENAME, cast(l.FVALUEGREATERTHAN as int), cast(l.FCOMMISSIONVALUE as double)"
				+ " from TLEAPINGPOINTRULE l join TPLANRULE r on r.FOID = l.FPLANRULE join TINTERNALCOMMISSIONPLAN p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W2N-YJFA2'"));
		assertEquals(Arrays.asList(Arrays.asList("W2N控存", 20)), rows("select l.FCONTROLNAME, cast(l.FCONTROLPROPORTION as int) from TCONTROLSTORERULE l"
				+ " join TINTERNALCOMMISSIONPLAN p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W2N-YJFA2'"));
	}

	/** A reward plan's rule added (addPlanRule) and named in its grid, as the form's grid posts it, is saved with the plan. */
	@Test
	public void rewardPlanRuleEnteredInItsGrid() throws Throwable {
		op("InternalRewardPlan", "create");
		op("InternalRewardPlan", "addPlanRule", "isUiEvent", "true");
		JSONArray rules = gridRows("InternalRewardPlan", "internalPlanRule");
		assertEquals(1, rules.size());
		rules.getJSONObject(0).put("ruleName", "W2N销冠奖");
		rules.getJSONObject(0).put("rewardValue", "3000");
		assertNull(saveWithGrid("InternalRewardPlan", "internalPlanRule", rules, "model.oprValueObject.voucherID", "W2N-JLFA1"));
		assertEquals(Arrays.asList(Arrays.asList("W2N销冠奖", 3000)), rows("select l.FRULENAME, cast(l.FREWARDVALUE as int) from TINTERNALPLANRULE l"
				+ " join TINTERNALREWARDPLAN p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W2N-JLFA1'"));
	}

	/** A hand-over of signed contracts (认购交接): the contract chosen (chooseSaleContracts) is a row of the form's grid and, posted back as the page posts it, is saved as the hand-over's line. */
	@Test
	public void handOverContractKeptThroughItsGrid() throws Throwable {
		SalesFixture.building("W2NJJ");
		String opp = SalesFixture.saleOpportunity("W2NJJ-K", "交接丙", "13922920006");
		SalesFixture.subscribed("W2NJJ201", opp, "W2N-QY3");
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W2N-QY3'");
		op("SubscribeHandOver", "create");
		op("SubscribeHandOver", "chooseSaleContracts", "isUiEvent", "true", "oids", contract);
		JSONArray lines = gridRows("SubscribeHandOver", "subscribeHandOverLine");
		assertNull(saveWithGrid("SubscribeHandOver", "subscribeHandOverLine", lines, "model.oprValueObject.voucherID", "W2N-JJ1"));
		assertEquals(Arrays.asList(Arrays.asList(contract)), rows("select l.FCONTRACTOID from TSUBSCRIBEHANDOVERLINE l join TSUBSCRIBEHANDOVER h on h.FOID = l.FPARENT"
				+ " where h.FVOUCHERID = 'W2N-JJ1'"));
	}

	/**
	 * A commission settlement: a contract picked into its lines (createLinesByContract, with the report customer and rule of the
	 * room's charge), and the amount settled entered in its form's grid, as the page posts it, is the line saved.
	 */
	@Test
	public void commissionSettleAmountEnteredInItsGrid() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W9R2CS-K", "W9R2佣金客", "13990929201");
		SalesFixture.exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FWHETHERSALE)"
				+ " VALUES ('W9R2CSR1', 3, '_DefaultCompanyOId', 'W9R2-1-901', '901', 'P30PRJ', 'P30BLD1', 9, 1, 5, 100, true)",
				"INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FVOUCHERID) VALUES ('W9R2CSRC', 3, '_DefaultCompanyOId', 'W9R2报备客', 'P30PRJ', 'W9R2-BB1')",
				"UPDATE TSALEOPPORUNITY SET FFILINGID = 'W9R2CSRC' WHERE FOID = '" + opp + "'",
				"INSERT INTO TCOMMISSIONRELU (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FVOUCHERID, FVALUEFORMULA) VALUES ('W9R2CSRL', 3, '_DefaultCompanyOId', 'W9R2结佣规则', 'P30PRJ',"
						+ " 'W9R2-GZ1', 'subscribeVVO.agreementAmount * 0.01')",
				"INSERT INTO TREPORTCUSTOMERCHARGE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FRELU, FVOUCHERID) VALUES"
						+ " ('W9R2CSCH', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R2CSR1', '" + opp + "', 'W9R2CSRL', 'W9R2-FY1')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE) VALUES"
						+ " ('W9R2CSSV', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R2CSR1', '" + opp + "', 3, 'W9R2-QY1', '2040-03-01')");
		op("CommissionSettle", "create");
		op("CommissionSettle", "createLinesByContract", "isUiEvent", "true", "property", "commissionSettleLine", "oids", "W9R2CSSV");
		JSONArray lines = gridRows("CommissionSettle", "commissionSettleLine");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("amount", "8800");
		assertNull(saveWithGrid("CommissionSettle", "commissionSettleLine", lines, "model.oprValueObject.voucherID", "W9R2-JS1",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W9R2CSSV", "W9R2CSRC", "W9R2CSRL", 8800)), rows("select l.FSALEVOUCHER, l.FREPORTCUSTOMER, l.FRELU,"
				+ " cast(l.FAMOUNT as int) from TCOMMISSIONSETTLELINE l join TCOMMISSIONSETTLE p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W9R2-JS1'"));
	}

	/**
	 * A commission payment: a contract whose commission was settled (8800, approved) picked into its lines (createLinesByContract)
	 * and the amount paid entered in its form's grid, as the page posts it, is the line saved; the save weighs it against the
	 * settled amount.
	 */
	@Test
	public void commissionPayAmountEnteredInItsGrid() throws Throwable {
		String opp = SalesFixture.saleOpportunity("W9R2CP-K", "W9R2付佣客", "13990929202");
		SalesFixture.exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FWHETHERSALE)"
				+ " VALUES ('W9R2CPR1', 3, '_DefaultCompanyOId', 'W9R2-1-902', '902', 'P30PRJ', 'P30BLD1', 9, 1, 5, 100, true)",
				"INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FVOUCHERID) VALUES ('W9R2CPRC', 3, '_DefaultCompanyOId', 'W9R2付佣报备', 'P30PRJ', 'W9R2-BB2')",
				"UPDATE TSALEOPPORUNITY SET FFILINGID = 'W9R2CPRC' WHERE FOID = '" + opp + "'",
				"INSERT INTO TCOMMISSIONRELU (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FVOUCHERID) VALUES ('W9R2CPRL', 3, '_DefaultCompanyOId', 'W9R2付佣规则', 'P30PRJ', 'W9R2-GZ2')",
				"INSERT INTO TREPORTCUSTOMERCHARGE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FRELU, FVOUCHERID) VALUES"
						+ " ('W9R2CPCH', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R2CPR1', '" + opp + "', 'W9R2CPRL', 'W9R2-FY2')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE) VALUES"
						+ " ('W9R2CPSV', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R2CPR1', '" + opp + "', 3, 'W9R2-QY2', '2020-01-02')",
				"INSERT INTO TCOMMISSIONSETTLE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FSETTLEDATE) VALUES ('W9R2CPST', 3, '_DefaultCompanyOId', 'P30PRJ', 'W9R2-JS2', '2020-01-10')",
				"INSERT INTO TCOMMISSIONSETTLELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FSALEVOUCHER, FREPORTCUSTOMER, FRELU, FAMOUNT, FCHARGENODE) VALUES"
						+ " ('W9R2CPSL', 3, '_DefaultCompanyOId', 'W9R2CPST', 1, 'W9R2CPSV', 'W9R2CPRC', 'W9R2CPRL', 8800, 1)");
		op("CommissionPay", "create");
		op("CommissionPay", "createLinesByContract", "isUiEvent", "true", "property", "commissionPayLine", "oids", "W9R2CPSV");
		JSONArray lines = gridRows("CommissionPay", "commissionPayLine");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("amount", "5000");
		assertNull(saveWithGrid("CommissionPay", "commissionPayLine", lines, "model.oprValueObject.voucherID", "W9R2-FY3", "model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W9R2CPSV", "W9R2CPRC", 5000)), rows("select l.FSALEVOUCHER, l.FREPORTCUSTOMER, cast(l.FAMOUNT as int)"
				+ " from TCOMMISSIONPAYLINE l join TCOMMISSIONPAY p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W9R2-FY3'"));
	}

	/**
	 * An external commission calculation of the channel (position 3): worked out (externalCommissionCalcLine_cal) from a signed
	 * contract of 1,000,000 of the channel's opportunity and its plan (1% of the room amount once delivered), its lines posted back
	 * by the form's grids as the page posts them, is saved with its line, detail line and total line.
	 */
	@Test
	public void externalCommissionCalculatedAndSavedWithItsLines() throws Throwable {
		externalCommissionCalculated("W", "W7R3-WJ1");
		assertEquals(Arrays.asList(Arrays.asList("W7R3WSV", "W7R3W中介", 1000000, 10000)), rows("select l.FCONTRACTOID, l.FCOMMISSIONPERSON, cast(l.FSALEROOMAMOUNT as int),"
				+ " cast(l.FSHOULDCOMMISSIONVALUE as int) from TEXTERNALCOMMISSIONCALCLINE l join TEXTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-WJ1'"));
		assertEquals(Arrays.asList(Arrays.asList("W7R3W中介", 10000)), rows("select l.FCOMMISSIONPERSON, cast(l.FSHOULDCOMMISSIONVALUE as int)"
				+ " from TEXTERNALCOMMISSIONCALCDETAILLINE l join TEXTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-WJ1'"));
		assertEquals(Arrays.asList(Arrays.asList("W7R3W中介", 10000)), rows("select l.FCOMMISSIONPERSON, cast(l.FSHOULDTOTAL as int)"
				+ " from TEXTERNALCOMMISSIONCALCTOTALLINE l join TEXTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-WJ1'"));
	}

	/**
	 * The settlement of an external commission calculation (position 3, settled up to 2040-04-30): its lines worked out from the
	 * calculation's detail line (externalCommissionSettleLine_cal, the room delivered), posted back by the form's grids as the page
	 * posts them, are saved with the settlement: the amount settled and its per-person total.
	 */
	@Test
	public void externalCommissionSettledWithItsLines() throws Throwable {
		externalCommissionCalculated("S", "W7R3-SJ1");
		op("ExternalCommissionSettle", "create");
		SalesFixture.type("ExternalCommissionSettle", "project", "Project", "code", "PRJ01");
		op("ExternalCommissionSettle", "changePosition", "model.oprValueObject.commissionPosition", "3", "model.oprValueObject.settleEndDate", "2040-04-30");
		op("ExternalCommissionSettle", "externalCommissionSettleLine_cal");
		JSONArray lines = gridRows("ExternalCommissionSettle", "externalCommissionSettleLine");
		JSONArray totals = gridRows("ExternalCommissionSettle", "externalCommissionSettleTotalLine");
		assertNull(saveWithGrid("ExternalCommissionSettle", "externalCommissionSettleLine", lines, "model.oprValueObject.voucherID", "W7R3-SS1",
				"JsonDataSrc_externalCommissionSettleTotalLine", totals.toString()));
		assertEquals(Arrays.asList(Arrays.asList("W7R3S中介", 10000, 10000)), rows("select l.FCOMMISSIONPERSON, cast(l.FSHOULDSETTLEAMOUNT as int), cast(l.FSETTLEAMOUNT as int)"
				+ " from TEXTERNALCOMMISSIONSETTLELINE l join TEXTERNALCOMMISSIONSETTLE c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-SS1' and l.FCONTRACTOID = 'W7R3SSV'"));
		assertEquals(Arrays.asList(Arrays.asList(10000)), rows("select cast(l.FCOMMISSIONTOTAL as int) from TEXTERNALCOMMISSIONSETTLETOTALLINE l"
				+ " join TEXTERNALCOMMISSIONSETTLE c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-SS1' and l.FCOMMISSIONPERSON = 'W7R3S中介'"));
	}

	/**
	 * An internal commission calculation of the salers (position 1): worked out (internalCommissionCalcLine_cal) from a signed contract
	 * of 1,000,000, paid off, whose saler (W7R3I提成员, share 100%) and room a plan of the project matches (1% of the room amount, control
	 * rule 100%), its lines posted back by the form's grids as the page posts them, is saved with its line, detail line and total line.
	 */
	@Test
	public void internalCommissionCalculatedAndSavedWithItsLines() throws Throwable {
		internalCommissionCalculated("I", 6, "W7R3-IJ1");
		assertEquals(Arrays.asList(Arrays.asList("W7R3I提成员", 1000000, 10000)), rows("select l.FCOMMISSIONPERSON, cast(l.FINTERNALSETTLEBASE as int),"
				+ " cast(l.FSHOULDCOMMISSIONVALUE as int) from TINTERNALCOMMISSIONCALCLINE l join TINTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT"
				+ " where c.FVOUCHERID = 'W7R3-IJ1' and l.FCONTRACTOID = 'W7R3ISV'"));
		assertEquals(Arrays.asList(Arrays.asList(10000)), rows("select cast(l.FSHOULDCOMMISSIONVALUE as int) from TINTERNALCOMMISSIONCALCDETAILLINE l"
				+ " join TINTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-IJ1' and l.FCONTRACTOID = 'W7R3ISV'"));
		assertEquals(Arrays.asList(Arrays.asList(10000)), rows("select cast(l.FCOMMISSIONTOTAL as int) from TINTERNALCOMMISSIONCALCTOTALLINE l"
				+ " join TINTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-IJ1' and l.FCOMMISSIONPERSON = 'W7R3I提成员'"));
	}

	/**
	 * The settlement of an internal commission calculation (position 1, settled up to 2040-04-30): its lines worked out from the
	 * calculation's detail line (internalCommissionSettleLine_cal, the contract paid off and the room delivered), posted back by the
	 * form's grids as the page posts them, are saved with the settlement: the amount settled and its per-person total.
	 */
	@Test
	public void internalCommissionSettledWithItsLines() throws Throwable {
		internalCommissionCalculated("N", 7, "W7R3-NJ1");
		op("InternalCommissionSettle", "create");
		SalesFixture.type("InternalCommissionSettle", "project", "Project", "code", "PRJ01");
		op("InternalCommissionSettle", "changePosition", "model.oprValueObject.commissionPosition", "1", "model.oprValueObject.settleEndDate", "2040-04-30");
		op("InternalCommissionSettle", "internalCommissionSettleLine_cal");
		JSONArray lines = gridRows("InternalCommissionSettle", "internalCommissionSettleLine");
		JSONArray totals = gridRows("InternalCommissionSettle", "internalCommissionSettleTotalLine");
		assertNull(saveWithGrid("InternalCommissionSettle", "internalCommissionSettleLine", lines, "model.oprValueObject.voucherID", "W7R3-NS1",
				"JsonDataSrc_internalCommissionSettleTotalLine", totals.toString()));
		assertEquals(Arrays.asList(Arrays.asList("W7R3N提成员", 10000, 10000)), rows("select l.FCOMMISSIONPERSON, cast(l.FSHOULDSETTLEAMOUNT as int), cast(l.FSETTLEAMOUNT as int)"
				+ " from TINTERNALCOMMISSIONSETTLELINE l join TINTERNALCOMMISSIONSETTLE c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-NS1' and l.FCONTRACTOID = 'W7R3NSV'"));
		assertEquals(Arrays.asList(Arrays.asList(10000)), rows("select cast(l.FCOMMISSIONTOTAL as int) from TINTERNALCOMMISSIONSETTLETOTALLINE l"
				+ " join TINTERNALCOMMISSIONSETTLE c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-NS1' and l.FCOMMISSIONPERSON = 'W7R3N提成员'"));
	}

	/**
	 * A saved settlement of an internal commission calculation (position 1) reopened and worked out again
	 * (internalCommissionSettleLine_cal): its own saved line, whose lines the new ones replace, is not counted as
	 * settled, so the saler's 10000 is still to settle.
	 */
	@Test
	public void internalCommissionSettlementWorkedOutAgainKeepsItsLine() throws Throwable {
		internalCommissionCalculated("M", 8, "W7R3-MJ1");
		op("InternalCommissionSettle", "create");
		SalesFixture.type("InternalCommissionSettle", "project", "Project", "code", "PRJ01");
		op("InternalCommissionSettle", "changePosition", "model.oprValueObject.commissionPosition", "1", "model.oprValueObject.settleEndDate", "2040-04-30");
		op("InternalCommissionSettle", "internalCommissionSettleLine_cal");
		assertNull(saveWithGrid("InternalCommissionSettle", "internalCommissionSettleLine", gridRows("InternalCommissionSettle", "internalCommissionSettleLine"),
				"model.oprValueObject.voucherID", "W7R3-MS1", "JsonDataSrc_internalCommissionSettleTotalLine",
				gridRows("InternalCommissionSettle", "internalCommissionSettleTotalLine").toString()));
		assertNull(error(op("InternalCommissionSettle", "modify", "oid", one("select FOID from TINTERNALCOMMISSIONSETTLE where FVOUCHERID = 'W7R3-MS1'"))));
		op("InternalCommissionSettle", "internalCommissionSettleLine_cal");
		JSONArray lines = gridRows("InternalCommissionSettle", "internalCommissionSettleLine");
		List<Integer> saler = new java.util.ArrayList<Integer>();
		for (int i = 0; i < lines.size(); i++) {
			if (lines.getJSONObject(i).toString().contains("W7R3M提成员")) {
				saler.add(lines.getJSONObject(i).getInt("settleAmount"));
			}
		}
		assertEquals(lines.toString(), Arrays.asList(10000), saler);
	}

	/** An internal commission calculation's reward line added (internalCommissionCalcRewardLine_create) and filled in its grid, as the page posts it, is saved with it. */
	@Test
	public void internalCommissionRewardEnteredInItsGrid() throws Throwable {
		op("InternalCommissionCalc", "create");
		SalesFixture.exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FTYPE, FSTRUID) VALUES ('W7R3RFP', 3, '_DefaultCompanyOId', 'W7R3RFP', 'W7R3R专员', 3, 'W7R3RFP')",
				"INSERT INTO TFIRMPOSITION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FATTENDANCE) VALUES ('W7R3RFP', 3, '_DefaultCompanyOId', 'W7R3RFP', 'W7R3R专员', false)",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, FFIRMPOSITION) VALUES ('W7R3RSTF', 3, '_DefaultCompanyOId', 'W7R3RSTF',"
						+ " 'W7R3R奖员', 'W7R3RFP')");
		op("InternalCommissionCalc", "internalCommissionCalcRewardLine_create", "isUiEvent", "true");
		JSONArray rewards = gridRows("InternalCommissionCalc", "internalCommissionCalcRewardLine");
		assertEquals(rewards.toString(), 1, rewards.size());
		rewards.getJSONObject(0).put("rewardPerson", "W7R3R奖员,W7R3RSTF,W7R3RSTF");
		rewards.getJSONObject(0).put("rewardAmount", "800");
		rewards.getJSONObject(0).put("rewardContent", "W7R3R月度奖");
		rewards.getJSONObject(0).put("inspireRewardType", "2");
		assertNull(saveWithGrid("InternalCommissionCalc", "internalCommissionCalcRewardLine", rewards, "model.oprValueObject.voucherID", "W7R3-RJ1"));
		assertEquals(Arrays.asList(Arrays.asList("W7R3RSTF", 800, "W7R3R月度奖", 2)), rows("select l.FREWARDPERSON, cast(l.FREWARDAMOUNT as int), l.FREWARDCONTENT, l.FINSPIREREWARDTYPE"
				+ " from TINTERNALCOMMISSIONCALCREWARDLINE l join TINTERNALCOMMISSIONCALC c on c.FOID = l.FPARENT where c.FVOUCHERID = 'W7R3-RJ1'"));
	}

	/**
	 * An internal commission calculation of the salers, saved as the page saves it, of a contract of 1,000,000 (signed 2040-03-01,
	 * paid off 2040-03-10, its room delivered) of a saler W7R3&lt;k&gt;提成员 of its own, whose plan (paid off, its rule of a house type
	 * of its own) gives 1% of the room amount, with a control rule (100%, due on delivery).
	 */
	private static void internalCommissionCalculated(String k, int houseType, String voucherID) throws Throwable {
		String key = "W7R3" + k;
		String opp = SalesFixture.saleOpportunity(key + "J-K", key + "内佣客", "1397037030" + ("I".equals(k) ? "3" : "M".equals(k) ? "5" : "4"));
		SalesFixture.exec("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('" + key + "STF', 3, '_DefaultCompanyOId', '" + key
				+ "STF', '" + key + "提成员')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FHOUSETYPE, FLEAF) VALUES ('" + key + "PT', 3, '_DefaultCompanyOId', '" + key + "PT', '"
						+ key + "住宅', " + houseType + ", true)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FWHETHERSALE, FPROPERTYTYPE)"
						+ " VALUES ('" + key + "R1', 3, '_DefaultCompanyOId', 'W7R3-" + k + "-902', '902', 'P30PRJ', 'P30BLD1', 9, 1, 8, 100, true, '" + key + "PT')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE, FSALEROOMAMOUNT,"
						+ " FBUILDAREA, FPAYMENTMODE) VALUES ('" + key + "SV', 3, '_DefaultCompanyOId', 'P30PRJ', '" + key + "R1', '" + opp + "', 3, 'W7R3-" + k + "QY1', '2040-03-01',"
						+ " 1000000, 100, 'P30PM1')",
				"INSERT INTO TSUBSCRIBESALESLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALE, FRATE) VALUES ('" + key + "SL', 3, '_DefaultCompanyOId', '" + key + "SV', '" + key
						+ "STF', 100)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('" + key + "MN', 3, '_DefaultCompanyOId', '" + key + "MN', '"
						+ key + "房款', 4)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FCOLLECTTYPE, FPROJECT, FROOM, FSALEOPPORUNITY, FVOUCHERID, FVOUCHERDATE) VALUES ('" + key
						+ "SK', 3, '_DefaultCompanyOId', 6, 'P30PRJ', '" + key + "R1', '" + opp + "', 'W7R3-" + k + "SK1', '2040-03-10')",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('" + key + "SKL', 3,"
						+ " '_DefaultCompanyOId', '" + key + "SK', '" + key + "MN', 1000000, '2040-03-10')",
				"INSERT INTO TINTERNALCOMMISSIONPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCOMMISSIONCONDITION, FVALIDBEGINYEAR, FVALIDBEGINMONTH,"
						+ " FVALIDENDYEAR, FVALIDENDMONTH, FVOUCHERID) VALUES ('" + key + "FA', 3, '_DefaultCompanyOId', 'P30PRJ', 1, 1, 2040, 1, 2040, 12, 'W7R3-" + k + "FA1')",
				"INSERT INTO TPLANRULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROPERTYTYPE, FCOMMISSIONRULETYPE, FCOMMISSIONCALCULATETYPE, FCOMMISSIONVALUE,"
						+ " FINTERNALSETTLEBASETYPE, FRULENAME) VALUES ('" + key + "GZ', 3, '_DefaultCompanyOId', '" + key + "FA', " + houseType + ", 1, 1, 1, 2, '" + key + "一个点')",
				"INSERT INTO TCONTROLSTORERULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCOMMISSIONCONDITION, FCONTROLNAME, FCONTROLPROPORTION)"
						+ " VALUES ('" + key + "KZ', 3, '_DefaultCompanyOId', '" + key + "FA', 1, '" + key + "交房', 100)");
		op("InternalCommissionCalc", "create");
		SalesFixture.type("InternalCommissionCalc", "project", "Project", "code", "PRJ01");
		op("InternalCommissionCalc", "internalCommissionCalcLine_cal", "model.oprValueObject.commissionPosition", "1", "model.oprValueObject.calcEndDate", "2040-03-31");
		JSONArray lines = gridRows("InternalCommissionCalc", "internalCommissionCalcLine");
		JSONArray details = gridRows("InternalCommissionCalc", "internalCommissionCalcDetailLine");
		JSONArray totals = gridRows("InternalCommissionCalc", "internalCommissionCalcTotalLine");
		JSONArray rewards = gridRows("InternalCommissionCalc", "internalCommissionCalcRewardLine");
		assertNull(saveWithGrid("InternalCommissionCalc", "internalCommissionCalcLine", lines, "model.oprValueObject.voucherID", voucherID,
				"JsonDataSrc_internalCommissionCalcDetailLine", details.toString(), "JsonDataSrc_internalCommissionCalcTotalLine", totals.toString(),
				"JsonDataSrc_internalCommissionCalcRewardLine", rewards.toString()));
	}

	/**
	 * An external commission calculation, saved as the page saves it, of a contract of 1,000,000 (signed 2040-03-01, its room
	 * delivered) of a channel W7R3&lt;k&gt;QD of its own, whose plan gives 1% of the room amount, with a control rule (100%, due on delivery).
	 */
	private static void externalCommissionCalculated(String k, String voucherID) throws Throwable {
		String key = "W7R3" + k;
		String opp = SalesFixture.saleOpportunity(key + "J-K", key + "外佣客", "1397037030" + ("W".equals(k) ? "1" : "2"));
		SalesFixture.exec("INSERT INTO TSALECHANNEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FCHANNELTYPE) VALUES ('" + key + "QD', 3, '_DefaultCompanyOId', '" + key + "QD', '"
				+ key + "中介', 1)",
				"UPDATE TSALEOPPORUNITY SET FSALECHANNEL = '" + key + "QD' WHERE FOID = '" + opp + "'",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FHOUSETYPE, FLEAF) VALUES ('" + key + "PT', 3, '_DefaultCompanyOId', '" + key + "PT', '"
						+ key + "住宅', 1, true)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FWHETHERSALE, FPROPERTYTYPE)"
						+ " VALUES ('" + key + "R1', 3, '_DefaultCompanyOId', 'W7R3-" + k + "-902', '902', 'P30PRJ', 'P30BLD1', 9, 1, 8, 100, true, '" + key + "PT')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE, FSALEROOMAMOUNT, FBUILDAREA, FRISKAPPROVAL)"
						+ " VALUES ('" + key + "SV', 3, '_DefaultCompanyOId', 'P30PRJ', '" + key + "R1', '" + opp + "', 3, 'W7R3-" + k + "QY1', '2040-03-01', 1000000, 100, 1)",
				"INSERT INTO TEXTERNALCOMMISSIONPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCOMMISSIONPOSITION, FCOMMISSIONCONDITION, FSALECHANNEL, FVALIDBEGINYEAR,"
						+ " FVALIDBEGINMONTH, FVALIDENDYEAR, FVALIDENDMONTH, FVOUCHERID) VALUES ('" + key + "FA', 3, '_DefaultCompanyOId', 'P30PRJ', 3, 3, '" + key + "QD', 2040, 1, 2040, 12,"
						+ " 'W7R3-" + k + "FA1')",
				"INSERT INTO TEXTERNALPLANRULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROPERTYTYPE, FSALECHANNEL, FCOMMISSIONRULETYPE, FCOMMISSIONCALCULATETYPE, FCOMMISSIONVALUE,"
						+ " FEXTERNALSETTLEBASETYPE) VALUES ('" + key + "GZ', 3, '_DefaultCompanyOId', '" + key + "FA', 1, '" + key + "QD', 1, 1, 1, 2)",
				"INSERT INTO TEXCOMMCONTROLSTORERULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FCOMMISSIONCONDITION, FCONTROLNAME, FCONTROLPROPORTION)"
						+ " VALUES ('" + key + "KZ', 3, '_DefaultCompanyOId', '" + key + "FA', 1, '" + key + "交房', 100)");
		op("ExternalCommissionCalc", "create");
		SalesFixture.type("ExternalCommissionCalc", "project", "Project", "code", "PRJ01");
		op("ExternalCommissionCalc", "externalCommissionCalcLine_cal", "model.oprValueObject.commissionPosition", "3", "model.oprValueObject.calcEndDate", "2040-03-31",
				"model.oprValueObject.doCalcReward", "false");
		JSONArray lines = gridRows("ExternalCommissionCalc", "externalCommissionCalcLine");
		JSONArray details = gridRows("ExternalCommissionCalc", "externalCommissionCalcDetailLine");
		JSONArray totals = gridRows("ExternalCommissionCalc", "externalCommissionCalcTotalLine");
		assertNull(saveWithGrid("ExternalCommissionCalc", "externalCommissionCalcLine", lines, "model.oprValueObject.voucherID", voucherID,
				"JsonDataSrc_externalCommissionCalcDetailLine", details.toString(), "JsonDataSrc_externalCommissionCalcTotalLine", totals.toString()));
	}
	/**
	 * An internal reward plan reopened and saved as its page saves it (every grid of its form posted back as received): its leaping-point
	 * and control rules kept, a remark typed on the control rule stored.
	 */
	@Test
	public void rewardPlanRulesKeptWhenItsFormIsSaved() throws Throwable {
		op("InternalRewardPlan", "create");
		op("InternalRewardPlan", "addPlanRule", "isUiEvent", "true");
		JSONArray rules = gridRows("InternalRewardPlan", "internalPlanRule");
		rules.getJSONObject(0).put("ruleName", "W3R4C销冠奖");
		assertNull(saveWithGrid("InternalRewardPlan", "internalPlanRule", rules, "model.oprValueObject.voucherID", "W3R4C-JLFA"));
		String plan = (String) one("select FOID from TINTERNALREWARDPLAN where FVOUCHERID = 'W3R4C-JLFA'");
		String rule = (String) one("select FOID from TINTERNALPLANRULE where FPARENT = ?", plan);
		SalesFixture.exec("INSERT INTO TINTERNALLEAPINGPOINTRULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FPLANRULE, FENTITYREWARD, FREWARDVALUE)"
				+ " VALUES ('W3R4CLP1', 3, '_DefaultCompanyOId', '" + plan + "', 1, '" + rule + "', 'W3R4C跳点', 500)",
				"INSERT INTO TINREWARDCONTROLSTORERULE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FCONTROLNAME, FCONTROLPROPORTION) VALUES ('W3R4CCS1', 3,"
						+ " '_DefaultCompanyOId', '" + plan + "', 1, 'W3R4C控盘', 30)");
		assertNull(error(op("InternalRewardPlan", "modify", "oid", plan)));
		assertNull(savedWithEveryGrid("InternalRewardPlan", "internalPlanRule,internalLeapingPointRule,inRewardControlStoreRule", "inRewardControlStoreRule",
				"controlName", "W3R4C控盘", "remark", "W3R4C备注", "model.oprValueObject.voucherID", "W3R4C-JLFA"));
		assertEquals(Arrays.asList(Arrays.asList("W3R4C跳点", rule, 500)), rows("select FENTITYREWARD, FPLANRULE, cast(FREWARDVALUE as int) from TINTERNALLEAPINGPOINTRULE"
				+ " where FPARENT = ?", plan));
		assertEquals(Arrays.asList(Arrays.asList("W3R4C控盘", 30, "W3R4C备注")), rows("select FCONTROLNAME, cast(FCONTROLPROPORTION as int), FREMARK"
				+ " from TINREWARDCONTROLSTORERULE where FPARENT = ?", plan));
		assertEquals(Arrays.asList("W3R4C销冠奖"), rows("select FRULENAME from TINTERNALPLANRULE where FPARENT = ?", plan).get(0));
	}

	/**
	 * A commission settlement's lines made by the form's events, which post no property (changeVoucherInfo for the project, supplier
	 * and settle date; createLinesByContract for the contracts picked), carry the commission the rule calculates: 1% of the
	 * agreement amount of a contract of 1,000,000, saved as the grid posts it back.
	 */
	@Test
	public void commissionSettleLinesMadeWithoutProperty() throws Throwable {
		commissionCharged("W4R5CS", "13990945211");
		op("CommissionSettle", "create");
		String made = op("CommissionSettle", "changeVoucherInfo", "project", "P30PRJ", "supplier", "W4R5CSSUP", "settleDate", "2040-04-30");
		assertTrue(made, made.contains("\"errors\":[]"));
		assertEquals(10000, gridRows("CommissionSettle", "commissionSettleLine").getJSONObject(0).getInt("amount"));
		op("CommissionSettle", "create");
		made = op("CommissionSettle", "createLinesByContract", "oids", "W4R5CSSV");
		assertTrue(made, made.contains("\"errors\":[]"));
		JSONArray lines = gridRows("CommissionSettle", "commissionSettleLine");
		assertNull(saveWithGrid("CommissionSettle", "commissionSettleLine", lines, "model.oprValueObject.voucherID", "W4R5-JS1",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W4R5CSSV", 10000)), rows("select l.FSALEVOUCHER, cast(l.FAMOUNT as int) from TCOMMISSIONSETTLELINE l"
				+ " join TCOMMISSIONSETTLE p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W4R5-JS1'"));
	}

	/**
	 * A commission payment's lines made by the form's events, which post no property (changeVoucherInfo for the project and
	 * supplier; createLinesByContract for the contracts picked), carry the settled commission not yet paid: 10000 settled, 2500 paid.
	 */
	@Test
	public void commissionPayLinesMadeWithoutProperty() throws Throwable {
		commissionCharged("W4R5CP", "13990945212");
		SalesFixture.exec("INSERT INTO TCOMMISSIONSETTLE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FSETTLEDATE) VALUES ('W4R5CPST', 3, '_DefaultCompanyOId', 'P30PRJ', 'W4R5-JS2', '2020-01-10')",
				"INSERT INTO TCOMMISSIONSETTLELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FSALEVOUCHER, FREPORTCUSTOMER, FRELU, FAMOUNT, FCHARGENODE) VALUES"
						+ " ('W4R5CPSL', 3, '_DefaultCompanyOId', 'W4R5CPST', 1, 'W4R5CPSV', 'W4R5CPRC', 'W4R5CPRL', 10000, 1)",
				"INSERT INTO TCOMMISSIONPAY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FVOUCHERDATE) VALUES ('W4R5CPPY', 3, '_DefaultCompanyOId', 'P30PRJ', 'W4R5-FY1', '2020-02-10')",
				"INSERT INTO TCOMMISSIONPAYLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FSALEVOUCHER, FREPORTCUSTOMER, FAMOUNT) VALUES"
						+ " ('W4R5CPPL', 3, '_DefaultCompanyOId', 'W4R5CPPY', 1, 'W4R5CPSV', 'W4R5CPRC', 2500)");
		op("CommissionPay", "create");
		String made = op("CommissionPay", "changeVoucherInfo", "project", "P30PRJ", "supplier", "W4R5CPSUP");
		assertTrue(made, made.contains("\"errors\":[]"));
		assertEquals(7500, gridRows("CommissionPay", "commissionPayLine").getJSONObject(0).getInt("amount"));
		op("CommissionPay", "create");
		made = op("CommissionPay", "createLinesByContract", "oids", "W4R5CPSV");
		assertTrue(made, made.contains("\"errors\":[]"));
		JSONArray lines = gridRows("CommissionPay", "commissionPayLine");
		assertNull(saveWithGrid("CommissionPay", "commissionPayLine", lines, "model.oprValueObject.voucherID", "W4R5-FY2", "model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W4R5CPSV", 7500)), rows("select l.FSALEVOUCHER, cast(l.FAMOUNT as int) from TCOMMISSIONPAYLINE l"
				+ " join TCOMMISSIONPAY p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W4R5-FY2'"));
	}

	/**
	 * A contract &lt;key&gt;SV of 1,000,000 (signed 2040-03-01) of a reported customer whose room's charge (node 1, supplier
	 * &lt;key&gt;SUP) follows the rule &lt;key&gt;RL: 1% of the agreement amount.
	 */
	private static void commissionCharged(String key, String mobile) throws Throwable {
		String opp = SalesFixture.saleOpportunity(key + "-K", key + "佣金客", mobile);
		SalesFixture.exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITNO, FROOMSTATUS, FBUILDAREA, FWHETHERSALE)"
				+ " VALUES ('" + key + "R1', 3, '_DefaultCompanyOId', '" + key + "-1-901', '901', 'P30PRJ', 'P30BLD1', 9, 1, 5, 100, true)",
				"INSERT INTO TREPORTCUSTOMER (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FVOUCHERID) VALUES ('" + key + "RC', 3, '_DefaultCompanyOId', '" + key
						+ "报备客', 'P30PRJ', '" + key + "-BB1')",
				"UPDATE TSALEOPPORUNITY SET FFILINGID = '" + key + "RC' WHERE FOID = '" + opp + "'",
				"INSERT INTO TCOMMISSIONRELU (FOID, FSTATUS, FCOMPANYOID, FNAME, FPROJECT, FVOUCHERID, FVALUEFORMULA) VALUES ('" + key + "RL', 3, '_DefaultCompanyOId', '"
						+ key + "结佣规则', 'P30PRJ', '" + key + "-GZ1', 'subscribeVVO.agreementAmount * 0.01')",
				"INSERT INTO TREPORTCUSTOMERCHARGE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FRELU, FSUPPLIER, FCHARGENODE, FVOUCHERID) VALUES ('" + key
						+ "CH', 3, '_DefaultCompanyOId', 'P30PRJ', '" + key + "R1', '" + opp + "', '" + key + "RL', '" + key + "SUP', 1, '" + key + "-FY1')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERID, FVOUCHERDATE, FSALEROOMAMOUNT) VALUES"
						+ " ('" + key + "SV', 3, '_DefaultCompanyOId', 'P30PRJ', '" + key + "R1', '" + opp + "', 3, '" + key + "-QY1', '2040-03-01', 1000000)");
	}

	/** A commission payment's line counts the approved settlement made on the payment's own day: 10000 settled today, none paid. */
	@Test
	public void commissionPayCountsTheSettlementOfItsDay() throws Throwable {
		commissionCharged("W86CP", "13986860021");
		SalesFixture.exec("INSERT INTO TCOMMISSIONSETTLE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FSETTLEDATE) VALUES ('W86CPST', 3, '_DefaultCompanyOId', 'P30PRJ', 'W86-JS1', CURRENT_DATE)",
				"INSERT INTO TCOMMISSIONSETTLELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FSALEVOUCHER, FREPORTCUSTOMER, FRELU, FAMOUNT, FCHARGENODE) VALUES"
						+ " ('W86CPSL', 3, '_DefaultCompanyOId', 'W86CPST', 1, 'W86CPSV', 'W86CPRC', 'W86CPRL', 10000, 1)");
		op("CommissionPay", "create");
		String made = op("CommissionPay", "changeVoucherInfo", "project", "P30PRJ", "supplier", "W86CPSUP");
		assertTrue(made, made.contains("\"errors\":[]"));
		JSONArray lines = gridRows("CommissionPay", "commissionPayLine");
		assertEquals(lines.toString(), 1, lines.size());
		assertEquals(10000, lines.getJSONObject(0).getInt("amount"));
	}
}
