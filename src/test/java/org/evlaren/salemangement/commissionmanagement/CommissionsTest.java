package org.evlaren.salemangement.commissionmanagement;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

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
}
