package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @Program Name: crm
 * @Class Name: RoomAmountSectionMain
 * @Description: 房间规格-房间总价分段
 */
public class RoomAmountSectionMain extends GeneralBasicDataMain implements IRoomAmountSectionMain {
}
