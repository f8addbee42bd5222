/*
 * Domain logic for command-assign vouchers. It behaves exactly like PVoucherWithAttachmentDomain,
 * because each of its four submit and validate overrides only calls the superclass.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class CommandAssignDomain extends PVoucherWithAttachmentDomain implements
		ICommandAssignDomain {

	public CommandAssignDomain() {
		super();
	}

	/**
	 * The four overrides change nothing, but they give one place to add steps around the
	 * superclass write and unwrite logic.
	 */
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		super.unWriteValidate(valueObject);
	}

}
