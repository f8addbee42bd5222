package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: EnterpriseScaleVO
 * @Description: 企业规模
 */
public class EnterpriseScaleVO extends GeneralBasicDataVO {
}
