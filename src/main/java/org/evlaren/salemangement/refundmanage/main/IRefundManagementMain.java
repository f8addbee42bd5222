package org.evlaren.salemangement.refundmanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>Description: 退款登记</p>
 */

public interface IRefundManagementMain extends IPHdVoucherMain{

}
