package org.evlaren.contractmanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 停止类型VO
 */
public class StopTypeVO extends GeneralBasicDataVO {
    
}
