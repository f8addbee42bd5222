/*
 * Marker interface whose entire contract is inherited from IGeneralVoucherMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IMonthPlanTaskExecuteMain extends IGeneralVoucherMain
{
}
