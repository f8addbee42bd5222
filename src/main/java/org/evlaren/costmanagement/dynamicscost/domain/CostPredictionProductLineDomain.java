/*
 * Empty BfpDomain subclass typed as ICostPredictionProductLineDomain, with no members of its own.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class CostPredictionProductLineDomain extends BfpDomain implements
        ICostPredictionProductLineDomain {

	public CostPredictionProductLineDomain() {
	}

}
