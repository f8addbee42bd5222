/*
 * Holds the query side of cost confirmation. costConfirm and show are left empty, and the detail
 * property is named "currentVisaConfirmLine".
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import org.evlaren.core.exception.BfpException;

public class CurrentCostConfirmQueryMain extends SuperVisaConfirmMain
		implements ICurrentCostConfirmQueryMain {

	@Override
	public void costConfirm() throws BfpException {
		
	}

	@Override
	public void show() throws BfpException {
		
	}

	public String getDetailProperty() {
		return "currentVisaConfirmLine";
	}

}
