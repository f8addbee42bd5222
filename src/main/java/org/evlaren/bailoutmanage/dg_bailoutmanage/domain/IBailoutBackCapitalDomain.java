/*
 * Extends the general voucher domain contract with checkSumBalance, a check on a value object that
 * can throw BfpException.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

public interface IBailoutBackCapitalDomain extends IGeneralVoucherDomain {
	public void checkSumBalance(IBfpValueObject valueObject)throws BfpException;
}
