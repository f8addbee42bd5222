/*
 * Adds no members; only ties this type to the header-detail voucher main contract.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

public interface IStaffApplyTravelMain extends IHdVoucherMain {

}
