/*
 * Declares no methods, so every operation on it comes from IBfpDomain.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IEconomicBehaviorLineDomain extends IBfpDomain {

}
