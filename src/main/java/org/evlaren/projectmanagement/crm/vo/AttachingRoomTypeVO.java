package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * 客户关联房间（关联类型信息）
 *
 */
public class AttachingRoomTypeVO extends PGeneralBasicDataVO {
}
