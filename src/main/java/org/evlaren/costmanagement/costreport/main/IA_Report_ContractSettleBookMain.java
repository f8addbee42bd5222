/*
 * Empty interface extending the report base contract with no members.
 */
package org.evlaren.costmanagement.costreport.main;

import org.evlaren.report.base.IReportBaseMain;

public interface IA_Report_ContractSettleBookMain extends IReportBaseMain{}
