package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: FamilyStructureVO
 * @Description: 家庭结构
 */
public class FamilyStructureVO extends GeneralBasicDataVO {
}
