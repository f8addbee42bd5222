/*
 * Domain for alteration types with no rule of its own: its property check only runs the parent's
 * general basic-data checks.
 */
package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 变更类型
 */
public class AlterationTypeDomain extends GeneralBasicDataDomain implements
		IAlterationTypeDomain {

	/**
	 * 验证
	 */
	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		super.checkProperty(valueObject);
	}
}
