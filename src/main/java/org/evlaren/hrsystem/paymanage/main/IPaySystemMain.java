/*
 * Web controller interface adding nothing to the inherited IHdVoucherMain contract.
 */
package org.evlaren.hrsystem.paymanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IPaySystemMain extends IHdVoucherMain {
}
