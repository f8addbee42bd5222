package org.evlaren.projectmanagement.crm.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 房间模型目录VO
 */
public class RoomModelCatVO extends GeneralBasicDataVO {

}
