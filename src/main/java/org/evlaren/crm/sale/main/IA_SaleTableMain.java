package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/** 定义销售台账主模板的方法。
 */
public  interface IA_SaleTableMain extends IHdBasicDataMain{
}
