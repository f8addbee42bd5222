/*
 * Empty interface that only extends IHdVoucherMain under its own name.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IFinancingMain extends IHdVoucherMain {
}
