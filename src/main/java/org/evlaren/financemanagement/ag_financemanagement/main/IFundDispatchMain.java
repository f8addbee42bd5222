/*
 * Adds no members; FundDispatchMain implements it to expose the general voucher main contract.
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

public interface IFundDispatchMain extends IGeneralVoucherMain {

}
