/*
 * Marker interface that declares no members beyond those of IHdVoucherMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IComPlanOutlineEvaluateMain extends IHdVoucherMain
{
}
