package org.evlaren.crm.service;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.18 Property-right procedures after sale: on a sale contract, its mortgage (the loan entered once:
 * a second is refused), its title certificate and its handover notice, each voucher naming the
 * contract chosen in its prompt.
 */
public class PropertyRightsTest {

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
}
