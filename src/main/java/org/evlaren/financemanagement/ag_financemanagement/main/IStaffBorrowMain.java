/*
 * Adds no members; only ties this type to the general voucher main contract.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IStaffBorrowMain extends IGeneralVoucherMain {

}
