package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 销售方式
 */
public class SalesModeVO extends GeneralBasicDataVO {
}
