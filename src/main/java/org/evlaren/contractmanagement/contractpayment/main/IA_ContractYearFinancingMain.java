/*
 * Declares no members of its own; it only extends IBfpReportMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import org.evlaren.web.template.main.IBfpReportMain;

public interface IA_ContractYearFinancingMain extends IBfpReportMain {
	
}
