package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: ProfessionalIdentityVO
 * @Description: 职业身份
 */
public class ProfessionalIdentityVO extends GeneralBasicDataVO {
}
