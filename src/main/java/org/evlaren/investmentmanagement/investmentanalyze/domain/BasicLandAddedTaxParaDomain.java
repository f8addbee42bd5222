/*
 * Implements IBasicLandAddedTaxParaDomain through BfpDomain alone and adds no members.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class BasicLandAddedTaxParaDomain extends BfpDomain implements IBasicLandAddedTaxParaDomain{

}
