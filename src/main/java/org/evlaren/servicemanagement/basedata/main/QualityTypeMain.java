/*
 * Main logic for quality types as tree-structured basic data. Both remove overloads and
 * getExecActionResult pass straight to TreeBasicDataMain, so deleting one record or a list, and
 * resolving action results, behave exactly as in the tree base class.
 */
package org.evlaren.servicemanagement.basedata.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class QualityTypeMain extends TreeBasicDataMain implements
		IQualityTypeMain {

	@Override
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		super.remove(bfpValueObject);
	}
	@Override
	public String getExecActionResult(MAction action) {
	    return super.getExecActionResult(action);
	  }
}
