package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @Program Name: crm
 * @Class Name: RoomAreaSectionMain
 * @Description: 房间规格-房间面积分段
 */
public class RoomAreaSectionMain extends GeneralBasicDataMain implements IRoomAreaSectionMain {

}
