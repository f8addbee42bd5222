package org.evlaren.purchasemanagement.purchaseplan.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 描述：产品信息
 * 
 * </P>
 *
 */
public interface IProductInfoDomain extends IBfpDomain {
}
