/*
 * Implemented by ContractPayByConMain; it only extends IPHdVoucherMain with nothing added.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IContractPayByConMain extends IPHdVoucherMain {
}
