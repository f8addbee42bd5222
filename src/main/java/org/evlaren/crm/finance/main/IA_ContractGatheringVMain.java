/*
 * Adds no members; implementers take on IPHdVoucherMain's contract unchanged.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_ContractGatheringVMain extends IPHdVoucherMain {

}
