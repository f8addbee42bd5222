/*
 * Implements ISaleContractGroupLineDomain purely through inherited BfpDomain behavior, with no
 * members of its own.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractGroupLineDomain extends BfpDomain implements ISaleContractGroupLineDomain {

}
