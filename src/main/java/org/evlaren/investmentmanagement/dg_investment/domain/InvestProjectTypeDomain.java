/*
 * Ties the investment-project-type contract to GeneralBasicDataDomain and adds no fields or
 * methods.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class InvestProjectTypeDomain extends GeneralBasicDataDomain implements
		IInvestProjectTypeDomain {

}
