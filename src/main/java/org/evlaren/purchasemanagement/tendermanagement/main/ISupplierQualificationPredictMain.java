/*
 * Marks a controller type as an IPVoucherWithAttachmentMain without adding methods.
 */
package org.evlaren.purchasemanagement.tendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface ISupplierQualificationPredictMain extends IPVoucherWithAttachmentMain {

}
