package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 利率表行Domain接口类
 */
public interface IInterestRateTableLineDomain extends IBfpDomain{

}
