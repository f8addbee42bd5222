/*
 * Domain for budget target lines, adding nothing to the base domain.
 */
package org.evlaren.operationmanagement.financelinemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class BudgetTargetLineDomain extends BfpDomain implements
		IBudgetTargetLineDomain {
}
