package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * Controller contract for staff application header-detail vouchers.
 */
public interface IStaffApplyMain  extends IHdVoucherMain {

}
