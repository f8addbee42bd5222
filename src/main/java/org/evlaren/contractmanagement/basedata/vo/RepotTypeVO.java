package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 报告类型VO
 */
public class RepotTypeVO extends GeneralBasicDataVO {
    
}
