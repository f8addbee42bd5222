/*
 * Type for ExegeticMarkedAuditingMain; declares nothing beyond its parent interface.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IExegeticMarkedAuditingMain extends IPVoucherWithAttachmentMain {

	
}
