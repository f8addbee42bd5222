package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: 折扣类型领域
 * </p>
 */

@SuppressWarnings("serial")
public class DiscountTypeDomain extends GeneralBasicDataDomain implements IDiscountTypeDomain {
	
}
