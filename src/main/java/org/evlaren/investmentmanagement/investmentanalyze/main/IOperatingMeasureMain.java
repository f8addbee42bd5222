/*
 * Declares no members; it only extends IHdVoucherMain under another name.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IOperatingMeasureMain extends IHdVoucherMain {
}
