/*
 * Extends IHdVoucherEditMain without adding any members of its own.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IHdVoucherEditMain;

public interface IPHdVoucherEditMain extends IHdVoucherEditMain {

}
