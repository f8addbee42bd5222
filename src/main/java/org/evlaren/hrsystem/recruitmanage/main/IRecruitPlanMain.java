/*
 * Header voucher contract that adds importApp, which returns a String and may throw BfpException.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface IRecruitPlanMain  extends IHdVoucherMain{
	public String importApp() throws BfpException;
	

}
