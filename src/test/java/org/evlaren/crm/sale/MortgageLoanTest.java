package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.13 Mortgage disbursement: the bank's loan for a registered contract is entered in a batch from
 * the contract's loan plan (the line the plan's amount less what is received of it, its tax taken out),
 * and the batch's validation receives it for the contract (a receipt of collect type 7); a plan of a
 * room without registered contract is reported.
 */
public class MortgageLoanTest {

	@Test
	public void loanDisbursedForAContract() throws Throwable {
		SalesFixture.building("B9");
		String opp = SalesFixture.saleOpportunity("KH92", "沈十七", "13900000920");
		op("A_SubscribeV", "create", "room", "B9201", "saleOpporOid", opp, "type", "2");
		op("A_SubscribeV", "changePaymentMode", "isUiEvent", "true", "model.oprValueObject.paymentMode", "P30PM1");
		op("A_SubscribeV", "generatePaymentPlan", "isUiEvent", "true");
		assertNull(error(op("A_SubscribeV", "save", "model.oprValueObject.voucherID", "QY92")));
		String contract = (String) one("select FOID from TSUBSCRIBEV where FVOUCHERID = 'QY92'");
		// the contract registered online (网签), a commercial loan of 600000 in its plan; a plan of another room
		exec("UPDATE TSUBSCRIBEV SET FSALEVOUCHERTYPE = 3, FTAXRATE = 9 WHERE FOID = '" + contract + "'",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY)"
						+ " VALUES ('P30MN4', 3, '_DefaultCompanyOId', 'SD', '商业贷款', 2, 2)",
				"INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT) VALUES"
						+ " ('P30SPP1', 3, '_DefaultCompanyOId', 'P30PRJ', 'B9201', '" + opp + "', 'P30MN4', 600000),"
						+ " ('P30SPP2', 3, '_DefaultCompanyOId', 'P30PRJ', 'B9202', '" + opp + "', 'P30MN4', 500000)");

		op("BatchLoan", "create");
		String missing = op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "P30SPP2");
		assertTrue(missing, missing.contains("【202：沈十七】的签约合同未找到,请核实!"));
		String found = op("BatchLoan", "changeSaleContracts", "isUiEvent", "true", "oids", "P30SPP1");
		assertTrue(found, found.contains("\"returnValue\":\"true\""));
		assertNull(error(op("BatchLoan", "save", "model.oprValueObject.voucherID", "FK92", "model.oprValueObject.loanType", "1",
				"model.oprValueObject.loanDate", "2030-04-01", "model.oprValueObject.balanceMode.oid", "P30BM1")));
		List<Object> line = rows("select l.FCONTRACTID, l.FLOANMONEY, l.FTAXAMOUNT from TBATCHLOANLINE l join TBATCHLOAN b on b.FOID = l.FPARENT"
				+ " where b.FVOUCHERID = 'FK92'").get(0);
		assertEquals(Arrays.asList("QY92", 600000, 49541), Arrays.asList(line.get(0), ((Number) line.get(1)).intValue(), ((Number) line.get(2)).intValue()));
		List<Object> receipt = rows("select p.FCOLLECTTYPE, p.FSTATUS, l.FAMOUNT, l.FMONEYNAME from TSALEFINANCECOLLECTMAKE p join TSALEFINANCECOLLECTMAKELINE l"
				+ " on l.FPARENT = p.FOID where p.FVOUCHEROID = ?", contract).get(0);
		assertEquals(Arrays.asList(7, 3, 600000, "P30MN4"), Arrays.asList(((Number) receipt.get(0)).intValue(), ((Number) receipt.get(1)).intValue(),
				((Number) receipt.get(2)).intValue(), receipt.get(3)));
	}
}
