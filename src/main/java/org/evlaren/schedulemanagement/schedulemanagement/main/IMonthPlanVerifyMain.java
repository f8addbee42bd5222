/*
 * Adds one parameterless verify action to the IHdVoucherMain contract.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMonthPlanVerifyMain extends IHdVoucherMain
{

	/**
	 * Takes no input and returns nothing; errors reach callers as BfpException.
	 */
	public void verify() throws BfpException;//月计划确认
}
