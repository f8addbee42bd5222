/*
 * Gives ISaleContractRenameVOldNameLineDomain the plain BfpDomain behavior, with an empty class
 * body.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractRenameVOldNameLineDomain extends BfpDomain implements
		ISaleContractRenameVOldNameLineDomain {


}
