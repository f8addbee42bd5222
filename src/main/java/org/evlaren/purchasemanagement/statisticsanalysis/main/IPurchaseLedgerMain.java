/*
 * Marker interface for the purchase ledger controller that adds no methods to its
 * voucher-with-attachment base.
 */
package org.evlaren.purchasemanagement.statisticsanalysis.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IPurchaseLedgerMain extends IPVoucherWithAttachmentMain {
	
}
