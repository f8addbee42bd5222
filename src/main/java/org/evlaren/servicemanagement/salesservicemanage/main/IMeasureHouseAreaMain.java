package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 测量面积管理
 */

public interface IMeasureHouseAreaMain extends
		IPVoucherWithAttachmentMain {
	
}
