package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * The contract base data (deduction types, supply grades, financing-plan types) kept on their
 * screens and listed, and the company's contract settings saved and opened again.
 */
public class ContractBaseDataTest {

	@Test
	public void baseDataAndSettingsAreKept() throws Throwable {
		op("A_DeductType", "create");
		assertEquals(null, save("A_DeductType", "code", "KK01", "name", "质量扣款"));
		op("A_DeductType", "create");
		assertEquals(null, save("A_DeductType", "code", "KK02", "name", "工期扣款"));
		String list = op("A_DeductType", "find");
		assertTrue(list, list.contains("质量扣款") && list.contains("工期扣款"));
		op("SupplyGrade", "create");
		assertEquals(null, save("SupplyGrade", "code", "G1", "name", "甲供"));
		op("FinancingPlanType", "create");
		assertEquals(null, save("FinancingPlanType", "code", "F1", "name", "月度资金计划"));
		assertEquals(Arrays.asList(Arrays.asList("G1", "甲供", 3), Arrays.asList("F1", "月度资金计划", 3)),
				rows("select FCODE, FNAME, FSTATUS from TSUPPLYGRADE where FCODE = 'G1' union all select FCODE, FNAME, FSTATUS from TFINANCINGPLANTYPE where FCODE = 'F1'"));

		// one settings record a company: saved, then opened again for update
		op("ContractSettings", "initial");
		assertEquals(null, save("ContractSettings", "enableBill", "true", "allowExceed", "true"));
		assertEquals(Arrays.asList(Arrays.asList(true, true, false, "_DefaultCompanyOId")),
				rows("select FENABLEBILL, FALLOWEXCEED, FENABLEOFFSETPAY, FCOMPANYOID from TCONTRACTSETTINGS where FCOMPANYOID = '_DefaultCompanyOId'"));
		String form = op("ContractSettings", "initial");
		assertTrue(form, form.contains("name=\"model.oprValueObject.enableBill\"") && form.matches("(?s).*value=\"true\" selected.*"));
		// sharing products needs the projects chosen first
		assertEquals("{\"returnValue\":\"error\",\"errors\":[\"请先选择需要产品分摊的项目！\"]}", op("ContractSettings", "productAutoShare").trim());
		assertEquals(1, rows("select FOID from TCONTRACTSETTINGS where FCOMPANYOID = '_DefaultCompanyOId'").size());
	}
}
