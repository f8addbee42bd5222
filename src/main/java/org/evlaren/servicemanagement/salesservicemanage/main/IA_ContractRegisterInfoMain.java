package org.evlaren.servicemanagement.salesservicemanage.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 签约登记主控制接口      
 */
public interface IA_ContractRegisterInfoMain extends IVoucherWithAttachmentMain{

	}
