/*
 * Saves customer contact lines through the inherited basic-data save. It first calls the line's
 * getSpellLinkTel and then hands the same object to HdBasicDataDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;

public class CustomerContactLineDomain extends HdBasicDataDomain implements
		ICustomerContactLineDomain {

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		CustomerContactLineVO vo =(CustomerContactLineVO) valueObject;
		vo.getSpellLinkTel();
		return super.save(valueObject);
	}
}
