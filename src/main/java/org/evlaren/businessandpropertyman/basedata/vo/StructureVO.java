package org.evlaren.businessandpropertyman.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 建筑结构基础数据VO
 */
public class StructureVO extends GeneralBasicDataVO{
}
