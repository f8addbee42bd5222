/*
 * Declares no members and only extends IGeneralVoucherMain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface ICalculationResultMain extends IGeneralVoucherMain{

}
