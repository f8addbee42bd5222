/*
 * Adds no methods; it only types a class as IHdVoucherMain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IMultifactorAnalysisMain extends IHdVoucherMain {
}
