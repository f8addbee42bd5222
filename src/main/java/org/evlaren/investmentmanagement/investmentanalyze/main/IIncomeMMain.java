/*
 * Adds nothing to IHdVoucherMain; it exists only as a distinct type.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IIncomeMMain extends IHdVoucherMain {
}
