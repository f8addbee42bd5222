/*
 * Empty interface over IGeneralHdMain, which InvestmentParaMain implements in this package.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IGeneralHdMain;

public interface IInvestmentParaMain extends IGeneralHdMain {
}
