/*
 * Domain for trial balance room model lines that uses BfpDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrialBalanceRoomModelLineDomain extends BfpDomain implements ITrialBalanceRoomModelLineDomain {
}
