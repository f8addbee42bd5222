/*
 * Extends IPVoucherWithAttachmentDomain with one operation, convertApplyNode, which takes a value
 * object and may throw BfpException.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public interface ISiteVisaDomain extends IPVoucherWithAttachmentDomain {
	public void convertApplyNode(IBfpValueObject bfpObj) throws BfpException;

}
