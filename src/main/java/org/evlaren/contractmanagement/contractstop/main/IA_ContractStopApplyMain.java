/*
 * Interface for the contract stop page logic, adding nothing to its parent.
 */
package org.evlaren.contractmanagement.contractstop.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ContractStopApplyMain extends IPVoucherWithAttachmentMain {

}
