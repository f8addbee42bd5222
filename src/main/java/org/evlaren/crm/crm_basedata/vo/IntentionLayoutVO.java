package org.evlaren.crm.crm_basedata.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: IntentionLayoutVO
 * @Description: 意向户型
 */
public class IntentionLayoutVO extends PGeneralBasicDataVO {
}
