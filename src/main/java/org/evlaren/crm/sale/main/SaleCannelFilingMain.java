/*
 * Adds no members; all behavior comes from GeneralVoucherMain, typed as ISaleCannelFilingMain.
 */
package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.GeneralVoucherMain;

public class SaleCannelFilingMain extends GeneralVoucherMain implements ISaleCannelFilingMain {

}
