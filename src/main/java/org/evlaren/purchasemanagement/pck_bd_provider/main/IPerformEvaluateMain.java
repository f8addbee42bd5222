package org.evlaren.purchasemanagement.pck_bd_provider.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 履约评估
 */
public interface IPerformEvaluateMain extends IVoucherWithAttachmentMain
{

}
