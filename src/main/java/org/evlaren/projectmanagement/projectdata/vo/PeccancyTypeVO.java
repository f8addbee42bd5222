package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 违规类型
 */
public class PeccancyTypeVO extends GeneralBasicDataVO {
}
