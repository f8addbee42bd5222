package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 专项资金项目
 */
public class FundItemVO extends GeneralBasicDataVO {
}
