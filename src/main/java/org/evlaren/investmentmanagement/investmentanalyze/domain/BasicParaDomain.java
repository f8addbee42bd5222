/*
 * Implements IBasicParaDomain with BfpDomain's behavior and adds no members.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class BasicParaDomain extends BfpDomain implements IBasicParaDomain{

}
