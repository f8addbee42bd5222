/*
 * Adds startup data for the navigation action whose code is "inital": a product label built from
 * the configured product type's name plus a version resource, and the license value from the
 * session. Any other action code goes straight to the inherited initData.
 */
package com.fennorex.ris.console;

import com.fennorex.ris.constant.ProductTypeCon;
import com.fennorex.ris.util.HParameter;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.action.console.NavigationAction;

public class HNavigationAction extends NavigationAction {

	public void initData(MAction action) throws BfpException {
		// Only the exact code "inital" takes this branch. It returns early, so the inherited
		// initData never runs for it. The version is appended straight after the name with no
		// separator.
		if("inital".equals(action.getCode())){
			String productInfo = getProductName();
			String version = getResource("resource/hwtresource",
			"product.version");
			productInfo += version;
			this.addInitData("productInfo", productInfo);
			this.addInitData("license", this.getLicenseInfo());
			return;
		}	
		super.initData(action);
	}
	private String getLicenseInfo() {
		// The cast means a non-String value stored under "license" throws ClassCastException; a
		// missing key yields null.
		return (String)this.getSession().get("license");
	}

	/**
	 * Chooses the resource key from the product type. A type without its own case, such as 5,
	 * falls to the default and gets the erp name, the same result as type 9.
	 */
	private String getProductName() throws BfpException {
	  	short productType = HParameter.getProductType();
		String productName = null;
		switch(productType) {
		case ProductTypeCon.contract :
			productName = getResource("resource/hwtresource",
					"product.contract.name");
			break;
		case ProductTypeCon.crm :
			productName = getResource("resource/hwtresource",
					"product.crm.name");
			break;
		case ProductTypeCon.cost :
			productName = getResource("resource/hwtresource",
					"product.cost.name");
			break;
		case ProductTypeCon.csm :
			productName = getResource("resource/hwtresource",
					"product.csm.name");
			break;
		case ProductTypeCon.pm :
			productName = getResource("resource/hwtresource",
					"product.pm.name");
			break;
		case ProductTypeCon.erp :
			productName = getResource("resource/hwtresource",
					"product.erp.name");
			break;
		default:
			productName = getResource("resource/hwtresource",
				"product.erp.name");
		}
		return productName;
	}

}
