package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 专业VO
 */
public class ProfessionalVO extends GeneralBasicDataVO {
    
}
