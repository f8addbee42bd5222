package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.BfpValueObject;

/**
 * Header-and-line domain of the share screens (FlexSuperMain); beyond HdBasicDataDomain it marks the
 * voucher a share was made from.
 */
public class IntendingCostDomain extends HdBasicDataDomain implements
		IIntendingCostDomain {

	/** Sets the share source voucher's isShare flag, as NonContractShareDomain does for its own source. */
	public void updateSrcVoucher(BfpValueObject src, Boolean status) throws BfpException {
		getBfpDao().executeByHQL("update " + src.getMClassValueObjectCode() + " set isShare=? where oid=?", status, src.getOid());
	}
}
