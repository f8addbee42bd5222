/*
 * Domain for trial balance floor lines that uses BfpDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrialBalanceFloorLineDomain extends BfpDomain implements ITrialBalanceFloorLineDomain {
}
