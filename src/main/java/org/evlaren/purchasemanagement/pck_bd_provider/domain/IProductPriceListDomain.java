/*
 * Marker interface declaring nothing beyond what IBfpDomain already provides.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProductPriceListDomain extends IBfpDomain{

}
