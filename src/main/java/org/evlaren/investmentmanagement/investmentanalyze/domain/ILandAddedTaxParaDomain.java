/*
 * Land-added-tax parameter contract that adds no methods to IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ILandAddedTaxParaDomain extends IBfpDomain {

}
