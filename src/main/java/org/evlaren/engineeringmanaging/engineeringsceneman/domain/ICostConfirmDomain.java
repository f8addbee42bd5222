/*
 * Adds a single lookup to IPVoucherWithAttachmentDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CostConfirmVO;

public interface ICostConfirmDomain extends IPVoucherWithAttachmentDomain {

	/**
	 * CostConfirmDomain returns the first matching confirmation, or null when there is none.
	 */
	CostConfirmVO findCostConfirmByVisaApp(String oid)throws BfpException;

}
