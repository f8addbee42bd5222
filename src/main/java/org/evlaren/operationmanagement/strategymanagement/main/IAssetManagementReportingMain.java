/*
 * Marker contract for the asset management report voucher main class.
 */
package org.evlaren.operationmanagement.strategymanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IAssetManagementReportingMain extends IHdVoucherMain {

}
