/*
 * Domain for membership contact lines, built on GeneralDataDomain. Its save override only passes
 * the value object on to the base save.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class MembershipContactLineDomain extends GeneralDataDomain implements
		IMembershipContactLineDomain {
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		return super.save(valueObject);
	}
}
