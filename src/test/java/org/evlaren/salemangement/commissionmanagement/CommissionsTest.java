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
import java.util.List;

import org.junit.Test;

import net.sf.json.JSONArray;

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
}
