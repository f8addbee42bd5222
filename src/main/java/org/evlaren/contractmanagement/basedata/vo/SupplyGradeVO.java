package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 供货商等级VO
 */
public class SupplyGradeVO extends GeneralBasicDataVO {
    
}
