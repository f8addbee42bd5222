/*
 * An empty domain class for investment plan lines: it adds no members, so all behaviour is
 * inherited from BfpDomain.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class InvestmentPlanLineDomain extends BfpDomain implements
		IInvestmentPlanLineDomain {

}
