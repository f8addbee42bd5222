/*
 * Empty interface extending IBfpMain rather than the report base contract.
 */
package org.evlaren.costmanagement.costreport.main;

import org.evlaren.web.main.IBfpMain;

public interface IA_Report_ContractProgAnalysisSubjectMain extends IBfpMain{}
