/*
 * Domain for room sales ledger lines, adding nothing to BfpDomain.
 */
package org.evlaren.operationmanagement.marketingmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class RoomSaleBookLineDomain extends BfpDomain implements IRoomSaleBookLineDomain {

}
