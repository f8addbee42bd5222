package org.evlaren.salemangement.commissionmanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.gridRows;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.SalesFixture.saveWithGrid;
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
 * 004.21 Sales commissions: an internal commission plan and a commission calculation of the project;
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
		op("A_SubscribeV", "create", "room", "W2NJJ201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "W2N-QY3")));
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'W2N-QY3'");
		op("SubscribeHandOver", "create");
		op("SubscribeHandOver", "chooseSaleContracts", "isUiEvent", "true", "oids", contract);
		JSONArray lines = gridRows("SubscribeHandOver", "subscribeHandOverLine");
		assertNull(saveWithGrid("SubscribeHandOver", "subscribeHandOverLine", lines, "model.oprValueObject.voucherID", "W2N-JJ1"));
		assertEquals(Arrays.asList(Arrays.asList(contract)), rows("select l.FCONTRACTOID from TSUBSCRIBEHANDOVERLINE l join TSUBSCRIBEHANDOVER h on h.FOID = l.FPARENT"
				+ " where h.FVOUCHERID = 'W2N-JJ1'"));
	}
}
