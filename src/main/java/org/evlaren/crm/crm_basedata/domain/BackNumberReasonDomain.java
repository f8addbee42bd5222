package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>Title:BackNumberReasonDomain</p>
 * <p>Description:退单原因信息领域对象实现</p>
 */

public class BackNumberReasonDomain extends GeneralBasicDataDomain implements IBackNumberReasonDomain {
	 
}
