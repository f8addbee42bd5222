package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 业务事项类别
 *
 */
public class BizItemTypeDomain extends GeneralBasicDataDomain implements
		IBizItemTypeDomain {

}
