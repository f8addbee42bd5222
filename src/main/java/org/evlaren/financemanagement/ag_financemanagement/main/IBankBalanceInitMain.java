/*
 * Adds no members; only types bank balance init as a general voucher main.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IBankBalanceInitMain extends IGeneralVoucherMain {

}
