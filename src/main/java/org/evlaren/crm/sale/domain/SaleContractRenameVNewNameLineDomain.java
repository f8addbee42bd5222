/*
 * Gives ISaleContractRenameVNewNameLineDomain the plain BfpDomain behavior, adding no members.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractRenameVNewNameLineDomain extends BfpDomain implements
		ISaleContractRenameVNewNameLineDomain {


}
