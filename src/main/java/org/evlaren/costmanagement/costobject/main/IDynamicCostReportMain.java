package org.evlaren.costmanagement.costobject.main;

import org.evlaren.report.base.IReportBaseMain;

/**
 * 动态成本
 */
public interface IDynamicCostReportMain extends IReportBaseMain {

}
