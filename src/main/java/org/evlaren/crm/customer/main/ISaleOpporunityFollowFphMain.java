/*
 * Extends IHdVoucherMain with a single action, followInfo, which may throw BfpException.
 */
package org.evlaren.crm.customer.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

public interface ISaleOpporunityFollowFphMain extends IHdVoucherMain {

    public void followInfo() throws BfpException;
}
