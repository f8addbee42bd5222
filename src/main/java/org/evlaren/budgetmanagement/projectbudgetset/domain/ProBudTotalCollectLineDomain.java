/*
 * Concrete line domain with no logic of its own; all behaviour comes from BfpDomain.
 */
package org.evlaren.budgetmanagement.projectbudgetset.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProBudTotalCollectLineDomain extends BfpDomain implements
		IProBudTotalCollectLineDomain {
}
