package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: CompanyNatureVO
 * @Description: 企业性质
 */
public class CompanyNatureVO extends GeneralBasicDataVO {
}
