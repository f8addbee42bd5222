/*
 * Declares no members of its own and only extends IHdVoucherMain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ICashflowMain extends IHdVoucherMain{

}
