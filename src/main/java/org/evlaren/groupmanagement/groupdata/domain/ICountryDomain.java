package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: Country 领域接口
 * </p>
 * <p>
 * Description: 此类是 Country 领域接口
 * </p>
 */
public interface ICountryDomain extends IGeneralBasicDataDomain {

}
