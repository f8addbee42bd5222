package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: SalesPhaseVO
 * @Description: 销售阶段
 */
public class SalesPhaseVO extends GeneralBasicDataVO {
}
