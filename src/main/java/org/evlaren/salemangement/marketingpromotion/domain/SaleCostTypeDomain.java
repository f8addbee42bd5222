/*
 * Basic-data domain for sale cost types, typed through IAdvertisingMediaDomain. Its save hook
 * casts to SaleCostTypeVO, then runs the inherited save checks.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.financemanagement.vo.SaleCostTypeVO;

public class SaleCostTypeDomain extends HdBasicDataDomain implements
		IAdvertisingMediaDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// Another value object class fails here with ClassCastException.
		SaleCostTypeVO vo = (SaleCostTypeVO) valueObject;
		super.beforeSave(vo);
	}
}
