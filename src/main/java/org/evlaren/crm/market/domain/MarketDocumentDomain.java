/*
 * Deletes a market document by reloading its stored record, checking that record's status, then
 * deleting it between the beforeRemove and afterRemove hooks.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PGeneralDataWithAttachmentDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class MarketDocumentDomain extends PGeneralDataWithAttachmentDomain implements IMarketDocumentDomain {
	
	@Override
	public void remove(final IBfpValueObject valueObject) throws BfpException {
		System.currentTimeMillis();
		if (valueObject == null) {
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		// The reloaded copy is what checkStatus inspects and what gets deleted, while both hooks
		// receive the passed object.
		IBfpValueObject hdBasicDataVO = findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject.getOid());
		checkStatus(hdBasicDataVO);
		beforeRemove(valueObject);
		getBfpDao().delete(hdBasicDataVO);
		afterRemove(valueObject);
	}
}
