/*
 * Marker interface for the contract report that adds nothing to IReportBaseMain.
 */
package org.evlaren.costmanagement.costobject.main;

import org.evlaren.report.base.IReportBaseMain;

public interface IContractReportMain extends IReportBaseMain {

}
