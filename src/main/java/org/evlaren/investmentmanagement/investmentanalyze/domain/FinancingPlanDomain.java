/*
 * Implements IFinancingPlanDomain by inheriting all of its behavior from BfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinancingPlanDomain extends BfpDomain implements IFinancingPlanDomain{

}
