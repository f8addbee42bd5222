package org.evlaren.system.systembasedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 岗位类别domain
 */
public class PositionCategoryDomain extends GeneralBasicDataDomain implements IPositionCategoryDomain {

}
