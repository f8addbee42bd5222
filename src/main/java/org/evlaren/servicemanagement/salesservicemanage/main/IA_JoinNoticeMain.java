/*
 * Controller contract for join notice vouchers, adding nothing to IHdVoucherMain.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IA_JoinNoticeMain extends IHdVoucherMain{
}
