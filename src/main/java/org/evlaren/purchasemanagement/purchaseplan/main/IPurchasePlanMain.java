package org.evlaren.purchasemanagement.purchaseplan.main;

import org.evlaren.subjectbase.main.IPSubjectVoucherWithAttachmentMain;

/**
 * IPurchasePlanMain 类型采购立项
 */
public interface IPurchasePlanMain extends IPSubjectVoucherWithAttachmentMain{
	
}
