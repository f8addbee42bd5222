/*
 * Declares no members of its own; it only extends IHdVoucherMain.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface ISaleOpporunityByFollowMain extends IHdVoucherMain {
}
