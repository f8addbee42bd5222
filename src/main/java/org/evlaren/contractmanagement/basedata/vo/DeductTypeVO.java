package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 扣款类型VO 
 */
public class DeductTypeVO extends GeneralBasicDataVO {
    
}
