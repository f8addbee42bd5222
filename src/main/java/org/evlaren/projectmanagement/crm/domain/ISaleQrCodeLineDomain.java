/*
 * Extends the IBfpDomain contract with one operation that takes a value object and returns one.
 */
package org.evlaren.projectmanagement.crm.domain;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <p>
 * Title:销售二维码线
 * </p>
 * <p>
 * Description:注释，销售二维码线
 * </p>
 */

public abstract interface ISaleQrCodeLineDomain extends IBfpDomain
{
	/**
	 * Implementations report failure through BfpException rather than returning null.
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException;

}
