/*
 * Declares a main interface for contract alteration vouchers that adds nothing to
 * IPVoucherWithAttachmentMain.
 */
package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ContractAlterationMain extends IPVoucherWithAttachmentMain {
}
