package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 建筑种类
 */
public class BuildingKindVO extends GeneralBasicDataVO {
}
