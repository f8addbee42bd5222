/*
 * Collection-make line domain that uses BfpDomain unchanged under its interface.
 */
package org.evlaren.salemangement.financemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleFinanceCollectMakeLineDomain extends BfpDomain implements ISaleFinanceCollectMakeLineDomain {

}
