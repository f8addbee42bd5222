/*
 * Ties the product-type main contract to GeneralBasicDataMain and adds nothing of its own.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class ProductTypeMain extends GeneralBasicDataMain implements
		IProductTypeMain {

}
