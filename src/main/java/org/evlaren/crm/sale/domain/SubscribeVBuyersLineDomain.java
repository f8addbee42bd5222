/*
 * Deletes a subscription buyer line by primary key. The line is loaded first and deleted only if
 * found, so an unknown oid changes nothing and raises no error.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.SubscribeVBuyersLineVO;

public class SubscribeVBuyersLineDomain extends BfpDomain implements
		ISubscribeVBuyersLineDomain {
	public void removeBuyerByPrimariKey(String oid) throws BfpException{
		SubscribeVBuyersLineVO valueObject = (SubscribeVBuyersLineVO) this.getBfpDao()
		.findByPrimaryKey(new SubscribeVBuyersLineVO().getMClassValueObjectCode(), oid);
		if (valueObject != null) {
			this.getBfpDao().delete(valueObject);
		}
	}
}
