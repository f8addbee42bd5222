package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 索赔类别-doamin接口   
 *
 */
public interface ICounterclaimTypeDomain extends IGeneralBasicDataDomain {

}
