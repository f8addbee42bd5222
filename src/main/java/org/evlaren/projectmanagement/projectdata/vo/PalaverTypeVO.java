package org.evlaren.projectmanagement.projectdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 协调事项类型
 */
public class PalaverTypeVO extends GeneralBasicDataVO {
}
