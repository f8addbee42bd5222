/*
 * Implements ISaleRoomCountermandAnnexDomain through inherited BfpDomain behavior only, adding
 * nothing.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleRoomCountermandAnnexDomain extends BfpDomain implements ISaleRoomCountermandAnnexDomain {

}
