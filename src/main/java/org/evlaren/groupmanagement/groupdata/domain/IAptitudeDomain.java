package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: 资质领域接口
 * </p>
 */

public interface IAptitudeDomain extends IGeneralBasicDataDomain {
	
}
