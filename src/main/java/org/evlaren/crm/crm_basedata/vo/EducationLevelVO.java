package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: EducationLevelVO
 * @Description: 学历层次
 */
public class EducationLevelVO extends GeneralBasicDataVO {
}
