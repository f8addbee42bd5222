/*
 * Investment-project-type main contract that declares nothing beyond IGeneralBasicDataMain.
 */
package org.evlaren.investmentmanagement.dg_investment.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IInvestProjectTypeMain extends IGeneralBasicDataMain {

}
