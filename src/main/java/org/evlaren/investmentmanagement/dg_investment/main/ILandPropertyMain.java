/*
 * Land-property main contract that adds no methods to IGeneralBasicDataMain.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface ILandPropertyMain extends IGeneralBasicDataMain {

}
