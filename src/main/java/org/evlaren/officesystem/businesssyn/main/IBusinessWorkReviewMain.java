package org.evlaren.officesystem.businesssyn.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
* 成果评审
* 注： 工作成果评审
*/
public interface IBusinessWorkReviewMain  extends IPVoucherWithAttachmentMain{
	
}
