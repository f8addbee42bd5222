/*
 * Ties the company-type main contract to GeneralBasicDataMain and adds no members of its own.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class CompanyTypeMain extends GeneralBasicDataMain implements
		ICompanyTypeMain {

}
