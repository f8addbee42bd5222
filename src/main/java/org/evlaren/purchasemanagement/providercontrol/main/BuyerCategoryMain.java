/*
 * Adds no behaviour; everything comes from GeneralBasicDataMain and IBuyerCategoryMain.
 */
package org.evlaren.purchasemanagement.providercontrol.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class BuyerCategoryMain extends GeneralBasicDataMain implements IBuyerCategoryMain{

}
