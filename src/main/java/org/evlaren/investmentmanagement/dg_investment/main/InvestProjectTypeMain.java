/*
 * Ties the investment-project-type main contract to GeneralBasicDataMain and adds no members.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class InvestProjectTypeMain extends GeneralBasicDataMain implements
		IInvestProjectTypeMain {

}
