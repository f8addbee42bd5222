package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IntentionAmountVO
 * @Description: 意向金额
 */
public class IntentionAmountVO extends GeneralBasicDataVO {
}
