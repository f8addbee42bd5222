/*
 * Financing-target screen contract, adding no members to the general voucher interface.
 */
package org.evlaren.operationmanagement.financelinemanagement.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IFinancingTargetMain extends IPGeneralVoucherMain{

}
