package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

/**
 * 利率表Domain有状态类
 */
public class InterestRateTableDomain extends HdBasicDataDomain implements IInterestRateTableDomain{

	
}
