/*
 * Implements IIncomeMLineDomain by inheriting all of its behavior from BfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class IncomeMLineDomain extends BfpDomain implements IIncomeMLineDomain{

}
