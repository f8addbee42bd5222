package org.evlaren.financemanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 款项
 * 
 *
 */
public interface IMoneyNameDomain extends IGeneralBasicDataDomain{

}
