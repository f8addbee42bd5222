/*
 * Implements ICashflowYearLineDomain through BfpDomain and adds no members.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class CashflowYearLineDomain extends BfpDomain implements ICashflowYearLineDomain{

}
