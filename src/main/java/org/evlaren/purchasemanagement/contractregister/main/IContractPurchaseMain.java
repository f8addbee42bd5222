package org.evlaren.purchasemanagement.contractregister.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 合同前台界面控制器
 */
public interface IContractPurchaseMain extends IVoucherWithAttachmentMain {

	
}
