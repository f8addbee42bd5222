/*
 * Contract implemented by the finance bill stock controller, adding no members.
 */
package org.evlaren.financemanagement.billmanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IFinanceBillStockMain  extends IGeneralVoucherMain{
	
}
