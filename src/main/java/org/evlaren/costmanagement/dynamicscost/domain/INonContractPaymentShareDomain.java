/*
 * Basic-data domain contract with one extra lookup. findByCostPay returns the
 * NonContractPaymentShareVO for a payment oid given as a String, and may throw BfpException.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;
import org.evlaren.costmanagement.dynamicscost.vo.NonContractPaymentShareVO;

public interface INonContractPaymentShareDomain extends IHdBasicDataDomain {
	public NonContractPaymentShareVO findByCostPay(String contractPaymentOid) throws BfpException;
}
