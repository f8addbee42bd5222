package org.evlaren.purchasemanagement.purchaseplan.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * IproviderProcureBook 类型采购前提供应商台账
 */
public interface IProviderProcureBookMain extends IPVoucherWithAttachmentMain{
	
}
