/*
 * Web handler for report-to vouchers. It keeps detail lines under "reportToLine", uses "applyMan"
 * as the handler property, turns authorization on and reads the voucher class code from the
 * metadata class.
 */
package org.evlaren.officesystem.forinstructionsmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.officesystem.utils.OAVoucherMain;

public class ReportToMain extends OAVoucherMain implements IReportToMain {

	public String getDetailProperty() {
		return "reportToLine";
	}
	public ReportToMain() {
	}
	
	/**
	 * Adds the toCustomNode flag to the value object before the inherited save sees it.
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
