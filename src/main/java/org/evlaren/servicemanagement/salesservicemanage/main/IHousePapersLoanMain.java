package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 房产证借款申请合同业务模型
 * 
 */

public interface IHousePapersLoanMain extends IPVoucherWithAttachmentMain {

	
	
}
