package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: InvestmentScopeVO
 * @Description: 投资范围
 */
public class InvestmentScopeVO extends GeneralBasicDataVO {
}
