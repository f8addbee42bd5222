/*
 * Marker contract for the total development report voucher main class.
 */
package org.evlaren.operationmanagement.strategymanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ITotaldevelopmentReportMain extends IHdVoucherMain {

}
