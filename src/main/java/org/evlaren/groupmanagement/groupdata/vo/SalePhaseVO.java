package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 销售阶段
 */
public class SalePhaseVO extends GeneralBasicDataVO {
}
