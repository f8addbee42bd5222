/*
 * Domain for plan repayment records, adding nothing to the BfpDomain base.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class PlanRepaymentDomain extends BfpDomain implements
		IPlanRepaymentDomain {

}
