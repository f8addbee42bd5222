/*
 * Pay make product assignment line domain with no members beyond the inherited BfpDomain
 * behaviour.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinancePayMakeProductAssignLineDomain extends BfpDomain implements
		IFinancePayMakeProductAssignLineDomain {
}
