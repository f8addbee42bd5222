package org.evlaren.system.systembasedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 岗位类别Domain
 */
public interface IPositionCategoryDomain extends IGeneralBasicDataDomain {

}
