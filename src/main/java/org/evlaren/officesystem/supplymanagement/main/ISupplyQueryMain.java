/*
 * Extends the report page contract with a company-change action whose signature matches the one
 * declared in IGoodsStockMain.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IBfpReportMain;

/**
 * 库存查询
 *
 */
public interface ISupplyQueryMain extends IBfpReportMain {
	public void supplyQueryReport__changeCompany() throws BfpException;
}
