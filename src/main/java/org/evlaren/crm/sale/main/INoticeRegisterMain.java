package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/** 定义订单公示登记主模板的方法。
 */
public  interface INoticeRegisterMain extends IVoucherWithAttachmentMain{
}
