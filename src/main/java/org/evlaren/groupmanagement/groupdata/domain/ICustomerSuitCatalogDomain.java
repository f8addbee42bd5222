package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: CustomerSuitCatalog 领域接口
 * </p>
 * <p>
 * Description: 此类是 CustomerSuitCatalog 领域接口
 * </p>
 */
public interface ICustomerSuitCatalogDomain extends IGeneralBasicDataDomain {

}
