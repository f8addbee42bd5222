/*
 * Extends the basic-data page contract with one extra action, showOrginsInfo, for callers to
 * invoke.
 */
package org.evlaren.officesystem.supplymanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ISupplyMain extends IGeneralBasicDataMain {
	public void showOrginsInfo() throws BfpException;
}
