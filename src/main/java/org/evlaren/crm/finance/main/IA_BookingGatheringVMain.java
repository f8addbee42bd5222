/*
 * Adds no members; implementers take on IPGeneralVoucherMain's contract unchanged.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IA_BookingGatheringVMain extends IPGeneralVoucherMain {

}
