package org.evlaren.purchasemanagement.basismaterial.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 招标类别基础资料
 *
 */
public class TenderTypeDomain extends GeneralBasicDataDomain implements ITenderTypeDomain {

}
