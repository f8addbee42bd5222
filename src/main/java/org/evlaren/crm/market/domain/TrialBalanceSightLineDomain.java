/*
 * Domain for trial balance sight lines that uses BfpDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrialBalanceSightLineDomain extends BfpDomain implements ITrialBalanceSightLineDomain {
}
