/*
 * Implements IDevelopmentCycleParaDomain with BfpDomain's behavior and adds nothing.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.BfpDomain;

public class DevelopmentCycleParaDomain extends BfpDomain implements IDevelopmentCycleParaDomain{

}
