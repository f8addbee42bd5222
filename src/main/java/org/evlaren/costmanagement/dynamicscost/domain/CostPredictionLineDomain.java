/*
 * Empty BfpDomain subclass typed as ICostPredictionLineDomain, adding no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class CostPredictionLineDomain extends BfpDomain implements
        ICostPredictionLineDomain {

	public CostPredictionLineDomain() {
	}

}
