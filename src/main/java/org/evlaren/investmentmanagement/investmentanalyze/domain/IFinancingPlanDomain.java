/*
 * Financing plan contract that declares nothing beyond IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IFinancingPlanDomain extends IBfpDomain {

}
