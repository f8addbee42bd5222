/*
 * Implements IBasicLandAddedTaxPreParaDomain by inheriting everything from BfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class BasicLandAddedTaxPreParaDomain extends BfpDomain implements IBasicLandAddedTaxPreParaDomain{

}
