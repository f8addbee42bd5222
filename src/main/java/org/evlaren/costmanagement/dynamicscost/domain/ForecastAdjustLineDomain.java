/*
 * Empty BfpDomain subclass typed as IForecastAdjustLineDomain, adding no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class ForecastAdjustLineDomain extends BfpDomain implements
        IForecastAdjustLineDomain {

	public ForecastAdjustLineDomain() {
	}

}
