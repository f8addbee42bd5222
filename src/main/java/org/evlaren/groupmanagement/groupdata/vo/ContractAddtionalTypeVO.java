package org.evlaren.groupmanagement.groupdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 合同补充类型
 */
public class ContractAddtionalTypeVO extends GeneralBasicDataVO {
}
