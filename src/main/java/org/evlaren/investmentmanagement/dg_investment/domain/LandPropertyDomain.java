/*
 * Ties the land-property contract to GeneralBasicDataDomain and uses its inherited behavior
 * unchanged.
 */
package org.evlaren.investmentmanagement.dg_investment.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class LandPropertyDomain extends GeneralBasicDataDomain implements
		ILandPropertyDomain {

}
