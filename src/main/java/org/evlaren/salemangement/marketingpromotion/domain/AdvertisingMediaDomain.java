/*
 * Basic-data domain for advertising media; its save hook only casts the value object to
 * AdvertisingMediaVO and then runs the inherited save checks.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaVO;

public class AdvertisingMediaDomain extends HdBasicDataDomain implements
		IAdvertisingMediaDomain {

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		// A value object of another class fails here with ClassCastException before the base hook
		// runs.
		AdvertisingMediaVO vo = (AdvertisingMediaVO) valueObject;
		super.beforeSave(vo);
	}
}
