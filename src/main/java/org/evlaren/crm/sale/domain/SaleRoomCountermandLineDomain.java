/*
 * Declares no members of its own, so countermand line handling is entirely inherited from
 * BfpDomain.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleRoomCountermandLineDomain extends BfpDomain
		implements ISaleRoomCountermandLineDomain {

}
