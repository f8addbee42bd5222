/*
 * Adds no members; ProductPriceStickMain implements it as its general-header contract.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IProductPriceStickMain extends IGeneralHdMain
{

}
