/*
 * Binds IBlockedBidderListDomain to inherited BfpDomain behavior, adding no members.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class BlockedBidderListDomain extends BfpDomain implements IBlockedBidderListDomain {

	
}
