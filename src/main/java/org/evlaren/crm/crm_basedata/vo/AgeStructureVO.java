package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: AgeStructureVO
 * @Description: 年龄结构
 */
public class AgeStructureVO extends GeneralBasicDataVO {
}
