package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 利率表行Domain有状态类
 */
public class InterestRateTableLineDomain extends BfpDomain implements IInterestRateTableLineDomain{

}
