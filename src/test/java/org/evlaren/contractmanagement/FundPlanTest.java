package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/**
 * 014.6: a department's monthly contract fund plan and monthly budget plan (which opens the
 * company's plan of the month, verified on its screen); a second company plan of the month and an
 * annual plan line without a subject are refused.
 */
public class FundPlanTest {

	@Test
	public void monthlyPlansKeptAndCollected() throws Throwable {
		Calendar now = Calendar.getInstance();
		// the plan of the handler who enters it, listed for that handler
		op("A_ContractMonthFinancing", "create");
		assertEquals(null, save("A_ContractMonthFinancing", "voucherID", "YD-1", "title", "十二月合同资金计划", "fundPlanAmount", "80000",
				"handler", "张经办"));
		assertEquals(Arrays.asList("十二月合同资金计划", 3, "DEPT_COST"), row("select FTITLE, FSTATUS, FDEPARTMENT from TCONTRACTMONTHFINANCINGV"
				+ " where FVOUCHERID = 'YD-1'"));
		assertTrue(op("A_ContractMonthFinancing", "find").contains("十二月合同资金计划"));

		op("BudgetPlanMD", "create");
		assertEquals(null, save("BudgetPlanMD", "voucherID", "MD-1"));
		assertEquals(Arrays.asList(3, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, "DEPT_COST"),
				row("select FSTATUS, FYEAR, FMONTH, FPLANDEPT from TBUDGETPLANMD where FVOUCHERID = 'MD-1'"));
		// the company's plan of the month is opened with it; a second one is refused
		assertEquals(Arrays.asList(3), row("select FSTATUS from TBUDGETPLANMC where FYEAR = ? and FMONTH = ?", now.get(Calendar.YEAR),
				now.get(Calendar.MONTH) + 1));
		op("BudgetPlanMC", "create");
		assertEquals("本月已经编制公司月度资金计划，请核实！", save("BudgetPlanMC", "voucherID", "MC-2"));
		assertTrue(op("MonthBudgetPlanVerify", "find").contains(String.valueOf(now.get(Calendar.YEAR))));

		// an annual plan's line (its grid's rows as JSON) needs a subject
		op("ContractYearFinancing", "create");
		multipart("ContractYearFinancing", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"contractYearFinancingLine\",\"edit\":true}");
		assertEquals("明细行中科目不能为空，请核实！", error(multipart("ContractYearFinancing", "save", "model.oprValueObject.voucherID", "ND-1",
				"JsonDataSrc_contractYearFinancingLine", "[{\"oid\":\"NDL-1\",\"oprStatus\":\"-1\",\"money\":\"500000\"}]")));
	}
}
