package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 立项计划单 IMain逻辑接口.
 */
public interface IAuditProjectPlanSummaryMain extends IPHdVoucherMain {

}
