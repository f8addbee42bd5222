/*
 * Adds no members; implementers take on IPHdVoucherEditMain's contract unchanged.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;

public interface IA_BankGatheringVMain extends IPHdVoucherEditMain {

}
