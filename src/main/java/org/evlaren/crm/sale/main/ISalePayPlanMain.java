package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/** 定义销售回款计划主模板的方法。
 */
public  interface ISalePayPlanMain extends IGeneralBasicDataMain{
}
