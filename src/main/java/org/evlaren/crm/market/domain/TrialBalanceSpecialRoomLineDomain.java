/*
 * Domain for trial balance special room lines that uses BfpDomain unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class TrialBalanceSpecialRoomLineDomain extends BfpDomain implements ITrialBalanceSpecialRoomLineDomain {
}
