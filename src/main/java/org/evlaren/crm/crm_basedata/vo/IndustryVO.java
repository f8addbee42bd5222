package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IndustryVO
 * @Description: 行业
 */
public class IndustryVO extends GeneralBasicDataVO {
}
