package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 付费方式Main接口
 */
public interface IA_PaymentModeMain extends IPHdVoucherMain {
}
