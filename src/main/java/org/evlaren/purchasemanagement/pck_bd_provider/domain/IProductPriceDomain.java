/*
 * Marker interface declaring nothing beyond what IGeneralHdDomain already provides.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IProductPriceDomain extends IGeneralHdDomain{

}
