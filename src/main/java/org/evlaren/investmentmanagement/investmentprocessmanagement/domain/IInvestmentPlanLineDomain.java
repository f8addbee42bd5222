/*
 * Declares no methods of its own; everything comes from IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IInvestmentPlanLineDomain extends IBfpDomain {

}
