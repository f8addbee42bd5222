/*
 * Ties the land-property main contract to GeneralBasicDataMain and keeps its inherited behavior
 * unchanged.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class LandPropertyMain extends GeneralBasicDataMain implements
		ILandPropertyMain {

}
