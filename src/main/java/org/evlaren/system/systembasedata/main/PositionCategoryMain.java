/*
 * Position category main built on GeneralBasicDataMain. Every override here forwards straight to
 * the superclass with the same arguments, so initialisation, saving and action handling, and their
 * call order, are exactly the inherited ones.
 */
package org.evlaren.system.systembasedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class PositionCategoryMain extends GeneralBasicDataMain implements
		IPositionCategoryMain{

	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// Returns the superclass result unchanged, so the saved object comes back in the same form
		// as for any other general basic-data main.
		return super.save(bfpValueObject);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}

	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
	}

	@Override
	public void initial() throws BfpException {
		super.initial();
	}

}
