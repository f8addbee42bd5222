package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IGeneralVoucherMain;

/** 定义销售退房登记主模板的方法。
 */
public  interface ISaleCannelFilingMain extends IGeneralVoucherMain{
}
