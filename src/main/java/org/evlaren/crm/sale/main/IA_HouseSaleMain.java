package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/** 定义房产销售主模板的方法。
 */
public  interface IA_HouseSaleMain extends IHdBasicDataMain{
}
