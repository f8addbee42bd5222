package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/** 定义合同范本主模板的方法。
 */
public  interface IContractSampleMain extends IVoucherWithAttachmentMain{
}
