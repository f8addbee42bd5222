package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: CustomerAdviceCatalog 领域
 * </p>
 * <p>
 * Description: 此类是 CustomerAdviceCatalog 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class CustomerAdviceCatalogDomain extends GeneralBasicDataDomain
		implements ICustomerAdviceCatalogDomain {

}
