package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: CustomerSuitCatalog 领域
 * </p>
 * <p>
 * Description: 此类是 CustomerSuitCatalog 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class CustomerSuitCatalogDomain extends GeneralBasicDataDomain
		implements ICustomerSuitCatalogDomain {

}
