package org.evlaren.crm.sale.main;

import org.evlaren.web.template.main.IBfpReportMain;

/**返回销售房间信息表单模板的方法
 */
public interface IRoomSaleMain extends IBfpReportMain{

}
