/*
 * Declares a report page contract that adds one company-change action to the base report
 * operations.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IBfpReportMain;

public interface IGoodsStockMain extends IBfpReportMain {
	public void supplyQueryReport__changeCompany() throws BfpException;
}
