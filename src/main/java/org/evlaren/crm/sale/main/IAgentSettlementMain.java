/*
 * Declares no methods of its own; it inherits everything from IPHdVoucherMain.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IAgentSettlementMain extends IPHdVoucherMain{

}
