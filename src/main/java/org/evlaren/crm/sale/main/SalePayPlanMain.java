/*
 * Declares no members; its behaviour comes from PGeneralBasicDataMain.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

public class SalePayPlanMain extends PGeneralBasicDataMain implements ISalePayPlanMain {

}
