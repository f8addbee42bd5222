/*
 * Marker interface for the supplier ledger controller that adds no methods to its basic-data base
 * interface.
 */
package org.evlaren.purchasemanagement.statisticsanalysis.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface ISupplierLedgerMain extends IHdBasicDataMain {

}
