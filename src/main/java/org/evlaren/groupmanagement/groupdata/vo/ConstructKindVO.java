package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 施工性质
 */
public class ConstructKindVO extends GeneralBasicDataVO {
}
