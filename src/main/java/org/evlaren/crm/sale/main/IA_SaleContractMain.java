package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/** 定义销售合同主模板的方法。
 */
public  interface IA_SaleContractMain extends IPVoucherWithAttachmentMain{
}
