package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 利率表Domain接口类
 */
public interface IInterestRateTableDomain extends IHdBasicDataDomain{

}
