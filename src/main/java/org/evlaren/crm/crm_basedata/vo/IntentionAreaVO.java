package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IntentionAreaVO
 * @Description: 意向面积
 */
public class IntentionAreaVO extends GeneralBasicDataVO {
}
