package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 索赔类别细节
 * 
 */
public class CounterclaimTypeDomain extends GeneralBasicDataDomain implements
		ICounterclaimTypeDomain {
}
