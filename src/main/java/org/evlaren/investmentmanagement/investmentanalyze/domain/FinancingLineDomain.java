/*
 * Implements IFinancingLineDomain through BfpDomain and declares no members of its own.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinancingLineDomain extends BfpDomain implements IFinancingLineDomain{

}
