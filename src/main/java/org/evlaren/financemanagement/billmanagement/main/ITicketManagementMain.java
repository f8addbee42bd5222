/*
 * Contract for the ticket management controller, adding nothing to its parent interface.
 */
package org.evlaren.financemanagement.billmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface ITicketManagementMain extends IPHdVoucherMain{

}
