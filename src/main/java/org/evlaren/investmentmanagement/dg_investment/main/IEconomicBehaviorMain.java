/*
 * Economic-behavior main contract that adds no methods to IHdBasicDataMain.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

public interface IEconomicBehaviorMain extends IHdBasicDataMain {

}
