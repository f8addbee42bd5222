/*
 * Binds ISaleContractFilesLineDomain to BfpDomain, adding no members of its own.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractFilesLineDomain extends BfpDomain implements ISaleContractFilesLineDomain {

}
