package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: HousePurposeVO
 * @Description: 购房目的
 */
public class HousePurposeVO extends GeneralBasicDataVO {
}
