package org.evlaren.purchasemanagement.purchaseplan.main;

import org.evlaren.subjectbase.main.IPSubjectVoucherWithAttachmentMain;

/**
 * IDirectPurchaseApplyMain 类型直接采购申请
 */
public interface IDirectPurchaseApplyMain extends IPSubjectVoucherWithAttachmentMain{

}
