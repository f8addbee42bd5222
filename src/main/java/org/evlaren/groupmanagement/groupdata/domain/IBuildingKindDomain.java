package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: 建筑类别领域接口
 * </p>
 */

public interface IBuildingKindDomain extends IGeneralBasicDataDomain {
	
}
