/*
 * Offers one boolean test per product type. Each test compares the configured HParameter product
 * type with a ProductTypeCon constant and reads the setting again on every call.
 */
package com.fennorex.ris.console;

import com.fennorex.ris.constant.ProductTypeCon;
import com.fennorex.ris.util.HParameter;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.action.console.TopAction;

public class HTopAction extends TopAction {
	/**
	 * The constants are distinct, so at most one test is true. A value with no constant, e.g. 5,
	 * makes all six false, while HNavigationAction names it as erp.
	 */
	public boolean isCRM() throws BfpException {
		short productType = HParameter.getProductType();
		return productType == ProductTypeCon.crm ? true : false;
	}

	public boolean isContract() throws BfpException {
		short productType = HParameter.getProductType();
		return productType == ProductTypeCon.contract ? true : false;
	}

	public boolean isCSM() throws BfpException {
		short productType = HParameter.getProductType();
		return productType == ProductTypeCon.csm ? true : false;
	}

	public boolean isCost() throws BfpException {
		short productType = HParameter.getProductType();
		return productType == ProductTypeCon.cost ? true : false;
	}

	public boolean isPM() throws BfpException {
		short productType = HParameter.getProductType();
		return productType == ProductTypeCon.pm ? true : false;
	}

	public boolean isERP() throws BfpException {
		short productType = HParameter.getProductType();
		return productType == ProductTypeCon.erp ? true : false;
	}

}
