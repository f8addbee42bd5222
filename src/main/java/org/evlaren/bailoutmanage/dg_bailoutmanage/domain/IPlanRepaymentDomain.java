/*
 * Plan repayment domain contract, adding nothing to IBfpDomain; PlanRepaymentDomain implements it.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPlanRepaymentDomain extends IBfpDomain {

}
