package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IHdBasicDataMain;

/** 定义房号查询器主模板的方法。
 */
public  interface IA_RoomQueryMain extends IHdBasicDataMain{
}
