package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 验房原因类型基础数据VO
 */
public class CheckedResonTypeVO extends GeneralBasicDataVO {

}
