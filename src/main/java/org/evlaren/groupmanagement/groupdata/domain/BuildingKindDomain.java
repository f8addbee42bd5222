package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: 建筑类别领域
 * </p>
 */

@SuppressWarnings("serial")
public class BuildingKindDomain extends GeneralBasicDataDomain implements IBuildingKindDomain {
	
}
