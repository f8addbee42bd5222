/*
 * Domain for sale income summary lines with only inherited behaviour.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleIncomeSummaryLineDomain extends BfpDomain implements
		ISaleIncomeSummaryLineDomain {

}
