package org.evlaren.contractmanagement.contractregister.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * <p>Title: IA_ContractSuperMain</p>
 * <p>Description: 合同管理模块的公共方法接口</p>
 */

public interface IA_ContractSuperMain extends IPVoucherWithAttachmentMain{

}
