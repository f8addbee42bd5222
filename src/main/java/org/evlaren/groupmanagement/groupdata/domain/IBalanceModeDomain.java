package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: BalanceMode 领域接口
 * </p>
 * <p>
 * Description: 此类是 BalanceMode 领域接口
 * </p>
 */
public interface IBalanceModeDomain extends IGeneralBasicDataDomain {

}
