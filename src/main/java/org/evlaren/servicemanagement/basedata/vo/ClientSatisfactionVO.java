package org.evlaren.servicemanagement.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 客户满意度
 */
public class ClientSatisfactionVO extends GeneralBasicDataVO {
}
