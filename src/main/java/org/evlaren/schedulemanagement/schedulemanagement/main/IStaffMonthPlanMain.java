/*
 * Adds one parameterless summary action to the IHdVoucherMain contract.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IStaffMonthPlanMain extends IHdVoucherMain
{
	/**
	 * Has the same signature as IMonthPlanSummaryMain.summary, yet the two interfaces are
	 * unrelated types.
	 */
	public void summary() throws BfpException;
}
