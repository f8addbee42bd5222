package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 检查类型
 *
 */
public class InspectionTypeVO extends GeneralBasicDataVO {

}
