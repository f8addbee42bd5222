/*
 * Basic-data handler for sale cost types whose detail rows are the saleCostTypeLine collection,
 * used for both viewing and editing; create and save only delegate to the base behaviour.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.template.main.HdBasicDataMain;

public class SaleCostTypeMain extends HdBasicDataMain implements IAdvertisingMediaMain {
	public String getDetailProperty() {
		return "saleCostTypeLine";
	}
	public String getEditDetailProperty() {
		return "saleCostTypeLine";
	}
	@Override
	public void create() throws BfpException {
		super.create();
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		return super.save(bfpValueObject);
	}
}
