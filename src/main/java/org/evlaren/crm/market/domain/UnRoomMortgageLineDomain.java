/*
 * Adds nothing to BfpDomain; every behavior is inherited unchanged.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.BfpDomain;

public class UnRoomMortgageLineDomain extends BfpDomain implements
		IUnRoomMortgageLineDomain {
}
