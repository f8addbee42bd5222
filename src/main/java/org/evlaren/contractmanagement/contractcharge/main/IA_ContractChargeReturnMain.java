package org.evlaren.contractmanagement.contractcharge.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>Title: 合同扣款返还单主控接口</p>
 */
public interface IA_ContractChargeReturnMain extends IPVoucherWithAttachmentMain {

}
