/*
 * Web handler for for-instructions vouchers. It keeps detail lines under "forInstructionsLine",
 * names "applyMan" as the handler property, turns authorization on and takes the voucher class
 * code from the metadata class.
 */
package org.evlaren.officesystem.forinstructionsmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.utils.OAVoucherMain;

public class ForInstructionsMain extends OAVoucherMain implements IForInstructionsMain {

	public String getDetailProperty() {
		return "forInstructionsLine";
	}
	
	public ForInstructionsMain() {
	}
	
	/**
	 * Sets the toCustomNode flag on the value object before the inherited save runs, so the flag
	 * travels with it.
	 */
	public IBfpValueObject save(IBfpValueObject cvo) throws BfpException {
		cvo.setAddInfo("toCustomNode", "true");
		return super.save(cvo);
	}

	protected String getHandlerPropertyCode() throws BfpException {
		return "applyMan";
	}

	protected boolean isUseAuthorize() throws BfpException {
		return true;
	}

	protected String getVoucherMClassCode() throws BfpException {
		return getMClass().getCode();
	}
}
