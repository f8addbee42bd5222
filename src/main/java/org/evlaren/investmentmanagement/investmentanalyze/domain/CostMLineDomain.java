/*
 * Implements ICostMLineDomain by inheriting everything from BfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class CostMLineDomain extends BfpDomain implements ICostMLineDomain{

}
