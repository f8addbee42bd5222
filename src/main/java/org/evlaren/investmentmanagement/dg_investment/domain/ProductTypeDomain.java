/*
 * Ties the product-type contract to GeneralBasicDataDomain and adds nothing of its own.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ProductTypeDomain extends GeneralBasicDataDomain implements
		IProductTypeDomain {

}
