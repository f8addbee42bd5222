/*
 * Adds a single parameterless revise action to the IVoucherWithAttachmentMain contract.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 企业计划考核
 */
public interface IComPlanOutlineMain extends IVoucherWithAttachmentMain
{

	/**
	 * Takes no input and returns nothing, so it acts on the implementer's own state and reports
	 * failure by throwing BfpException.
	 */
	public void revise() throws BfpException; // 修订
}
