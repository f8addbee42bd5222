/*
 * Domain for trial balance orientation lines that uses BfpDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrialBalanceOrientationLineDomain extends BfpDomain implements ITrialBalanceOrientationLineDomain {
}
