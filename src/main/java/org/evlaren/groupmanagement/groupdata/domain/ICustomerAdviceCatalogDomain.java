package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: CustomerAdviceCatalog 领域接口
 * </p>
 * <p>
 * Description: 此类是 CustomerAdviceCatalog 领域接口
 * </p>
 */
public interface ICustomerAdviceCatalogDomain extends IGeneralBasicDataDomain {

}
