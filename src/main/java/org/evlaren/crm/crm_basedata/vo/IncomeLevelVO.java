package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IncomeLevelVO
 * @Description: 收入等级
 */
public class IncomeLevelVO extends GeneralBasicDataVO {
}
