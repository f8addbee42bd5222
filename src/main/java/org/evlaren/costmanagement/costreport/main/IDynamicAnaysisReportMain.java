/*
 * Contract that DynamicAnaysisReportMain implements, adding nothing to IReportBaseMain.
 */
package org.evlaren.costmanagement.costreport.main;

import org.evlaren.report.base.IReportBaseMain;

public interface IDynamicAnaysisReportMain extends IReportBaseMain{
}
